/*
 * Defines a protobuf message for a lineup-player tap and the Wire ProtoAdapter that converts it to
 * and from proto3 bytes. The message holds an optional TapContext, optional PlayerData and a
 * Source enum. Encoding writes a field only when it differs from its default (null for the two
 * messages, SUBMIT for source), so a field at its default takes no bytes and decodes back to that
 * same default. Decoding keeps tags it does not know, and source numbers outside 0 to 3, in
 * unknownFields, and encode writes them back so they survive a round trip. Equality, hashing and
 * copy all include unknownFields.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class TapLineupPlayer(
    context: TapContext? = null,
    player_data: PlayerData? = null,
    source: Source = Source.SUBMIT,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapLineupPlayer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Field number 1. With OMIT_IDENTITY, a null context is simply not written.
     */
    @field:WireField(
            tag = 1,
            adapter =
            "analytics.so5.mobile.payloads.TapContext#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    val context: TapContext? = context

    @field:WireField(
            tag = 2,
            adapter =
            "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
            jsonName = "playerData",
            label = WireField.Label.OMIT_IDENTITY
    )
    val player_data: PlayerData? = player_data

    /**
     * Tag 3 carries the enum's wire number. OMIT_IDENTITY means SUBMIT (0) is never written, so
     * after decoding a missing field and SUBMIT look the same.
     */
    @field:WireField(
            tag = 3,
            adapter =
            "analytics.so5.mobile.payloads.TapLineupPlayer${'$'}Source#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    val source: Source = source

    /**
     * Always throws, so instances are made through the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders" + " are deprecated and only available in a javaInterop build;" +
            " see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapLineupPlayer) return false
        // unknownFields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (player_data != other.player_data) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the value cached on Message. 0 means not yet computed, so a message whose
        // hash works out to 0 recomputes it on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, and a null nested message counts as 0.
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (player_data?.hashCode() ?: 0)
            result = result * 37 + source.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (player_data != null) result += """player_data=$player_data"""
        // source is always listed, even at SUBMIT, while null messages are left out; for example,
        // an empty message prints TapLineupPlayer{source=SUBMIT}.
        result += """source=$source"""
        return result.joinToString(prefix = "TapLineupPlayer{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, including its unknownFields.
     */
    fun copy(
        context: TapContext? = this.context,
        player_data: PlayerData? = this.player_data,
        source: Source = this.source,
        unknownFields: ByteString = this.unknownFields
    ): TapLineupPlayer = TapLineupPlayer(context, player_data, source, unknownFields)

    /**
     * Each constant's number is its wire value, so renumbering a constant changes what
     * already-encoded bytes decode to.
     */
    enum class Source(
        override val value: Int
    ) : WireEnum {
        SUBMIT(0),
        UPCOMING(1),
        LIVE(2),
        PAST(3);

        companion object {
            /**
             * SUBMIT is passed to the adapter as the enum's identity (default) value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
                Source::class,
                PROTO_3,
                SUBMIT
            ) {
                // Delegates to fromValue below. A null result is what makes decode throw
                // EnumConstantNotFoundException, which the message decoder catches.
                override fun fromValue(value: Int): Source? = Source.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Source? = when (value) {
                0 -> SUBMIT
                1 -> UPCOMING
                2 -> LIVE
                3 -> PAST
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TapLineupPlayer> = object : ProtoAdapter<TapLineupPlayer>(
                FieldEncoding.LENGTH_DELIMITED, 
                TapLineupPlayer::class, 
                "type.googleapis.com/analytics.so5.mobile.payloads.TapLineupPlayer", 
                PROTO_3, 
                null, 
                "analytics/so5/mobile/payloads/tap_event_payloads.proto"
                ) {
            override fun encodedSize(value: TapLineupPlayer): Int {
                // Starts from the preserved unknown bytes, then adds each field with its tag
                // header under the same conditions encode uses, so the reported size matches the
                // bytes written.
                var size = value.unknownFields.size
                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(2,
                        value.player_data)
                if (value.source != TapLineupPlayer.Source.SUBMIT) size += TapLineupPlayer.Source.ADAPTER.encodedSizeWithTag(3,
                        value.source)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TapLineupPlayer) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2,
                        value.player_data)
                if (value.source != TapLineupPlayer.Source.SUBMIT) TapLineupPlayer.Source.ADAPTER.encodeWithTag(writer, 3,
                        value.source)
                // Unknown fields go last, after tags 1, 2 and 3.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TapLineupPlayer) {
                // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order;
                // the final bytes match the forward encode: tags 1, 2, 3, then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.source != TapLineupPlayer.Source.SUBMIT) TapLineupPlayer.Source.ADAPTER.encodeWithTag(writer, 3, value.source)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2, value.player_data)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            override fun decode(reader: ProtoReader): TapLineupPlayer {
                var context: TapContext? = null
                var player_data: PlayerData? = null
                // Locals start at the field defaults, so any tag missing from the input leaves its
                // default in place.
                var source: TapLineupPlayer.Source = TapLineupPlayer.Source.SUBMIT
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField and addUnknownField. A tag that appears twice overwrites the
                // earlier value.
                val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> context = TapContext.ADAPTER.decode(reader)
                            2 -> player_data = PlayerData.ADAPTER.decode(reader)
                            3 -> try {
                                    source = TapLineupPlayer.Source.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // An unrecognised source number, such as 5, leaves source at
                                    // SUBMIT and is kept as a varint unknown field under tag 3, so
                                    // re-encoding still emits it.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return TapLineupPlayer(context, player_data, source, unknownFields)
            }

            // Redaction clears unknownFields and redacts the nested messages, but source is kept
            // unchanged.
            override fun redact(value: TapLineupPlayer): TapLineupPlayer = value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
