/*
 * Models the analytics payload sent when a player card screen is viewed. It holds one optional
 * CardData at tag 1, plus any bytes this code could not recognise, kept in unknownFields. The
 * companion ADAPTER turns an instance into protobuf bytes and back. decode reads each tag and
 * builds a new immutable object. encodedSize and both encode paths must agree on exactly what gets
 * written. equals, hashCode and copy all treat unknownFields as part of the value, so a payload
 * decoded with extra tags is not equal to one built in code.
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
 * card_data is null when the field is absent. With OMIT_IDENTITY, a null value is left off the
 * wire entirely rather than written as an empty message.
 */
class ViewPlayerCardScreen(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
        jsonName = "cardData",
        label = WireField.Label.OMIT_IDENTITY
    )
    public val card_data: CardData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewPlayerCardScreen, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * No builder is offered. Calling this throws, and the HIDDEN deprecation hides it from Kotlin
     * callers, so use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewPlayerCardScreen) return false
        // Unknown fields are compared too, so two payloads with the same card_data but different
        // carried-over bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (card_data != other.card_data) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field on the Message base, and 0 means not yet computed. A
        // value that really hashes to 0 is recomputed on every call but still gives the same
        // result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in with multiplier 37. If unknownFields hashes to u and the card
            // hashes to c, the result is u*37 + c. A null card adds 0.
            result = result * 37 + (card_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null card_data is left out, so an empty payload prints as ViewPlayerCardScreen{}.
        if (card_data != null) result += """card_data=$card_data"""
        return result.joinToString(prefix = "ViewPlayerCardScreen{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance; any argument left out keeps this object's value.
     */
    public fun copy(card_data: CardData? = this.card_data, unknownFields: ByteString = this.unknownFields):
            ViewPlayerCardScreen = ViewPlayerCardScreen(card_data, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ViewPlayerCardScreen> = object :
                ProtoAdapter<ViewPlayerCardScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewPlayerCardScreen::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.ViewPlayerCardScreen", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            // Must match encode byte for byte: the tag-1 field counts only when non-null, and the
            // raw unknown bytes are always added.
            override fun encodedSize(value: ViewPlayerCardScreen): Int {
                var size = value.unknownFields.size
                if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(1,
                        value.card_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ViewPlayerCardScreen) {
                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 1,
                        value.card_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. The steps therefore run opposite
            // to the forward encode, and both produce the same byte order: card_data first, then
            // the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ViewPlayerCardScreen) {
                writer.writeBytes(value.unknownFields)
                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 1,
                        value.card_data)
            }

            override fun decode(reader: ProtoReader): ViewPlayerCardScreen {
                var card_data: CardData? = null
                // forEachTag loops to the end of the message and returns the bytes gathered by
                // readUnknownField. If tag 1 appears more than once, each decode replaces
                // card_data, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> card_data = CardData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewPlayerCardScreen(
                    card_data = card_data,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes card_data through its own adapter's redact and drops every unknown
            // byte, leaving only known, redacted content.
            override fun redact(value: ViewPlayerCardScreen): ViewPlayerCardScreen =
                    value.copy(
                card_data = value.card_data?.let(CardData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
