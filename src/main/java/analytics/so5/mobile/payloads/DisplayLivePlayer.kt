/*
 * Defines a proto3 message that pairs an optional nested PlayerData with a game_id string,
 * together with the ProtoAdapter that turns it into wire bytes and back. Sizing, encoding,
 * decoding and redaction all go through ADAPTER in the companion object, and encodedSize must
 * agree field for field with what encode writes. Fields left at their default, null or the empty
 * string, are not written at all. Tags the decoder does not recognise are kept in unknownFields,
 * so decoding and then encoding again writes them back out.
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
 * Instances are immutable; each property is fixed at construction, and any change is made by
 * building a new instance through copy.
 */
class DisplayLivePlayer(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playerData"
    )
    val player_data: PlayerData? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameId"
    )
    val game_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayLivePlayer, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so callers must use copy to derive a modified message.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        player_data: PlayerData? = this.player_data,
        game_id: String = this.game_id,
        unknownFields: ByteString = this.unknownFields
    ): DisplayLivePlayer = DisplayLivePlayer(player_data, game_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayLivePlayer) return false
        if (unknownFields != other.unknownFields) return false
        if (player_data != other.player_data) return false
        if (game_id != other.game_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash works out to 0 is simply recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (player_data?.hashCode() ?: 0)
            result = result * 37 + game_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (player_data != null) result += """player_data=$player_data"""
        // game_id is always printed, even when empty, after going through sanitize, while a null
        // player_data is left out of the text entirely.
        result += """game_id=${sanitize(game_id)}"""
        return result.joinToString(prefix = "DisplayLivePlayer{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DisplayLivePlayer> = object : ProtoAdapter<DisplayLivePlayer>(
            FieldEncoding.LENGTH_DELIMITED, 
            DisplayLivePlayer::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.DisplayLivePlayer", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            public override fun encodedSize(`value`: DisplayLivePlayer): Int {
                var size = value.unknownFields.size
                if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(1, value.player_data)
                // For example, game_id "abc" costs one key byte for tag 2, one length byte and
                // three bytes of text, 5 in all; an empty game_id adds nothing, just as encode
                // skips it.
                if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.game_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: DisplayLivePlayer) {
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 1, value.player_data)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknownFields first and
            // then the tags in descending order yields the same bytes as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: DisplayLivePlayer) {
                writer.writeBytes(value.unknownFields)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 1, value.player_data)
            }

            public override fun decode(reader: ProtoReader): DisplayLivePlayer {
                var player_data: PlayerData? = null
                var game_id: String = ""
                // forEachTag reads every field in the input and returns the bytes gathered by
                // readUnknownField; if a tag appears twice, the later value replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> player_data = PlayerData.ADAPTER.decode(reader)
                        2 -> game_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DisplayLivePlayer(
                    player_data = player_data,
                    game_id = game_id,
                    unknownFields = unknownFields
                )
            }

            // game_id is kept as it is, the nested player_data is redacted through its own
            // adapter, and unknownFields are dropped.
            public override fun redact(`value`: DisplayLivePlayer): DisplayLivePlayer = value.copy(
                player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
