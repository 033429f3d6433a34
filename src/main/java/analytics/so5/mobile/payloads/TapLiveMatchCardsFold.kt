/*
 * Models a tap that folds the live match cards as a proto3 message carrying an optional context
 * and a source enum for the button that was used. The companion ADAPTER handles sizing, forward
 * and reverse encoding, decoding and redaction. TOP_BUTTON is both the enum's zero value and the
 * field default, so it is never written. On decode, a source number with no matching constant is
 * kept as an unknown field instead of failing.
 */
package analytics.so5.mobile.payloads

import analytics.so5.mobile.payloads.TapLiveMatchCardsFold.LiveMatchCardsUnfoldSource.TOP_BUTTON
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

/**
 * Tap to fold the Live Match Cards.
 */
public class TapLiveMatchCardsFold(
  context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.TapLiveMatchCardsFold${'$'}LiveMatchCardsUnfoldSource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val source: LiveMatchCardsUnfoldSource = TOP_BUTTON,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapLiveMatchCardsFold, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1; null writes no bytes and is what decode yields when the tag is absent.
   */
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = context

  /**
   * Always throws; use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified parameters keep the current values, including unknownFields.
   */
  public fun copy(
    context: TapContext? = this.context,
    source: LiveMatchCardsUnfoldSource = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): TapLiveMatchCardsFold = TapLiveMatchCardsFold(context, source, unknownFields)

  /**
   * Preserved unknown bytes count toward equality, so an unrecognised source number makes two
   * otherwise equal messages differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapLiveMatchCardsFold) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (source != other.source) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning "not computed"; combines unknownFields,
   * context and source with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + source.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * source is always printed, so a default instance prints as
   * TapLiveMatchCardsFold{source=TOP_BUTTON}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """source=$source"""
    return result.joinToString(prefix = "TapLiveMatchCardsFold{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapLiveMatchCardsFold> = object :
        ProtoAdapter<TapLiveMatchCardsFold>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapLiveMatchCardsFold::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapLiveMatchCardsFold", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // TOP_BUTTON adds nothing; BOTTOM_BUTTON adds the size of tag 2 plus its varint value 1.
      // These rules must match both encode methods.
      override fun encodedSize(value: TapLiveMatchCardsFold): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.source != TOP_BUTTON) size +=
            LiveMatchCardsUnfoldSource.ADAPTER.encodedSizeWithTag(2, value.source)
        return size
      }

      // Forward order: tag 1, then tag 2, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: TapLiveMatchCardsFold) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.source != TOP_BUTTON) LiveMatchCardsUnfoldSource.ADAPTER.encodeWithTag(writer, 2,
            value.source)
        writer.writeBytes(value.unknownFields)
      }

      // Reversed steps for the back-to-front writer, giving the same final byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TapLiveMatchCardsFold) {
        writer.writeBytes(value.unknownFields)
        if (value.source != TOP_BUTTON) LiveMatchCardsUnfoldSource.ADAPTER.encodeWithTag(writer, 2,
            value.source)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // source starts as TOP_BUTTON, so input without tag 2 decodes to the top button.
      override fun decode(reader: ProtoReader): TapLiveMatchCardsFold {
        var context: TapContext? = null
        var source: LiveMatchCardsUnfoldSource = TOP_BUTTON
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            // An unknown number, for example 5, raises EnumConstantNotFoundException rather than
            // ending the decode.
            2 -> try {
              source = LiveMatchCardsUnfoldSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint unknown field under tag 2, so source keeps
              // its earlier value while the number survives re-encoding through unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapLiveMatchCardsFold(
          context = context,
          source = source,
          unknownFields = unknownFields
        )
      }

      // source is kept and context is redacted, but clearing unknownFields also drops any
      // unrecognised source number kept during decode.
      override fun redact(value: TapLiveMatchCardsFold): TapLiveMatchCardsFold = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant carries its wire number in value, which is what the adapter reads and writes.
   */
  public enum class LiveMatchCardsUnfoldSource(
    override val `value`: Int,
  ) : WireEnum {
    TOP_BUTTON(0),
    BOTTOM_BUTTON(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LiveMatchCardsUnfoldSource> = object :
          EnumAdapter<LiveMatchCardsUnfoldSource>(
        LiveMatchCardsUnfoldSource::class, 
        PROTO_3, 
        TOP_BUTTON
      ) {
        // Delegates to the companion lookup; a null result for any number other than 0 or 1 is the
        // case the catch in decode handles.
        override fun fromValue(`value`: Int): LiveMatchCardsUnfoldSource? =
            LiveMatchCardsUnfoldSource.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): LiveMatchCardsUnfoldSource? = when (value) {
        0 -> TOP_BUTTON
        1 -> BOTTOM_BUTTON
        else -> null
      }
    }
  }
}
