/*
 * Holds the event payload for sharing a player appearance as an immutable proto3 message of four
 * optional nested payloads, and converts it to and from bytes through the companion ADAPTER. To
 * serialize, encodedSize and one of two encode paths walk the non-null fields by tag and also
 * write the retained unknown bytes. Decoding reads tags one at a time into locals and builds the
 * instance once the stream ends. equals and hashCode cover the same five values, and the hash is
 * cached after its first computation. redact returns a copy whose nested payloads are redacted by
 * their own adapters.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.payloads.AppearanceData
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
 * Every field is nullable and defaults to null, and a null field is left out of the output
 * entirely. The tag numbers 1 to 4 in the annotations must match the numbers used in ADAPTER, or
 * the reflective and hand-written paths will disagree.
 */
class SharePlayerAppearance(
  @field:WireField(
      tag = 1,
      adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
      tag = 2,
      adapter = "analytics.so5.mobile.payloads.AppearanceData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "appearanceData",
  )
  val appearance_data: AppearanceData? = null,
  @field:WireField(
      tag = 3,
      adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerData",
  )
  val player_data: PlayerData? = null,
  @field:WireField(
      tag = 4,
      adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cardData",
  )
  val card_data: CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharePlayerAppearance, Nothing>(ADAPTER, unknownFields) {

  /**
   * Only the constructor and copy can build instances, because this method throws AssertionError
   * instead of returning a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SharePlayerAppearance) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (appearance_data != other.appearance_data) return false
    if (player_data != other.player_data) return false
    if (card_data != other.card_data) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field holds the cached value, and 0 means it has not been computed
    // yet. A combination that truly hashes to 0 is therefore recomputed on each call, but the
    // result stays the same.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, and a null adds 0. For example, an
      // unknownFields hash of 5 and a context hash of 2 give 5*37+2 = 187 before appearance_data
      // is added.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (appearance_data?.hashCode() ?: 0)
      result = result * 37 + (player_data?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields and unknownFields are left out of the text, so a message with no fields set
    // prints as SharePlayerAppearance{}.
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (appearance_data != null) result += """appearance_data=$appearance_data"""
    if (player_data != null) result += """player_data=$player_data"""
    if (card_data != null) result += """card_data=$card_data"""
    return result.joinToString(prefix = "SharePlayerAppearance{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is not passed keeps this instance's value, including unknownFields. redact
   * relies on this when it replaces all five.
   */
  fun copy(
    context: TapContext? = this.context,
    appearance_data: AppearanceData? = this.appearance_data,
    player_data: PlayerData? = this.player_data,
    card_data: CardData? = this.card_data,
    unknownFields: ByteString = this.unknownFields,
  ): SharePlayerAppearance = SharePlayerAppearance(context, appearance_data, player_data, card_data,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SharePlayerAppearance> = object :
        ProtoAdapter<SharePlayerAppearance>(
      FieldEncoding.LENGTH_DELIMITED, 
      SharePlayerAppearance::class, 
      "type.googleapis.com/analytics.so5.mobile.events.SharePlayerAppearance", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      // The total is the unknown bytes plus the tagged size of each non-null field, which includes
      // tag, length prefix and body. It has to equal what either encode writes.
      override fun encodedSize(`value`: SharePlayerAppearance): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.appearance_data != null) size +=
            AppearanceData.ADAPTER.encodedSizeWithTag(2, value.appearance_data)
        if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(3,
            value.player_data)
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(4, value.card_data)
        return size
      }

      // The forward writer emits fields in ascending tag order and puts the raw unknown bytes
      // last.
      override fun encode(writer: ProtoWriter, `value`: SharePlayerAppearance) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 2,
            value.appearance_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 3,
            value.player_data)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 4, value.card_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in mirror order: unknown bytes
      // first, then tags 4 down to 1. The result is the same byte layout as the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: SharePlayerAppearance) {
        writer.writeBytes(value.unknownFields)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 4, value.card_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 3,
            value.player_data)
        if (value.appearance_data != null) AppearanceData.ADAPTER.encodeWithTag(writer, 2,
            value.appearance_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): SharePlayerAppearance {
        var context: TapContext? = null
        var appearance_data: AppearanceData? = null
        var player_data: PlayerData? = null
        var card_data: CardData? = null
        // forEachTag visits each tag and returns the bytes of every tag passed to
        // readUnknownField. A tag that appears twice keeps the last decoded value, and a tag that
        // never appears leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> appearance_data = AppearanceData.ADAPTER.decode(reader)
            3 -> player_data = PlayerData.ADAPTER.decode(reader)
            4 -> card_data = CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SharePlayerAppearance(
          context = context,
          appearance_data = appearance_data,
          player_data = player_data,
          card_data = card_data,
          unknownFields = unknownFields
        )
      }

      // Each nested payload is redacted by its own adapter, and unknownFields is cleared so
      // unrecognised bytes do not carry into the redacted copy.
      override fun redact(`value`: SharePlayerAppearance): SharePlayerAppearance = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        appearance_data = value.appearance_data?.let(AppearanceData.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
