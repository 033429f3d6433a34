/*
 * Defines a proto3 message describing a player by id, slug and two status enums, and nests the
 * GameStatus enum with its own adapter. The message's adapter writes only non-default fields and
 * keeps unrecognized tags in unknownFields. It also keeps enum numbers that this code does not
 * recognize, storing them as unknown varints, so they survive a decode-and-encode round trip.
 * Field 4 relies on GameData.Status and its ADAPTER, taking UNKNOWN as the default value.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 zero value ("" or UNKNOWN), and a field at that value is left
 * out of the encoding.
 */
class PlayerData(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val slug: String = "",


    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.PlayerData${'$'}GameStatus#ADAPTER",
        jsonName = "gameStatus",
        label = WireField.Label.OMIT_IDENTITY
    )
    val game_status: GameStatus = GameStatus.UNKNOWN,


    @field:WireField(
        tag = 4,
        adapter = "analytics.so5.mobile.payloads.GameData${'$'}Status#ADAPTER",
        jsonName = "gameDataStatus",
        label = WireField.Label.OMIT_IDENTITY
    )
    val game_data_status: GameData.Status = GameData.Status.UNKNOWN,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<PlayerData, Nothing>(ADAPTER, unknownFields) {


    /**
     * Possible status for the overall game.
     */
    enum class GameStatus(override val value: Int) : WireEnum {
        /**
         * Number 0 is the proto3 default, so a player whose status is UNKNOWN has no field 3 on
         * the wire.
         */
        UNKNOWN(0),

        SCHEDULED(1),

        PLAYING(2),

        PLAYED(3),

        CANCELLED(4),

        POSTPONED(5),

        SUSPENDED(6);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<GameStatus> = object : EnumAdapter<GameStatus>(
                GameStatus::class,
                Syntax.PROTO_3,
                UNKNOWN
            ) {
                // When fromValue returns null, the adapter's decode throws
                // EnumConstantNotFoundException, which PlayerData's decode catches for fields 3
                // and 4.
                override fun fromValue(value: Int): GameStatus? = GameStatus.fromValue(value)
            }

            @JvmStatic
            @JvmName("fromValue")
            fun fromValue(value: Int): GameStatus? = when (value) {
                0 -> UNKNOWN
                1 -> SCHEDULED
                2 -> PLAYING
                3 -> PLAYED
                4 -> CANCELLED
                5 -> POSTPONED
                6 -> SUSPENDED
                else -> null
            }
        }
    }

    /**
     * Always throws, so instances are built with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value, including unknownFields.
     */
    fun copy(
        id: String = this.id,
        slug: String = this.slug,
        game_status: GameStatus = this.game_status,
        game_data_status: GameData.Status = this.game_data_status,
        unknownFields: ByteString = this.unknownFields
    ): PlayerData = PlayerData(id, slug, game_status, game_data_status, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayerData) return false
        // Unknown bytes are compared first; messages whose known fields match but whose preserved
        // unknown data differs are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (slug != other.slug) return false
        if (game_status != other.game_status) return false
        if (game_data_status != other.game_data_status) return false
        return true
    }

    /**
     * Each field is folded in with multiplier 37, in declaration order, and the result is cached
     * in the inherited hashCode field. A computed value of 0 cannot be told apart from "not
     * cached", so it is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + slug.hashCode()
            result = result * 37 + game_status.hashCode()
            result = result * 37 + game_data_status.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike OwnedPlayer, every field is printed, even when it holds its default; strings go
     * through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """slug=${sanitize(slug)}"""
        result += """game_status=$game_status"""
        result += """game_data_status=$game_data_status"""
        return result.joinToString(
            prefix = "PlayerData{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlayerData> = object : ProtoAdapter<PlayerData>(
            FieldEncoding.LENGTH_DELIMITED, 
            PlayerData::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.PlayerData", 
            Syntax.PROTO_3, 
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            // Each guard must match the one in both encode methods, or the declared length would
            // not match the written bytes. For example, id "p1" adds 4 bytes (key, length, 2
            // chars), and game_status PLAYED adds 2 bytes (key, varint 3).
            override fun encodedSize(value: PlayerData): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.slug)
                if (value.game_status != GameStatus.UNKNOWN) size += GameStatus.ADAPTER.encodedSizeWithTag(3, value.game_status)
                if (value.game_data_status != GameData.Status.UNKNOWN) size += GameData.Status.ADAPTER.encodedSizeWithTag(4, value.game_data_status)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: PlayerData) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.slug)
                if (value.game_status != GameStatus.UNKNOWN) GameStatus.ADAPTER.encodeWithTag(writer, 3, value.game_status)
                if (value.game_data_status != GameData.Status.UNKNOWN) GameData.Status.ADAPTER.encodeWithTag(writer, 4, value.game_data_status)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the order here is the exact mirror of the
            // forward encode: unknown bytes first, then tags 4 down to 1.
            override fun encode(writer: ReverseProtoWriter, value: PlayerData) {
                writer.writeBytes(value.unknownFields)
                if (value.game_data_status != GameData.Status.UNKNOWN) GameData.Status.ADAPTER.encodeWithTag(writer, 4, value.game_data_status)
                if (value.game_status != GameStatus.UNKNOWN) GameStatus.ADAPTER.encodeWithTag(writer, 3, value.game_status)
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.slug)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the default, so any tag missing from the input leaves that
            // default in place.
            override fun decode(reader: ProtoReader): PlayerData {
                var id: String = ""
                var slug: String = ""
                var game_status: GameStatus = GameStatus.UNKNOWN
                var game_data_status: GameData.Status = GameData.Status.UNKNOWN
                val length = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> slug = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized status number is not dropped: it is put back as a varint
                        // unknown field under tag 3, while game_status stays UNKNOWN.
                        3 -> try { game_status = GameStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Same handling as tag 3: an unrecognized GameData.Status number is kept
                        // as an unknown varint under tag 4.
                        4 -> try { game_data_status = GameData.Status.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns both the skipped tags and the enum numbers
                // added above, so they are written again on the next encode.
                return PlayerData(
                    id = id,
                    slug = slug,
                    game_status = game_status,
                    game_data_status = game_data_status,
                    unknownFields = reader.endMessageAndGetUnknownFields(length)
                )
            }

            // Only clears the unknown bytes; id, slug and both statuses are kept unchanged.
            override fun redact(value: PlayerData): PlayerData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
