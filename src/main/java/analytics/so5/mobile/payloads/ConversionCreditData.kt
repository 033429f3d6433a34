/*
 * Holds a display-compose-lineup event that can carry a fixture, a leaderboard and a league
 * payload, and turns it to and from protobuf bytes in proto3 form. The companion ADAPTER does the
 * wire work: encodedSize and both encode paths write only fields that differ from their defaults,
 * decode rebuilds an instance tag by tag, and redact strips unrecognised bytes. Equality, hashing
 * and toString cover the three fields plus the unknownFields bytes kept from decoding, so a value
 * that is read and then re-encoded still carries tags this type does not know.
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
import okio.ByteString

class ConversionCreditData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "maxDiscount",
        label = WireField.Label.OMIT_IDENTITY
    )
    val max_discount: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "percentageDiscount",
        label = WireField.Label.OMIT_IDENTITY
    )
    val percentage_discount: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConversionCreditData, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so a changed value has to be built with copy or the constructor instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConversionCreditData) return false
        // The unknownFields bytes are part of equality, so two values with equal known fields but
        // different leftover bytes from decoding are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (max_discount != other.max_discount) return false
        if (percentage_discount != other.percentage_discount) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed;
        // a value whose hash really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + max_discount
            result = result * 37 + percentage_discount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is listed even at its default; for example ConversionCreditData(id = "a") prints
     * ConversionCreditData{id=a, max_discount=0, percentage_discount=0.0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """max_discount=$max_discount"""
        result += """percentage_discount=$percentage_discount"""
        return result.joinToString(prefix = "ConversionCreditData{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments keep this instance's values, including its unknownFields, so a copy
     * re-encodes the same unknown tags.
     */
    fun copy(
        id: String = this.id,
        max_discount: Int = this.max_discount,
        percentage_discount: Double = this.percentage_discount,
        unknownFields: ByteString = this.unknownFields
    ): ConversionCreditData = ConversionCreditData(id, max_discount, percentage_discount, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConversionCreditData> = object : ProtoAdapter<ConversionCreditData>(
            FieldEncoding.LENGTH_DELIMITED,
            ConversionCreditData::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.ConversionCreditData",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            // Each present field costs its tag, any length prefix and its value; for example id
            // "abc" adds 1+1+3 = 5 bytes, max_discount 5 adds 2, a negative max_discount adds 11
            // because it is sign-extended to a ten-byte varint, and any written percentage adds 9.
            override fun encodedSize(value: ConversionCreditData): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.max_discount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_discount)
                // Double.equals compares bits, so -0.0 does not match 0.0 here and is written out,
                // while an exact 0.0 is skipped.
                if (!value.percentage_discount.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.percentage_discount)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConversionCreditData) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.max_discount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_discount)
                if (!value.percentage_discount.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.percentage_discount)
                // Unknown bytes go after the known fields, in the order they were captured by
                // decode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode in order to produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: ConversionCreditData) {
                writer.writeBytes(value.unknownFields)
                if (!value.percentage_discount.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.percentage_discount)
                if (value.max_discount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_discount)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Locals start at the defaults, so a tag absent from the input leaves its field at the
            // default; if a tag appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): ConversionCreditData {
                var id: String = ""
                var max_discount: Int = 0
                var percentage_discount: Double = 0.0
                // forEachTag hands back the raw bytes of every tag passed to readUnknownField,
                // which become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> max_discount = ProtoAdapter.INT32.decode(reader)
                        3 -> percentage_discount = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConversionCreditData(
                    id = id,
                    max_discount = max_discount,
                    percentage_discount = percentage_discount,
                    unknownFields = unknownFields
                )
            }

            // All three known fields are kept as they are; only the unrecognised bytes are
            // dropped.
            override fun redact(value: ConversionCreditData): ConversionCreditData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
