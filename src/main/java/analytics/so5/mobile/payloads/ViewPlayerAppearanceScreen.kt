/*
 * Defines the protobuf message for a player appearance screen view, carrying one optional
 * AppearanceData plus preserved unknown bytes. The companion ADAPTER handles size, encoding,
 * decoding and redaction. A null appearance_data is never written, and any tag other than 1 is
 * kept in unknownFields and written back out on encode.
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
 * appearance_data defaults to null. A null value is omitted from the wire and from toString.
 */
class ViewPlayerAppearanceScreen(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.AppearanceData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appearanceData",
    )
    public val appearance_data: AppearanceData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewPlayerAppearanceScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws. Use copy to derive a changed instance.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewPlayerAppearanceScreen) return false
        // Preserved unknown bytes count toward equality, so messages that differ only there
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (appearance_data != other.appearance_data) return false
        return true
    }

    public override fun hashCode(): Int {
        // Computed once and stored in Message's hashCode field. A stored 0 means not yet computed,
        // so a result of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (appearance_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (appearance_data != null) result += """appearance_data=$appearance_data"""
        // With appearance_data null, this prints ViewPlayerAppearanceScreen{}.
        return result.joinToString(prefix = "ViewPlayerAppearanceScreen{", separator = ", ", postfix = "}")
    }

    public fun copy(appearance_data: AppearanceData? = this.appearance_data, unknownFields: ByteString =
            this.unknownFields): ViewPlayerAppearanceScreen =
            ViewPlayerAppearanceScreen(appearance_data, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ViewPlayerAppearanceScreen> = object :
                ProtoAdapter<ViewPlayerAppearanceScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewPlayerAppearanceScreen::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.ViewPlayerAppearanceScreen", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            // Must apply the same null check as encode, otherwise the declared length will not
            // match the bytes actually written.
            public override fun encodedSize(`value`: ViewPlayerAppearanceScreen): Int {
                var size = value.unknownFields.size
                if (value.appearance_data != null) size += AppearanceData.ADAPTER.encodedSizeWithTag(1,
                        value.appearance_data)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ViewPlayerAppearanceScreen) {
                if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 1,
                        value.appearance_data)
                // Unknown bytes follow the known field, in the same order encodedSize counts them.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ViewPlayerAppearanceScreen) {
                // The reverse writer fills from the end, so unknown bytes are written first here
                // and end up last in the output.
                writer.writeBytes(value.unknownFields)
                if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 1,
                        value.appearance_data)
            }

            public override fun decode(reader: ProtoReader): ViewPlayerAppearanceScreen {
                var appearance_data: AppearanceData? = null
                // A repeated tag 1 replaces any earlier value, because only the last decoded
                // AppearanceData is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appearance_data = AppearanceData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewPlayerAppearanceScreen(appearance_data = appearance_data, unknownFields = unknownFields)
            }

            // Redacts the nested AppearanceData through its own adapter when present and discards
            // all unknown bytes.
            public override fun redact(`value`: ViewPlayerAppearanceScreen): ViewPlayerAppearanceScreen = value.copy(
                appearance_data = value.appearance_data?.let(AppearanceData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
