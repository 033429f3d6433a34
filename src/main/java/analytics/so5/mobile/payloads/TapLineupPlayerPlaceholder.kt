/*
 * Defines a protobuf message for a lineup-player placeholder tap that carries only an optional
 * TapContext, together with the Wire ProtoAdapter that converts it to and from proto3 bytes. The
 * adapter writes the context under tag 1 only when it is non-null. It keeps every other tag as
 * unknownFields and writes them back after the context, so they survive a round trip. Equality,
 * hashing and copy include those unknown bytes, and redaction drops them.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class TapLineupPlayerPlaceholder(
    context: TapContext? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapLineupPlayerPlaceholder, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY, a null context is not written, so a null context and a missing tag 1
     * decode to the same message.
     */
    @field:WireField(
            tag = 1,
            adapter =
            "analytics.so5.mobile.payloads.TapContext#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    val context: TapContext? = context

    /**
     * Always throws, so instances come from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders" + " are deprecated and only available in a javaInterop build;"
            + " see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapLineupPlayerPlaceholder) return false
        // Preserved unknown bytes count toward equality, not just the context.
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached on Message. 0 means not yet computed, and the result is stored
        // after the first computation.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplier 37 folds in the context, with null counting as 0.
            result = result * 37 + (context?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With a null context nothing is listed, which gives TapLineupPlayerPlaceholder{}.
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "TapLineupPlayerPlaceholder{", separator = ", ",
                postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, unknownFields included.
     */
    fun copy(context: TapContext? = this.context, unknownFields: ByteString = this.unknownFields):
            TapLineupPlayerPlaceholder = TapLineupPlayerPlaceholder(context, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TapLineupPlayerPlaceholder> = object : ProtoAdapter<TapLineupPlayerPlaceholder>(
                FieldEncoding.LENGTH_DELIMITED, 
                TapLineupPlayerPlaceholder::class, 
                "type.googleapis.com/analytics.so5.mobile.payloads.TapLineupPlayerPlaceholder", 
                PROTO_3, 
                null, 
                "analytics/so5/mobile/payloads/tap_event_payloads.proto"
                ) {
            override fun encodedSize(value: TapLineupPlayerPlaceholder): Int {
                // The size is the unknown bytes plus the tagged context when present, matching
                // what encode writes. With no context and no unknown fields it is 0.
                var size = value.unknownFields.size
                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1,
                        value.context)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TapLineupPlayerPlaceholder) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
                // Unknown fields follow the context in the output.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TapLineupPlayerPlaceholder) {
                // Written back to front for ReverseProtoWriter, so the output still has the
                // context before the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
            }

            override fun decode(reader: ProtoReader): TapLineupPlayerPlaceholder {
                var context: TapContext? = null
                // Every tag other than 1 is read and kept in the returned unknownFields. A
                // repeated tag 1 replaces the earlier context.
                val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> context = TapContext.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return TapLineupPlayerPlaceholder(context, unknownFields)
            }

            // Drops unknownFields and redacts the nested context, if there is one.
            override fun redact(value: TapLineupPlayerPlaceholder): TapLineupPlayerPlaceholder =
                    value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
