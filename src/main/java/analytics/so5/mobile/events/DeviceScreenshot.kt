/*
 * Models a protobuf message holding one Screen value at tag 1, plus unrecognized fields kept from
 * decoding. ADAPTER skips the field when it equals UNKNOWN_SCREEN, the proto3 default, and
 * otherwise encodes it through Screen.ADAPTER. Decoding starts from that default and replaces it
 * when tag 1 arrives. A tag 1 number that Screen cannot map is stored among the unknown fields
 * instead of being dropped, so re-encoding writes it back.
 */
package analytics.so5.mobile.events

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

public class DeviceScreenshot(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.nouns.Screen#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val screen: Screen = Screen.UNKNOWN_SCREEN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceScreenshot, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(screen: Screen = this.screen, unknownFields: ByteString = this.unknownFields):
      DeviceScreenshot = DeviceScreenshot(screen, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceScreenshot) return false
    if (unknownFields != other.unknownFields) return false
    if (screen != other.screen) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in the base class field; 0 marks it as not yet
    // computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """screen=$screen"""
    return result.joinToString(prefix = "DeviceScreenshot{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceScreenshot> = object : ProtoAdapter<DeviceScreenshot>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceScreenshot::class, 
      "type.googleapis.com/analytics.so5.mobile.events.DeviceScreenshot", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      public override fun encodedSize(`value`: DeviceScreenshot): Int {
        var size = value.unknownFields.size
        // Only a non-default screen adds to the size, so a default instance with no unknown fields
        // encodes to zero bytes.
        if (value.screen != Screen.UNKNOWN_SCREEN) size +=
            Screen.ADAPTER.encodedSizeWithTag(1, value.screen)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceScreenshot) {
        if (value.screen != Screen.UNKNOWN_SCREEN) Screen.ADAPTER.encodeWithTag(writer, 1,
            value.screen)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceScreenshot) {
        // The reverse writer prepends, so the unknown bytes written here end up after the screen
        // field, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.screen != Screen.UNKNOWN_SCREEN) Screen.ADAPTER.encodeWithTag(writer, 1,
            value.screen)
      }

      public override fun decode(reader: ProtoReader): DeviceScreenshot {
        var screen: Screen = Screen.UNKNOWN_SCREEN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              screen = Screen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceScreenshot(
          screen = screen,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps screen and drops only the unknown bytes, including any unmapped screen
      // number stored there.
      public override fun redact(`value`: DeviceScreenshot): DeviceScreenshot = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
