/*
 * Holds a proto3 payload that pairs a Screen and a Dialog enum value, and converts it to and from
 * protobuf bytes through the companion ADAPTER. A field equal to its UNKNOWN_ default constant is
 * not written, and decode starts from those defaults, so an absent field reads back as the
 * default. Unknown tags are kept as raw unknownFields and written after the known fields. An enum
 * number with no matching constant does not fail decoding: the field keeps its default and the raw
 * number is stored among the unknown fields, so re-encoding emits it again.
 */
package analytics.so5.mobile.payloads

import analytics.so5.mobile.nouns.Dialog
import analytics.so5.mobile.nouns.Screen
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
 * Gives a "context" for a tap event using screen + dialog name
 */
public class TapContext(
  @WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.nouns.Screen#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val screen: Screen = Screen.UNKNOWN_SCREEN,
  @WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.nouns.Dialog#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val dialog: Dialog = Dialog.UNKNOWN_DIALOG,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapContext, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapContext) return false
    // Unknown fields count toward equality, including enum numbers that were kept because no
    // constant matched.
    if (unknownFields != other.unknownFields) return false
    if (screen != other.screen) return false
    if (dialog != other.dialog) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 marks it as not yet computed, so a hash of
    // exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen.hashCode()
      result = result * 37 + dialog.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only screen and dialog; unknownFields, including any preserved unrecognised enum
   * numbers, are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """screen=$screen"""
    result += """dialog=$dialog"""
    return result.joinToString(prefix = "TapContext{", separator = ", ", postfix = "}")
  }

  public fun copy(
    screen: Screen = this.screen,
    dialog: Dialog = this.dialog,
    unknownFields: ByteString = this.unknownFields,
  ): TapContext = TapContext(screen, dialog, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TapContext> = object : ProtoAdapter<TapContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapContext::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapContext", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapContext): Int {
        var size = value.unknownFields.size
        // Identity comparison is enough here because enum constants are singletons; any screen
        // other than UNKNOWN_SCREEN adds its key and varint size.
        if (value.screen !== Screen.UNKNOWN_SCREEN) size +=
            Screen.ADAPTER.encodedSizeWithTag(1, value.screen)
        if (value.dialog !== Dialog.UNKNOWN_DIALOG) size +=
            Dialog.ADAPTER.encodedSizeWithTag(2, value.dialog)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapContext) {
        if (value.screen !== Screen.UNKNOWN_SCREEN) Screen.ADAPTER.encodeWithTag(writer, 1,
            value.screen)
        if (value.dialog !== Dialog.UNKNOWN_DIALOG) Dialog.ADAPTER.encodeWithTag(writer, 2,
            value.dialog)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end, so writing the unknown bytes first and
      // tag 1 last gives the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapContext) {
        writer.writeBytes(value.unknownFields)
        if (value.dialog !== Dialog.UNKNOWN_DIALOG) Dialog.ADAPTER.encodeWithTag(writer, 2,
            value.dialog)
        if (value.screen !== Screen.UNKNOWN_SCREEN) Screen.ADAPTER.encodeWithTag(writer, 1,
            value.screen)
      }

      public override fun decode(reader: ProtoReader): TapContext {
        var screen: Screen = Screen.UNKNOWN_SCREEN
        var dialog: Dialog = Dialog.UNKNOWN_DIALOG
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number has no Screen constant, screen stays as it was and the number is
            // re-added as a tag 1 VARINT unknown field rather than dropped.
            1 -> try {
              screen = Screen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for Dialog: an unmatched number leaves dialog unchanged and is kept
            // under tag 2 so a re-encode still carries it.
            2 -> try {
              dialog = Dialog.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapContext(
          screen = screen,
          dialog = dialog,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields also discards any preserved unrecognised enum numbers; screen and
      // dialog are kept as they are.
      public override fun redact(`value`: TapContext): TapContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
