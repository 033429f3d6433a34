/*
 * Holds one tap-event payload with an optional context, card data, conversion credit data and two
 * enum fields, and converts it to and from the protobuf wire format through the ADAPTER in the
 * companion object. The adapter writes a field under its fixed tag only when it differs from its
 * default (null, CLAIM or REFERRALS), so default values take no bytes and decode back to the same
 * defaults. Tags the adapter does not recognise are kept as raw bytes in unknownFields, written
 * back out on encode, and counted by equals and hashCode. Instances are immutable: copy builds
 * changed versions, and redact uses copy.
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

/**
 * Each WireField tag here must match the tag the adapter below uses for that field, and each
 * default value here is the one the adapter skips when encoding and assumes when the tag is absent
 * from the input.
 */
class TapClaimReferralReward(

    @field:WireField(

        tag = 1,

        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        )

    val context: TapContext? = null,

    @field:WireField(

        tag = 2,

        adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        jsonName = "cardData",

        )

    val card_data: CardData? = null,

    @field:WireField(

        tag = 3,

        adapter = "analytics.so5.mobile.payloads.TapClaimReferralReward${"$"}Statut#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        )

    val statut: Statut = Statut.CLAIM,

    @field:WireField(

        tag = 4,

        adapter = "analytics.so5.mobile.payloads.TapClaimReferralReward${"$"}Source#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        )

    val source: Source = Source.REFERRALS,

    @field:WireField(

        tag = 5,

        adapter = "analytics.so5.mobile.payloads.ConversionCreditData#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        jsonName = "conversionCreditData",

        )

    val conversion_credit_data: ConversionCreditData? = null,

    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<TapClaimReferralReward, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so a changed instance has to come from copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(

        "Builders are deprecated and only available in a javaInterop build; " +

                "see https://square.github.io/wire/wire_compiler/#kotlin"

    )



    /**
     * Retained unknown bytes take part in equality, so two payloads with the same declared fields
     * but different unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {

        if (other === this) return true

        if (other !is TapClaimReferralReward) return false

        if (unknownFields != other.unknownFields) return false

        if (context != other.context) return false

        if (card_data != other.card_data) return false

        if (statut != other.statut) return false

        if (source != other.source) return false

        if (conversion_credit_data != other.conversion_credit_data) return false

        return true

    }



    override fun hashCode(): Int {

        // hashCode is a cache field inherited from Message, and 0 means the hash has not been
        // computed yet; a result that happens to be 0 is recomputed on every call.
        var result = hashCode

        if (result == 0) {

            result = unknownFields.hashCode()

            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null adding 0; for example, a running value of 5 followed by a null context gives
            // 185.
            result = result * 37 + (context?.hashCode() ?: 0)

            result = result * 37 + (card_data?.hashCode() ?: 0)

            result = result * 37 + statut.hashCode()

            result = result * 37 + source.hashCode()

            result = result * 37 + (conversion_credit_data?.hashCode() ?: 0)

            hashCode = result

        }

        return result

    }



    override fun toString(): String {

        val result = mutableListOf<String>()

        if (context != null) result += """context=$context"""

        if (card_data != null) result += """card_data=$card_data"""

        // statut and source are never null, so they are always printed, while the three message
        // fields appear only when set.
        result += """statut=$statut"""

        result += """source=$source"""

        if (conversion_credit_data != null) result += """conversion_credit_data=$conversion_credit_data"""

        return result.joinToString(separator = ", ", prefix = "TapClaimReferralReward{", postfix = "}")

    }



    /**
     * Any argument left out keeps this instance's value, and that includes the retained
     * unknownFields.
     */
    fun copy(

        context: TapContext? = this.context,

        card_data: CardData? = this.card_data,

        statut: Statut = this.statut,

        source: Source = this.source,

        conversion_credit_data: ConversionCreditData? = this.conversion_credit_data,

        unknownFields: ByteString = this.unknownFields,

    ): TapClaimReferralReward = TapClaimReferralReward(context, card_data, statut, source, conversion_credit_data, unknownFields)



    /**
     * Each constant's value is the integer written on the wire; CLAIM (0) is the default that is
     * never encoded.
     */
    enum class Statut(

        override val value: Int,

    ) : WireEnum {

        CLAIM(0),

        CLAIMED(1),

        PENDING(2),

        ;



        companion object {

            @JvmField

            val ADAPTER: ProtoAdapter<Statut> = object : EnumAdapter<Statut>(

                Statut::class,

                Syntax.PROTO_3,

                Statut.CLAIM

            ) {

                // Returning null here makes the enum adapter throw EnumConstantNotFoundException,
                // which decode below catches.
                override fun fromValue(value: Int): Statut? = Statut.fromValue(value)

            }



            @JvmStatic

            fun fromValue(value: Int): Statut? = when (value) {

                0 -> CLAIM

                1 -> CLAIMED

                2 -> PENDING

                else -> null

            }

        }

    }



    /**
     * Each constant's value is the integer written on the wire; REFERRALS (0) is the default that
     * is never encoded.
     */
    enum class Source(

        override val value: Int,

    ) : WireEnum {

        REFERRALS(0),

        MILESTONES(1),

        ;



        companion object {

            @JvmField

            val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(

                Source::class,

                Syntax.PROTO_3,

                Source.REFERRALS

            ) {

                override fun fromValue(value: Int): Source? = Source.fromValue(value)

            }



            @JvmStatic

            fun fromValue(value: Int): Source? = when (value) {

                0 -> REFERRALS

                1 -> MILESTONES

                else -> null

            }

        }

    }



    companion object {

        private const val serialVersionUID: Long = 0L



        /**
         * The adapter encodes the message as a length-delimited proto3 value identified by the
         * given type URL and source .proto path.
         */
        @JvmField

        val ADAPTER: ProtoAdapter<TapClaimReferralReward> = object : ProtoAdapter<TapClaimReferralReward>(

            FieldEncoding.LENGTH_DELIMITED,

            TapClaimReferralReward::class,

            "type.googleapis.com/analytics.so5.mobile.payloads.TapClaimReferralReward",

            Syntax.PROTO_3,

            null,

            "analytics/so5/mobile/payloads/tap_event_payloads.proto"

        ) {

            // The checks here must mirror encode exactly, or the computed size will not match the
            // bytes written. For example, with only statut = CLAIMED set, tag 3 as a varint key is
            // 1 byte and the value 1 is another byte, so the size is 2 plus the size of
            // unknownFields.
            override fun encodedSize(value: TapClaimReferralReward): Int {

                var size = value.unknownFields.size

                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)

                if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(2, value.card_data)

                if (value.statut != Statut.CLAIM) size += Statut.ADAPTER.encodedSizeWithTag(3, value.statut)

                if (value.source != Source.REFERRALS) size += Source.ADAPTER.encodedSizeWithTag(4, value.source)

                if (value.conversion_credit_data != null) size += ConversionCreditData.ADAPTER.encodedSizeWithTag(5, value.conversion_credit_data)

                return size

            }



            // Writes the set fields in ascending tag order and then appends the retained unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: TapClaimReferralReward) {

                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)

                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)

                if (value.statut != Statut.CLAIM) Statut.ADAPTER.encodeWithTag(writer, 3, value.statut)

                if (value.source != Source.REFERRALS) Source.ADAPTER.encodeWithTag(writer, 4, value.source)

                if (value.conversion_credit_data != null) ConversionCreditData.ADAPTER.encodeWithTag(writer, 5, value.conversion_credit_data)

                writer.writeBytes(value.unknownFields)

            }



            // A reverse writer fills its buffer from the end, so writing the steps in the opposite
            // order yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TapClaimReferralReward) {

                writer.writeBytes(value.unknownFields)

                if (value.conversion_credit_data != null) ConversionCreditData.ADAPTER.encodeWithTag(writer, 5, value.conversion_credit_data)

                if (value.source != Source.REFERRALS) Source.ADAPTER.encodeWithTag(writer, 4, value.source)

                if (value.statut != Statut.CLAIM) Statut.ADAPTER.encodeWithTag(writer, 3, value.statut)

                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)

                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)

            }



            // Locals start at the defaults, so a tag missing from the input leaves its field at
            // the default, and a tag that appears twice keeps the later value.
            override fun decode(reader: ProtoReader): TapClaimReferralReward {

                var context: TapContext? = null

                var card_data: CardData? = null

                var statut: Statut = Statut.CLAIM

                var source: Source = Source.REFERRALS

                var conversion_credit_data: ConversionCreditData? = null

                val unknownFields = reader.forEachTag { tag ->

                    when (tag) {

                        1 -> context = TapContext.ADAPTER.decode(reader)

                        2 -> card_data = CardData.ADAPTER.decode(reader)

                        // An enum number this code does not know, such as 7, is not dropped: it is
                        // stored as an unknown varint under tag 3, so re-encoding writes it back,
                        // while statut keeps its previous value.
                        3 -> try {

                            statut = Statut.ADAPTER.decode(reader)

                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {

                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())

                        }



                        4 -> try {

                            source = Source.ADAPTER.decode(reader)

                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {

                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())

                        }



                        // Any tag other than 1 to 5 falls to readUnknownField, whose bytes are
                        // collected into the unknownFields that forEachTag returns.
                        5 -> conversion_credit_data = ConversionCreditData.ADAPTER.decode(reader)

                        else -> reader.readUnknownField(tag)

                    }

                }

                return TapClaimReferralReward(

                    context = context,

                    card_data = card_data,

                    statut = statut,

                    source = source,

                    conversion_credit_data = conversion_credit_data,

                    unknownFields = unknownFields

                )

            }



            // Nested messages are passed through their own adapters' redact, the two enums are
            // kept as they are, and the retained unknown bytes are discarded.
            override fun redact(value: TapClaimReferralReward): TapClaimReferralReward = value.copy(

                context = value.context?.let(TapContext.ADAPTER::redact),

                card_data = value.card_data?.let(CardData.ADAPTER::redact),

                conversion_credit_data = value.conversion_credit_data?.let(ConversionCreditData.ADAPTER::redact),

                unknownFields = ByteString.EMPTY

            )

        }

    }

}
