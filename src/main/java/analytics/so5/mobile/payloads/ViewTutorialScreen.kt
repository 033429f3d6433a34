/*
 * Models the analytics payload recording that a tutorial screen was viewed, identified by a
 * screen_name string at tag 1. Unrecognised wire bytes are kept in unknownFields. The companion
 * ADAPTER converts between this object and protobuf bytes. encodedSize and both encode paths skip
 * the name when it is empty, and decode defaults it back to empty. Equality, hashing and copy
 * include unknownFields, and toString sanitises the name before printing.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * screen_name is never null; it defaults to empty. Under OMIT_IDENTITY, an empty name is left off
 * the wire rather than written as a zero-length string.
 */
class ViewTutorialScreen(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "screenName"
    )
    val screen_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewTutorialScreen, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Throws on any call; HIDDEN deprecation keeps it out of Kotlin code, so use the constructor
     * or copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewTutorialScreen) return false
        // Payloads with the same screen_name but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (screen_name != other.screen_name) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a hash that truly equals 0 is recomputed
        // on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknownFields hash u and name hash s, the result is u*37 + s. No null check is
            // needed because screen_name cannot be null.
            result = result * 37 + screen_name.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the optional message fields, the name is listed even when empty, giving
        // ViewTutorialScreen{screen_name=}. sanitize is applied to the text first.
        result += """screen_name=${sanitize(screen_name)}"""
        return result.joinToString(prefix = "ViewTutorialScreen{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance; arguments left out keep this object's values.
     */
    fun copy(screen_name: String = this.screen_name, unknownFields: ByteString = this.unknownFields):
        ViewTutorialScreen = ViewTutorialScreen(screen_name, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewTutorialScreen> = object : ProtoAdapter<ViewTutorialScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewTutorialScreen::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.ViewTutorialScreen", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            override fun encodedSize(value: ViewTutorialScreen): Int {
                var size = value.unknownFields.size
                // An empty name adds nothing, matching encode. Only a non-empty name counts its
                // tag, length and UTF-8 bytes.
                if (value.screen_name != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ViewTutorialScreen) {
                if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.screen_name)
                writer.writeBytes(value.unknownFields)
            }

            // This writer prepends, so the order is reversed relative to the forward encode, and
            // both produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: ViewTutorialScreen) {
                writer.writeBytes(value.unknownFields)
                if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.screen_name)
            }

            override fun decode(reader: ProtoReader): ViewTutorialScreen {
                var screen_name: String = ""
                // Loops over every tag until the message ends. Unknown tags go into the returned
                // buffer, and a repeated tag 1 keeps the last string read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> screen_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewTutorialScreen(
                    screen_name = screen_name,
                    unknownFields = unknownFields
                )
            }

            // screen_name passes through unchanged; only the unknown bytes are cleared.
            override fun redact(value: ViewTutorialScreen): ViewTutorialScreen = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
