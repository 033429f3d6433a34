/*
 * Wire-style proto3 message holding a single string lineup id, which is left off the wire when it
 * equals the default. Its adapter sizes it, encodes it in both directions, decodes it and redacts
 * it. The message itself supplies value equality, a cached hash, a text form and copy.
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
 * Callers such as the analytics controller pass the lineup id positionally; unknownFields keeps
 * bytes that were read but not understood.
 */
class LineupData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LineupData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to get a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LineupData> = object : ProtoAdapter<LineupData>(
            FieldEncoding.LENGTH_DELIMITED,
            LineupData::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.LineupData",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            override fun encodedSize(value: LineupData): Int {
                var size = value.unknownFields.size
                // Example: id "l-1" is 1 key byte, 1 length byte and 3 bytes of text, so 5 bytes.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LineupData) {
                // The same default check as in encodedSize decides whether the field is written,
                // so the two must change together.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LineupData) {
                // For the reverse writer the unknown fields are written first, so they end up
                // after the id in the output.
                writer.writeBytes(value.unknownFields)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): LineupData {
                var id: String = ""
                // A repeated tag 1 keeps its last value; other tags are kept in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LineupData(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; the id survives redaction.
            override fun redact(value: LineupData): LineupData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LineupData) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed on first use and stored in Message's hashCode field; a real hash of 0 is
        // recomputed every time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "LineupData{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        unknownFields: ByteString = this.unknownFields,
    ): LineupData = LineupData(id, unknownFields)
}
