/*
 * Holds a game's id and status as an immutable proto3 message, together with the adapter that
 * turns it into protobuf bytes and back. Encoding skips any field still at its default ("" or
 * UNKNOWN), so a default-valued instance writes only its preserved unknown bytes. Decoding starts
 * from those defaults, overwrites them from each tag it reads, and keeps unrecognized tags as
 * unknownFields so that re-encoding writes them back. Equality and the cached hash both cover
 * unknownFields as well as the two declared fields.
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

import okio.ByteString

class GameData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.GameData${'$'}Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val status: Status = Status.UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so changed instances have to be made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each constant carries its wire number; 0 (UNKNOWN) is the proto3 default, so the encoder
     * never writes it.
     */
    enum class Status(
        override val value: Int,
    ) : WireEnum {
        UNKNOWN(0),
        SCHEDULED(1),
        PLAYING(2),
        PLAYED(3),
        CANCELLED(4),
        POSTPONED(5),
        SUSPENDED(6),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_3,
                UNKNOWN
            ) {
                // A number with no matching constant gives null here, and the tag-2 branch of
                // decode handles the resulting EnumConstantNotFoundException.
                override fun fromValue(value: Int) = Status.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Status? = when(value) {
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

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameData> = object : ProtoAdapter<GameData>(
            FieldEncoding.LENGTH_DELIMITED,
            GameData::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.GameData",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            // Adds the unknown bytes to the tagged size of each non-default field. The skip
            // conditions must match those in both encode methods, or any length prefix built from
            // this size would be wrong. For example, id "g1" with status UNKNOWN and no unknown
            // bytes gives 1 tag byte + 1 length byte + 2 = 4.
            override fun encodedSize(value: GameData): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.status != Status.UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameData) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.status != Status.UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from the end, so writing unknown fields first and tags in
            // descending order gives the same byte order as the forward encoder: id, then status,
            // then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GameData) {
                writer.writeBytes(value.unknownFields)
                if (value.status != Status.UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): GameData {
                var id: String = ""
                var status: Status = Status.UNKNOWN
                // forEachTag returns the unknown bytes it collected; if a tag appears twice, the
                // last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // An unrecognized status number such as 9 leaves status at UNKNOWN and is
                        // stored as an unknown varint under tag 2, so re-encoding keeps it.
                        2 -> try { status = Status.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameData(
                    id = id,
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are cleared; id and status stay as they are.
            override fun redact(value: GameData): GameData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Two instances with the same id and status but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameData) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the base class's cached hash, where 0 means not yet computed; a hash that really is
        // 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + status.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists every field, including those at their defaults, which encode would skip.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """status=$status"""
        return result.joinToString(prefix = "GameData{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        status: Status = this.status,
        unknownFields: ByteString = this.unknownFields,
    ): GameData = GameData(id, status, unknownFields)
}
