/*
 * Models a tap that toggles the portfolio view as an immutable proto3 message with an optional tap
 * context and a view display type string. Its companion `ADAPTER` sizes, encodes, decodes and
 * redacts the message. Both encoders leave out a null context and an empty display type. `decode`
 * keeps tags it does not recognise so that re-encoding writes them back, and `hashCode` is cached
 * on first use.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The properties are read-only, and updated instances come from `copy`.
 */
class TapTogglePortfolioView(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "viewDisplayType",
  )
  val view_display_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapTogglePortfolioView, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists here, so this always throws; callers use `copy` instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    context: TapContext? = this.context,
    view_display_type: String = this.view_display_type,
    unknownFields: ByteString = this.unknownFields,
  ):
      TapTogglePortfolioView = TapTogglePortfolioView(context, view_display_type, unknownFields)

  /**
   * Preserved unknown bytes take part in equality along with `context` and `view_display_type`.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapTogglePortfolioView) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (view_display_type != other.view_display_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is stored in the inherited field, and 0 marks it as not computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + view_display_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null context is left out of the text, while the display type is always listed after
    // passing through `sanitize`.
    if (context != null) result += """context=$context"""
    result += """view_display_type=${sanitize(view_display_type)}"""
    return result.joinToString(prefix = "TapTogglePortfolioView{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapTogglePortfolioView> = object : ProtoAdapter<TapTogglePortfolioView>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapTogglePortfolioView::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapTogglePortfolioView", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Example: a `view_display_type` of 4 ASCII characters adds 6 bytes (1 key byte, 1 length
      // byte and 4 data bytes).
      override fun encodedSize(value: TapTogglePortfolioView): Int {
        var size = value.unknownFields.size
        // Proto3 omits fields that hold their default value.
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.view_display_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.view_display_type)
        return size
      }

      // Tags are written in order 1 then 2, with the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: TapTogglePortfolioView) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.view_display_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.view_display_type)
        writer.writeBytes(value.unknownFields)
      }

      // The calls run in reverse order because this writer builds its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: TapTogglePortfolioView) {
        writer.writeBytes(value.unknownFields)
        if (value.view_display_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.view_display_type)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // The defaults match the constructor's, and a repeated tag keeps the last value read.
      override fun decode(reader: ProtoReader): TapTogglePortfolioView {
        var context: TapContext? = null
        var view_display_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> view_display_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapTogglePortfolioView(
          context = context,
          view_display_type = view_display_type,
          unknownFields = unknownFields
        )
      }

      // The context is redacted by its own adapter and unknown bytes are removed, while
      // `view_display_type` is kept as it is.
      override fun redact(value: TapTogglePortfolioView): TapTogglePortfolioView = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
