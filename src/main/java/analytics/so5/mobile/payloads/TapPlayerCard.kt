/*
 * Defines an immutable proto3 message, handled through the Wire library, that carries three
 * optional nested messages, two strings and any unrecognized bytes kept from decoding. The
 * companion ADAPTER does all the wire work: it sizes the message, encodes it forward or in
 * reverse, decodes it and redacts it. The size and both encoders skip a field left at its default
 * (null or empty string), so they must agree on the same conditions. Equality and hashing cover
 * every field, including the retained unknown bytes, and copy is the only way to derive a changed
 * instance.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY means a default value is never written, so a decoded empty string cannot be told
 * apart from a field that was absent.
 */
public class TapPlayerCard(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardData",
  )
  public val card_data: CardData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardDisplayName",
  )
  public val card_display_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "viewDisplayType",
  )
  public val view_display_type: String = "",
  @field:WireField(
    tag = 5,
    adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playerData",
  )
  public val player_data: PlayerData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapPlayerCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so callers must use copy to build a modified message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapPlayerCard) return false
    // The unknown bytes are compared as well, so two messages with identical known fields but
    // different retained unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (card_data != other.card_data) return false
    if (card_display_name != other.card_display_name) return false
    if (view_display_type != other.view_display_type) return false
    if (player_data != other.player_data) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
    // true hash of 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, and a null nested message contributes 0.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      result = result * 37 + card_display_name.hashCode()
      result = result * 37 + view_display_type.hashCode()
      result = result * 37 + (player_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (card_data != null) result += """card_data=$card_data"""
    // Both strings are always listed, even when empty, and are passed through sanitize; nested
    // messages appear only when non-null.
    result += """card_display_name=${sanitize(card_display_name)}"""
    result += """view_display_type=${sanitize(view_display_type)}"""
    if (player_data != null) result += """player_data=$player_data"""
    return result.joinToString(prefix = "TapPlayerCard{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(card_display_name = "x") keeps all
   * other fields, including unknownFields.
   */
  public fun copy(
    context: TapContext? = this.context,
    card_data: CardData? = this.card_data,
    card_display_name: String = this.card_display_name,
    view_display_type: String = this.view_display_type,
    player_data: PlayerData? = this.player_data,
    unknownFields: ByteString = this.unknownFields,
  ): TapPlayerCard = TapPlayerCard(context, card_data, card_display_name, view_display_type,
      player_data, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapPlayerCard> = object :
        ProtoAdapter<TapPlayerCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapPlayerCard::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapPlayerCard", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapPlayerCard): Int {
        // The size starts from the retained unknown bytes and adds tag, length and payload for
        // each non-default field, using the same conditions as encode. A mismatch would make an
        // enclosing length prefix wrong.
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(2, value.card_data)
        if (value.card_display_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.card_display_name)
        if (value.view_display_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.view_display_type)
        if (value.player_data != null) size +=
            PlayerData.ADAPTER.encodedSizeWithTag(5, value.player_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapPlayerCard) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)
        if (value.card_display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.card_display_name)
        if (value.view_display_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.view_display_type)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 5,
            value.player_data)
        // Unknown bytes are written after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TapPlayerCard) {
        // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first and
        // the tags in descending order therefore yields the same byte order as the forward
        // encoder: tags 1 to 5, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.player_data != null)
            PlayerData.ADAPTER.encodeWithTag(writer, 5, value.player_data)
        if (value.view_display_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.view_display_type)
        if (value.card_display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.card_display_name)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      public override fun decode(reader: ProtoReader): TapPlayerCard {
        var context: TapContext? = null
        var card_data: CardData? = null
        var card_display_name: String = ""
        var view_display_type: String = ""
        var player_data: PlayerData? = null
        // forEachTag reads tags until the end of the message and returns the bytes gathered by
        // readUnknownField. If a tag repeats, plain assignment means the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> card_data = CardData.ADAPTER.decode(reader)
            3 -> card_display_name = ProtoAdapter.STRING.decode(reader)
            4 -> view_display_type = ProtoAdapter.STRING.decode(reader)
            5 -> player_data = PlayerData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapPlayerCard(
          context = context,
          card_data = card_data,
          card_display_name = card_display_name,
          view_display_type = view_display_type,
          player_data = player_data,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each non-null nested message and discards the unknown bytes; both
      // string fields are carried over unchanged.
      public override fun redact(`value`: TapPlayerCard): TapPlayerCard = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The fixed value 0 keeps Java serialization from deriving its own identifier.
    private const val serialVersionUID: Long = 0L
  }
}
