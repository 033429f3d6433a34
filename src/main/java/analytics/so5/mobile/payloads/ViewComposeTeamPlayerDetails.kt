/*
 * Carries an analytics event payload made of two optional nested messages, card data under tag 1
 * and player data under tag 2, plus the raw bytes of any tags it does not recognise. Values are
 * immutable and are changed through copy. The companion ADAPTER sizes, writes and reads the
 * protobuf wire form. It keeps unknown tags, so a decode followed by an encode passes them
 * through, and its redaction descends into both nested parts.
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

class ViewComposeTeamPlayerDetails(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardData",
  )
  val card_data: CardData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playerData",
  )
  val player_data: PlayerData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewComposeTeamPlayerDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewComposeTeamPlayerDetails) return false
    // Unknown bytes count here, so two values with equal fields but different unrecognised tags
    // still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (card_data != other.card_data) return false
    if (player_data != other.player_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // result that is itself 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 plus the field's hash, with null counting as 0.
      result = result * 37 + (card_data?.hashCode() ?: 0)
      result = result * 37 + (player_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so a value with neither field prints as
    // ViewComposeTeamPlayerDetails{}.
    if (card_data != null) result += """card_data=$card_data"""
    if (player_data != null) result += """player_data=$player_data"""
    return result.joinToString(prefix = "ViewComposeTeamPlayerDetails{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_data: CardData? = this.card_data,
    player_data: PlayerData? = this.player_data,
    unknownFields: ByteString = this.unknownFields,
  ): ViewComposeTeamPlayerDetails = ViewComposeTeamPlayerDetails(card_data, player_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewComposeTeamPlayerDetails> = object : ProtoAdapter<ViewComposeTeamPlayerDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ViewComposeTeamPlayerDetails::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.ViewComposeTeamPlayerDetails", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Must agree with what encode writes: the unknown bytes plus each present field with its tag
      // and length prefix.
      override fun encodedSize(value: ViewComposeTeamPlayerDetails): Int {
        var size = value.unknownFields.size
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(1, value.card_data)
        if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(2, value.player_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ViewComposeTeamPlayerDetails) {
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 1, value.card_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2, value.player_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run backwards to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ViewComposeTeamPlayerDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 2, value.player_data)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 1, value.card_data)
      }

      override fun decode(reader: ProtoReader): ViewComposeTeamPlayerDetails {
        var card_data: CardData? = null
        var player_data: PlayerData? = null
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField;
        // a repeated tag replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_data = CardData.ADAPTER.decode(reader)
            2 -> player_data = PlayerData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ViewComposeTeamPlayerDetails(
          card_data = card_data,
          player_data = player_data,
          unknownFields = unknownFields
        )
      }

      // Null parts stay null, present ones are redacted by their own adapters, and unknown bytes
      // are cleared.
      override fun redact(value: ViewComposeTeamPlayerDetails): ViewComposeTeamPlayerDetails = value.copy(
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
