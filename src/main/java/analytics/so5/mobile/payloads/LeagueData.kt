/*
 * Wire-style proto3 message for league analytics data: a string id and an int32 division, each
 * left off the wire when at its default. The adapter's size, forward and reverse encoding,
 * decoding and redaction must agree on those conditions. equals, hashCode, toString and copy
 * follow the same field list, so adding a field means touching each of them.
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
 * The league a lineup plays in: its id and, as LeaderboardData carries it, the rarity as a division.
 */
class LeagueData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val division: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LeagueData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builder access always throws; copy is the way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LeagueData> = object : ProtoAdapter<LeagueData>(
            FieldEncoding.LENGTH_DELIMITED,
            LeagueData::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.LeagueData",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            override fun encodedSize(value: LeagueData): Int {
                var size = value.unknownFields.size
                // Example: id "abc" takes 1 key byte, 1 length byte and 3 data bytes, 5 in all;
                // division 2 adds 2 more, giving 7.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                // A negative division is not skipped, and as an int32 varint it takes 10 bytes
                // after its key.
                if (value.division != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.division)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LeagueData) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.division != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.division)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LeagueData) {
                // Reverse writing starts with the trailing unknown fields and ends with tag 1, so
                // the finished bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.division != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.division)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): LeagueData {
                var id: String = ""
                var division: Int = 0
                // If a tag repeats, the later value overwrites the earlier one; unmatched tags are
                // collected into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> division = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LeagueData(
                    id = id,
                    division = division,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps id and division and drops only the unknown fields.
            override fun redact(value: LeagueData): LeagueData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LeagueData) return false
        // Unknown fields take part in equality, so a decoded message with extra bytes differs from
        // one built with the same id and division.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (division != other.division) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in Message's hashCode field, where 0 doubles as
        // "not yet computed".
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + division.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string id passes through Wire's sanitize before it is joined into the text.
        result += """id=${sanitize(id)}"""
        result += """division=$division"""
        return result.joinToString(prefix = "LeagueData{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        division: Int = this.division,
        unknownFields: ByteString = this.unknownFields,
    ): LeagueData = LeagueData(id, division, unknownFields)
}
