/*
 * Models a tap payload that bundles three optional nested messages, a TapContext, a CardData and a
 * PlayerData, and provides the adapter that serialises it. Each nested value is encoded, sized,
 * decoded and redacted by delegating to that type's own ADAPTER under tags 1, 2 and 3. Changes to
 * a nested type's wire form therefore pass through without edits here. A null field stands for
 * absence: it is skipped on output and stays null when its tag is missing on input. Unknown tags
 * are captured into unknownFields and written back after the known fields.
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
 * The JSON names cardData and playerData differ from the Kotlin property names, so JSON handling
 * driven by the WireField annotations sees the camel-case form.
 */
public class TapComposeTeamPlayerDetails(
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
    adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playerData",
  )
  public val player_data: PlayerData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapComposeTeamPlayerDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapComposeTeamPlayerDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (card_data != other.card_data) return false
    if (player_data != other.player_data) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null nested values contribute 0. Each step multiplies the running result by 37, so the
      // same value placed in a different field yields a different hash.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      result = result * 37 + (player_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a message with nothing set prints as
    // TapComposeTeamPlayerDetails{}.
    if (context != null) result += """context=$context"""
    if (card_data != null) result += """card_data=$card_data"""
    if (player_data != null) result += """player_data=$player_data"""
    return result.joinToString(prefix = "TapComposeTeamPlayerDetails{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    context: TapContext? = this.context,
    card_data: CardData? = this.card_data,
    player_data: PlayerData? = this.player_data,
    unknownFields: ByteString = this.unknownFields,
  ): TapComposeTeamPlayerDetails = TapComposeTeamPlayerDetails(context, card_data, player_data,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapComposeTeamPlayerDetails> = object :
        ProtoAdapter<TapComposeTeamPlayerDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapComposeTeamPlayerDetails::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapComposeTeamPlayerDetails", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapComposeTeamPlayerDetails): Int {
        var size = value.unknownFields.size
        // Each present nested message is sized through its own adapter together with tag 1, 2 or
        // 3, so this total stays in step with what encode writes for the same fields.
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(2, value.card_data)
        if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(3,
            value.player_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapComposeTeamPlayerDetails) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 3, value.player_data)
        writer.writeBytes(value.unknownFields)
      }

      // Written in descending tag order, 3 then 2 then 1, because the reverse writer prepends; the
      // resulting bytes match the forward encoder's 1, 2, 3 order.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapComposeTeamPlayerDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 3, value.player_data)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 2, value.card_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      public override fun decode(reader: ProtoReader): TapComposeTeamPlayerDetails {
        var context: TapContext? = null
        var card_data: CardData? = null
        var player_data: PlayerData? = null
        // Each nested decode is delegated to that type's adapter; a tag seen again is decoded anew
        // and replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> card_data = CardData.ADAPTER.decode(reader)
            3 -> player_data = PlayerData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapComposeTeamPlayerDetails(
          context = context,
          card_data = card_data,
          player_data = player_data,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present nested message through its own adapter, then clears
      // this message's unknown bytes; null fields stay null.
      public override fun redact(`value`: TapComposeTeamPlayerDetails):
          TapComposeTeamPlayerDetails = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
