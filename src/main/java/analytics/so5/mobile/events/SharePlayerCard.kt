/*
 * Holds the event payload for sharing a player card: an immutable proto3 message with three
 * optional nested payloads and retained unknown bytes. The companion ADAPTER sizes, writes, reads
 * and redacts it. Encoding visits only non-null fields, keyed by tags 1 to 3. Decoding collects
 * fields into locals until the stream ends and then constructs the message. Equality, hashing and
 * text form all use the same field set, and the hash is cached once computed.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.payloads.CardData
import analytics.so5.mobile.payloads.PlayerData
import analytics.so5.mobile.payloads.TapContext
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
 * Tags here differ from the appearance event: player_data is 2 and card_data is 3. Any change must
 * keep the annotations and the numbers in ADAPTER matched.
 */
class SharePlayerCard(
  @field:WireField(
      tag = 1,
      adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
      tag = 2,
      adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerData",
  )
  val player_data: PlayerData? = null,
  @field:WireField(
      tag = 3,
      adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cardData",
  )
  val card_data: CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharePlayerCard, Nothing>(ADAPTER, unknownFields) {

  /**
   * Instances come only from the constructor or copy, because asking for a builder throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SharePlayerCard) return false
    // Differing unrecognised bytes make two otherwise identical messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (player_data != other.player_data) return false
    if (card_data != other.card_data) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 is read as not yet computed, so the fields are combined again until a
    // non-zero result is cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 3 with context null gives 3*37+0 = 111. player_data
      // and card_data are then added in the same way.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (player_data?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null known fields appear in the output, and unknown bytes are never printed.
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (player_data != null) result += """player_data=$player_data"""
    if (card_data != null) result += """card_data=$card_data"""
    return result.joinToString(prefix = "SharePlayerCard{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not passed fall back to the current values, so a partial copy keeps the
   * unknown bytes unless they are replaced.
   */
  fun copy(
    context: TapContext? = this.context,
    player_data: PlayerData? = this.player_data,
    card_data: CardData? = this.card_data,
    unknownFields: ByteString = this.unknownFields,
  ): SharePlayerCard = SharePlayerCard(context, player_data, card_data, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SharePlayerCard> = object : ProtoAdapter<SharePlayerCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      SharePlayerCard::class, 
      "type.googleapis.com/analytics.so5.mobile.events.SharePlayerCard", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      // Each non-null field adds its tag, length prefix and body to the size of the unknown bytes.
      // This count must match what the encoders write.
      override fun encodedSize(`value`: SharePlayerCard): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.player_data != null) size +=
            PlayerData.ADAPTER.encodedSizeWithTag(2, value.player_data)
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(3, value.card_data)
        return size
      }

      // Fields go out in ascending tag order, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: SharePlayerCard) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2,
            value.player_data)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward, so writing unknown bytes and then
      // tags 3, 2 and 1 produces the forward byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: SharePlayerCard) {
        writer.writeBytes(value.unknownFields)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2,
            value.player_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): SharePlayerCard {
        var context: TapContext? = null
        var player_data: PlayerData? = null
        var card_data: CardData? = null
        // Tags outside 1 to 3 are kept through readUnknownField and returned by forEachTag. A
        // repeated known tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> player_data = PlayerData.ADAPTER.decode(reader)
            3 -> card_data = CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SharePlayerCard(
          context = context,
          player_data = player_data,
          card_data = card_data,
          unknownFields = unknownFields
        )
      }

      // Each nested payload goes through its own adapter's redact, and the unknown bytes are
      // dropped from the copy.
      override fun redact(`value`: SharePlayerCard): SharePlayerCard = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
