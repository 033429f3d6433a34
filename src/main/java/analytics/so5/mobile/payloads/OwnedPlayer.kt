/*
 * Holds an immutable proto3 message that pairs an optional PlayerData with a scarcity string, plus
 * the Wire adapter that sizes, encodes, decodes and redacts it. Encoding hands field 1 to
 * PlayerData.ADAPTER, writes field 2 as a string, then appends any bytes kept in unknownFields.
 * Decoding collects unrecognized tags into unknownFields, so they are written back out on the next
 * encode. Fields left at their proto3 defaults (null or empty string) are never written, so after
 * decoding they look the same as fields that were absent.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Describe an owned [PlayerData].
 */
class OwnedPlayer(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
        jsonName = "playerData",
        label = WireField.Label.OMIT_IDENTITY
    )
    val player_data: PlayerData? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scarcity: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OwnedPlayer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new values have to come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this instance's value, including the preserved unknown bytes.
     */
    fun copy(
        player_data: PlayerData? = this.player_data,
        scarcity: String = this.scarcity,
        unknownFields: ByteString = this.unknownFields
    ): OwnedPlayer = OwnedPlayer(player_data, scarcity, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OwnedPlayer) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (player_data != other.player_data) return false
        if (scarcity != other.scarcity) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * hash that really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (player_data?.hashCode() ?: 0)
            result = result * 37 + scarcity.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // player_data appears only when it is set, while scarcity always appears, even when it is
        // empty.
        if (player_data != null) result += """player_data=$player_data"""
        result += """scarcity=${sanitize(scarcity)}"""
        return result.joinToString(
            prefix = "OwnedPlayer{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OwnedPlayer> = object : ProtoAdapter<OwnedPlayer>(
            FieldEncoding.LENGTH_DELIMITED, 
            OwnedPlayer::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.OwnedPlayer", 
            Syntax.PROTO_3, 
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            override fun encodedSize(value: OwnedPlayer): Int {
                var size = value.unknownFields.size
                if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(1, value.player_data)
                // The size must skip exactly the fields that encode skips; for example, scarcity
                // "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in total.
                if (value.scarcity != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scarcity)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OwnedPlayer) {
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 1, value.player_data)
                if (value.scarcity != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scarcity)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so fields are written in
            // descending tag order with the unknown bytes first, which gives the same byte order
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: OwnedPlayer) {
                writer.writeBytes(value.unknownFields)
                if (value.scarcity != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scarcity)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 1, value.player_data)
            }

            override fun decode(reader: ProtoReader): OwnedPlayer {
                var player_data: PlayerData? = null
                var scarcity: String = ""
                val length = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's length-delimited bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the last occurrence replaces the
                        // earlier ones instead of being merged with them.
                        1 -> player_data = PlayerData.ADAPTER.decode(reader)
                        2 -> scarcity = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OwnedPlayer(
                    player_data = player_data,
                    scarcity = scarcity,
                    unknownFields = reader.endMessageAndGetUnknownFields(length)
                )
            }

            // Redacts the nested player and drops the unknown bytes, while scarcity is kept
            // unchanged.
            override fun redact(value: OwnedPlayer): OwnedPlayer = value.copy(
                player_data = value.player_data?.let { PlayerData.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
