/*
 * Defines a proto3 message that carries up to three optional nested messages, AppearanceData,
 * PlayerData and CardData, under tags 1, 2 and 3, along with the ProtoAdapter that reads and
 * writes it. All serialisation runs through ADAPTER in the companion object: encodedSize predicts
 * the byte count that encode then produces, and decode rebuilds an instance from a ProtoReader. A
 * field that is null is skipped on the wire, so an instance with all three null encodes to nothing
 * beyond any unknownFields. Unrecognised tags are kept as unknownFields and take part in equality,
 * hashing and re-encoding.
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
 * Instances are immutable; each of the three nested fields may independently be null, and changes
 * are made through copy.
 */
class DisplayPlayerAppearance(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.AppearanceData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appearanceData"
    )
    val appearance_data: AppearanceData? = null,
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playerData"
    )
    val player_data: PlayerData? = null,
    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cardData"
    )
    val card_data: CardData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayPlayerAppearance, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so a modified message has to be built with copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        appearance_data: AppearanceData? = this.appearance_data,
        player_data: PlayerData? = this.player_data,
        card_data: CardData? = this.card_data,
        unknownFields: ByteString = this.unknownFields
    ): DisplayPlayerAppearance = DisplayPlayerAppearance(appearance_data, player_data, card_data, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayPlayerAppearance) return false
        // unknownFields are compared too, so two messages with identical known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (appearance_data != other.appearance_data) return false
        if (player_data != other.player_data) return false
        if (card_data != other.card_data) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // each field folds in by multiplying the running value by 37, and null counts as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (appearance_data?.hashCode() ?: 0)
            result = result * 37 + (player_data?.hashCode() ?: 0)
            result = result * 37 + (card_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so a message with nothing set prints as
        // DisplayPlayerAppearance{} and unknownFields are never shown.
        if (appearance_data != null) result += """appearance_data=$appearance_data"""
        if (player_data != null) result += """player_data=$player_data"""
        if (card_data != null) result += """card_data=$card_data"""
        return result.joinToString(prefix = "DisplayPlayerAppearance{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DisplayPlayerAppearance> = object : ProtoAdapter<DisplayPlayerAppearance>(
            FieldEncoding.LENGTH_DELIMITED, 
            DisplayPlayerAppearance::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.DisplayPlayerAppearance", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            public override fun encodedSize(`value`: DisplayPlayerAppearance): Int {
                var size = value.unknownFields.size
                // Each present field costs a one-byte key, since tags 1 to 3 fit in a single
                // varint byte, plus a length prefix and the nested message's own encoded size;
                // null fields add 0.
                if (value.appearance_data != null) size += AppearanceData.ADAPTER.encodedSizeWithTag(1,
                        value.appearance_data)
                if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(2, value.player_data)
                if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(3, value.card_data)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: DisplayPlayerAppearance) {
                if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 1,
                        value.appearance_data)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2, value.player_data)
                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknownFields go first and the fields then run from
            // tag 3 down to tag 1, which leaves the final bytes in the same order as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: DisplayPlayerAppearance) {
                writer.writeBytes(value.unknownFields)
                if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2, value.player_data)
                if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 1,
                        value.appearance_data)
            }

            public override fun decode(reader: ProtoReader): DisplayPlayerAppearance {
                var appearance_data: AppearanceData? = null
                var player_data: PlayerData? = null
                var card_data: CardData? = null
                // forEachTag reads every field in the input and returns whatever readUnknownField
                // collected; if a tag repeats, the later nested message replaces the earlier one
                // instead of being merged with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appearance_data = AppearanceData.ADAPTER.decode(reader)
                        2 -> player_data = PlayerData.ADAPTER.decode(reader)
                        3 -> card_data = CardData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DisplayPlayerAppearance(
                    appearance_data = appearance_data,
                    player_data = player_data,
                    card_data = card_data,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message is redacted through its own adapter, null fields stay
            // null, and unknownFields are discarded, so the redacted copy carries only the three
            // known fields.
            public override fun redact(`value`: DisplayPlayerAppearance): DisplayPlayerAppearance = value.copy(
                appearance_data = value.appearance_data?.let(AppearanceData.ADAPTER::redact),
                player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
                card_data = value.card_data?.let(CardData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
