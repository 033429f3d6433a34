/*
 * Holds an optional TapContext and a badge flag as a proto3 message and serializes them through
 * the companion ADAPTER. For field 1 the adapter delegates to TapContext.ADAPTER; field 2 uses the
 * built-in BOOL adapter. Both fields are omitted from the bytes at their defaults (null and
 * false). decode therefore returns those defaults when the tags are missing and keeps any other
 * tags as unknownFields.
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

/**
 * This event describes a tap on the notification icon.
 */
class TapNotificationIcon(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val context: TapContext? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "withBadge"
    )
    val with_badge: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapNotificationIcon, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so modified instances must come from copy or the constructor.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values, e.g. copy(with_badge = true) keeps the context
     * and unknown bytes.
     */
    public fun copy(
        context: TapContext? = this.context,
        with_badge: Boolean = this.with_badge,
        unknownFields: ByteString = this.unknownFields
    ): TapNotificationIcon = TapNotificationIcon(context, with_badge, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapNotificationIcon) return false
        // Preserved unknown bytes count toward equality alongside both declared fields.
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (with_badge != other.with_badge) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null context contributes 0 to the hash.
            result = result * 37 + (context?.hashCode() ?: 0)
            // On the JVM Boolean.hashCode gives 1231 for true and 1237 for false, so the flag
            // always changes the result.
            result = result * 37 + with_badge.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The context appears only when set, while with_badge always prints, e.g.
        // "TapNotificationIcon{with_badge=false}".
        if (context != null) result += """context=$context"""
        result += """with_badge=$with_badge"""
        return result.joinToString(prefix = "TapNotificationIcon{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TapNotificationIcon> = object :
                ProtoAdapter<TapNotificationIcon>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapNotificationIcon::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapNotificationIcon", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            public override fun encodedSize(value: TapNotificationIcon): Int {
                var size = value.unknownFields.size
                // The nested context costs a key, a length prefix and its own encoded size.
                if (value.context != null) size +=
                        TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                // A true flag costs 2 bytes, a 1-byte key plus a 1-byte varint; false costs
                // nothing because it is never written.
                if (value.with_badge != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.with_badge)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: TapNotificationIcon): Unit {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
                // Fields go out in tag order 1 then 2, followed by the unknown bytes.
                if (value.with_badge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.with_badge)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: TapNotificationIcon):
                    Unit {
                // The reverse writer fills from the back, so unknown bytes, tag 2 and tag 1 are
                // written in mirror order to match the forward layout.
                writer.writeBytes(value.unknownFields)
                if (value.with_badge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.with_badge)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
            }

            public override fun decode(reader: ProtoReader): TapNotificationIcon {
                var context: TapContext? = null
                // Starting from false means a message without tag 2 decodes as having no badge.
                var with_badge: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier context instead of merging with
                        // it.
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        2 -> with_badge = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapNotificationIcon(
                    context = context,
                    with_badge = with_badge,
                    unknownFields = unknownFields
                )
            }

            // with_badge is kept as is, the context is redacted by its own adapter and the unknown
            // bytes are cleared.
            public override fun redact(value: TapNotificationIcon): TapNotificationIcon =
                    value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
