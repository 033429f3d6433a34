/*
 * Holds one proto3 boolean, active, in an immutable message that the companion ADAPTER converts to
 * and from protobuf bytes. Decoding reads field 1 into a local and keeps every other tag as raw
 * unknown bytes. Encoding writes those bytes back after the flag, so fields this class does not
 * know survive a round trip. The hash is cached in the base message after its first computation.
 */
package analytics.so5.mobile.events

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
 * The OMIT_IDENTITY label means false, the default, is not written, and a message without field 1
 * decodes as false.
 */
public class ToggleGameWeekNotificationSetting(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleGameWeekNotificationSetting, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder here, and calling this throws, so create or change instances through the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleGameWeekNotificationSetting) return false
    if (unknownFields != other.unknownFields) return false
    if (active != other.active) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means "not yet computed", so a hash that happens to equal zero is computed again on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Boolean.hashCode() adds 1231 when active is true and 1237 when it is false.
      result = result * 37 + active.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """active=$active"""
    return result.joinToString(prefix = "ToggleGameWeekNotificationSetting{", separator = ", ", postfix = "}")
  }

  public fun copy(active: Boolean = this.active, unknownFields: ByteString = this.unknownFields):
      ToggleGameWeekNotificationSetting = ToggleGameWeekNotificationSetting(active, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleGameWeekNotificationSetting> = object :
        ProtoAdapter<ToggleGameWeekNotificationSetting>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToggleGameWeekNotificationSetting::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ToggleGameWeekNotificationSetting", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: ToggleGameWeekNotificationSetting): Int {
        var size = value.unknownFields.size
        // For example, active = true with no unknown fields takes 2 bytes: one for the key of
        // field 1 and one for the varint 1. Active = false with no unknown fields takes 0 bytes.
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.active)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ToggleGameWeekNotificationSetting) {
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ToggleGameWeekNotificationSetting) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // places them after field 1. The output matches the forward encoder's.
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
      }

      override fun decode(reader: ProtoReader): ToggleGameWeekNotificationSetting {
        var active: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleGameWeekNotificationSetting(
          active = active,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and active is kept because its WireField has no
      // redaction flag.
      override fun redact(value: ToggleGameWeekNotificationSetting): ToggleGameWeekNotificationSetting = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
