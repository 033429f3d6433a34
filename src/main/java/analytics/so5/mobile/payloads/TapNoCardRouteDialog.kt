/*
 * Wraps one optional TapContext as field 1 of a proto3 message. The companion ADAPTER hands the
 * nested bytes to TapContext.ADAPTER for sizing, encoding, decoding and redaction. A null context
 * means the field is absent: it is left out of the bytes, skipped by toString and hashed as 0.
 * Other tags survive a decode-and-encode round trip as unknownFields.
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

class TapNoCardRouteDialog(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val context: TapContext? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapNoCardRouteDialog, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so variations must be built with copy or the constructor.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values; redact uses this to swap in a redacted context
     * and empty unknown bytes.
     */
    public fun copy(context: TapContext? = this.context, unknownFields: ByteString =
            this.unknownFields): TapNoCardRouteDialog = TapNoCardRouteDialog(context, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapNoCardRouteDialog) return false
        if (unknownFields != other.unknownFields) return false
        // Nested equality is delegated to TapContext.equals, and two null contexts compare equal.
        if (context != other.context) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null context adds 0, so an instance with no context and no unknown bytes hashes to
            // the hash of the empty ByteString.
            result = result * 37 + (context?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // With a null context the output is just "TapNoCardRouteDialog{}".
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "TapNoCardRouteDialog{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TapNoCardRouteDialog> = object :
                ProtoAdapter<TapNoCardRouteDialog>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapNoCardRouteDialog::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapNoCardRouteDialog", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            public override fun encodedSize(value: TapNoCardRouteDialog): Int {
                var size = value.unknownFields.size
                // The nested cost is a 1-byte key, a varint length and the inner size: a 10-byte
                // TapContext adds 12.
                if (value.context != null) size +=
                        TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TapNoCardRouteDialog): Unit {
                // Presence is tested by null, not by content, so a non-null but empty TapContext
                // is still written as a 2-byte zero-length field.
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TapNoCardRouteDialog):
                    Unit {
                // Mirror order of the forward encode, because the reverse writer fills from the
                // back.
                writer.writeBytes(value.unknownFields)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
            }

            public override fun decode(reader: ProtoReader): TapNoCardRouteDialog {
                var context: TapContext? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 replaces the previous context outright instead
                        // of merging with it.
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapNoCardRouteDialog(
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested context through its own adapter and drops unknown
            // bytes at this level.
            public override fun redact(value: TapNoCardRouteDialog): TapNoCardRouteDialog =
                    value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
