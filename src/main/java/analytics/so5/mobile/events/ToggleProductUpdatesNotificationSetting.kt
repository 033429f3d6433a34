/*
 * Wraps one boolean, active, as a proto3 message. The companion ADAPTER sizes it, writes it
 * forward or in reverse, reads it back and redacts it. Reading stores field 1 in a local before
 * construction and collects every other tag as unknown bytes. Writing puts those bytes after the
 * flag, so unknown data survives decode and re-encode. The hash code is computed lazily and stored
 * in the base message.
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
 * Because the label is OMIT_IDENTITY, a false flag produces no bytes at all, and absence on the
 * wire reads back as false.
 */
public class ToggleProductUpdatesNotificationSetting(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleProductUpdatesNotificationSetting, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws unconditionally; new values come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleProductUpdatesNotificationSetting) return false
    // Equality also requires identical unknown bytes, not just the same active value.
    if (unknownFields != other.unknownFields) return false
    if (active != other.active) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero cache means not yet computed. A hash that really is zero is therefore recomputed each
    // time rather than stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      // With active true and empty unknown fields, the result is the empty ByteString's hash times
      // 37 plus 1231.
      result = result * 37 + active.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """active=$active"""
    return result.joinToString(prefix = "ToggleProductUpdatesNotificationSetting{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this instance's values, so the unknown bytes carry over unless
   * replaced.
   */
  public fun copy(active: Boolean = this.active, unknownFields: ByteString = this.unknownFields):
      ToggleProductUpdatesNotificationSetting =
      ToggleProductUpdatesNotificationSetting(active, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleProductUpdatesNotificationSetting> = object :
        ProtoAdapter<ToggleProductUpdatesNotificationSetting>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToggleProductUpdatesNotificationSetting::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ToggleProductUpdatesNotificationSetting", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: ToggleProductUpdatesNotificationSetting): Int {
        var size = value.unknownFields.size
        // The size must equal exactly what encode writes. Both skip field 1 when active is false,
        // so a false flag with no unknown fields has size 0.
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.active)
        return size
      }

      override
          fun encode(writer: ProtoWriter, value: ToggleProductUpdatesNotificationSetting): Unit {
        // Field 1 is written before the unknown bytes, and a false flag writes nothing for it.
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
        writer.writeBytes(value.unknownFields)
      }

      override
          fun encode(writer: ReverseProtoWriter, value: ToggleProductUpdatesNotificationSetting):
          Unit {
        // The reverse writer prepends, so the unknown bytes written here end up after field 1 in
        // the final output.
        writer.writeBytes(value.unknownFields)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
      }

      override fun decode(reader: ProtoReader): ToggleProductUpdatesNotificationSetting {
        // Starts at false so that a message without tag 1 yields the proto3 default. A repeated
        // tag 1 leaves the last value read.
        var active: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleProductUpdatesNotificationSetting(
          active = active,
          unknownFields = unknownFields
        )
      }

      override
          // Returns a copy that keeps active and drops the unknown bytes, since no field is marked
          // for redaction.
          fun redact(value: ToggleProductUpdatesNotificationSetting): ToggleProductUpdatesNotificationSetting =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used when instances go through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
