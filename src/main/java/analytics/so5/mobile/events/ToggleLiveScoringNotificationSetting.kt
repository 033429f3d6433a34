/*
 * Carries a single boolean flag, active, as a proto3 message that ADAPTER serializes to and from
 * protobuf. The decoder walks the tags, keeps field 1 and buffers anything else as unknown bytes.
 * Those bytes are re-emitted on encode and counted by equals, hashCode and copy. toString and
 * redact exclude them.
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
 * The default false is the proto3 identity value, so it is left out of the encoded bytes and is
 * what a missing field decodes to.
 */
public class ToggleLiveScoringNotificationSetting(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleLiveScoringNotificationSetting, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleLiveScoringNotificationSetting) return false
    // Unknown bytes are compared first. Two messages with the same flag but different unknown
    // fields are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (active != other.active) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base message, and zero means the hash has not been computed
    // yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + active.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only active is printed; unknown bytes never appear in the text. A true flag gives
    // "ToggleLiveScoringNotificationSetting{active=true}".
    result += """active=$active"""
    return result.joinToString(prefix = "ToggleLiveScoringNotificationSetting{", separator = ", ", postfix = "}")
  }

  /**
   * Each omitted argument keeps the current value. copy(active = false) therefore keeps any
   * unknown bytes while flipping the flag.
   */
  public fun copy(active: Boolean = this.active, unknownFields: ByteString = this.unknownFields):
      ToggleLiveScoringNotificationSetting = ToggleLiveScoringNotificationSetting(active,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleLiveScoringNotificationSetting> = object :
        ProtoAdapter<ToggleLiveScoringNotificationSetting>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToggleLiveScoringNotificationSetting::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ToggleLiveScoringNotificationSetting", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: ToggleLiveScoringNotificationSetting): Int {
        var size = value.unknownFields.size
        // The flag adds bytes only when true, and then exactly 2: one key byte and one varint
        // byte.
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.active)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ToggleLiveScoringNotificationSetting) {
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ToggleLiveScoringNotificationSetting) {
        // The buffer grows backwards, so emitting the unknown bytes before field 1 yields the same
        // order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
      }

      override fun decode(reader: ProtoReader): ToggleLiveScoringNotificationSetting {
        var active: Boolean = false
        // forEachTag runs the block once per field and returns the bytes set aside by
        // readUnknownField as the unknown-field ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleLiveScoringNotificationSetting(
          active = active,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps active, which has no redaction flag, and clears only the unknown bytes.
      override
          fun redact(value: ToggleLiveScoringNotificationSetting): ToggleLiveScoringNotificationSetting =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
