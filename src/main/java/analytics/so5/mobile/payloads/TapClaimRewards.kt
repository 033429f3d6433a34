/*
 * Holds a tap-event payload whose only declared field is an optional context, together with the
 * protobuf adapter that reads and writes it. The adapter writes the context under tag 1 only when
 * it is non-null and then appends any retained unknown bytes. On decode, every other tag is kept
 * in unknownFields so that it survives a decode and re-encode. Because newBuilder always throws,
 * copy and redact are the ways to derive changed instances.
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

/**
 * The context's tag 1 here must match the tag used in the adapter, and a null context is written
 * as nothing at all.
 */
class TapClaimRewards(

    @field:WireField(

        tag = 1,

        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",

        label = WireField.Label.OMIT_IDENTITY,

        )

    val context: TapContext? = null,

    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<TapClaimRewards, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(

        "Builders are deprecated and only available in a javaInterop build; " +

                "see https://square.github.io/wire/wire_compiler/#kotlin"

    )



    /**
     * Unknown bytes count toward equality, so payloads with the same context but different
     * retained bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {

        if (other === this) return true

        if (other !is TapClaimRewards) return false

        if (unknownFields != other.unknownFields) return false

        if (context != other.context) return false

        return true

    }



    override fun hashCode(): Int {

        // A cached value of 0 means the hash has not been computed yet; otherwise it is the
        // unknown bytes' hash times 37 plus the context's hash, with null counting as 0.
        var result = hashCode

        if (result == 0) {

            result = unknownFields.hashCode()

            result = result * 37 + (context?.hashCode() ?: 0)

            hashCode = result

        }

        return result

    }



    override fun toString(): String {

        val result = mutableListOf<String>()

        if (context != null) result += """context=$context"""

        // With no context set, this produces just "TapClaimRewards{}".
        return result.joinToString(separator = ", ", prefix = "TapClaimRewards{", postfix = "}")

    }



    /**
     * An argument that is left out keeps the current value, including the unknown bytes.
     */
    fun copy(

        context: TapContext? = this.context,

        unknownFields: ByteString = this.unknownFields,

    ): TapClaimRewards = TapClaimRewards(context, unknownFields)



    companion object {

        private const val serialVersionUID: Long = 0L



        @JvmField

        val ADAPTER: ProtoAdapter<TapClaimRewards> = object : ProtoAdapter<TapClaimRewards>(

            FieldEncoding.LENGTH_DELIMITED,

            TapClaimRewards::class,

            "type.googleapis.com/analytics.so5.mobile.payloads.TapClaimRewards",

            Syntax.PROTO_3,

            null,

            "analytics/so5/mobile/payloads/tap_event_payloads.proto"

        ) {

            // This must agree with encode: the context's tagged size is added only when it is
            // non-null, on top of the unknown bytes.
            override fun encodedSize(value: TapClaimRewards): Int {

                var size = value.unknownFields.size

                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)

                return size

            }



            // The context is written first, then the unknown bytes, which keeps the tag order
            // ascending.
            override fun encode(writer: ProtoWriter, value: TapClaimRewards) {

                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)

                writer.writeBytes(value.unknownFields)

            }



            // The reverse writer builds its output back to front, so writing the unknown bytes
            // first places them after the context in the final output.
            override fun encode(writer: ReverseProtoWriter, value: TapClaimRewards) {

                writer.writeBytes(value.unknownFields)

                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)

            }



            // If tag 1 is absent the context stays null; if it repeats, the later occurrence
            // replaces the earlier one.
            override fun decode(reader: ProtoReader): TapClaimRewards {

                var context: TapContext? = null

                val unknownFields = reader.forEachTag { tag ->

                    when (tag) {

                        // Any other tag is read by readUnknownField and collected into the
                        // unknownFields returned by forEachTag.
                        1 -> context = TapContext.ADAPTER.decode(reader)

                        else -> reader.readUnknownField(tag)

                    }

                }

                return TapClaimRewards(

                    context = context,

                    unknownFields = unknownFields

                )

            }



            // The context is passed through its own adapter's redact, and the retained unknown
            // bytes are dropped.
            override fun redact(value: TapClaimRewards): TapClaimRewards = value.copy(

                context = value.context?.let(TapContext.ADAPTER::redact),

                unknownFields = ByteString.EMPTY

            )

        }

    }

}
