/*
 * Models a protobuf message holding one boolean, failed, at tag 1, plus any unrecognized fields
 * read during decoding. ADAPTER writes the flag only when it is true, since false is the proto3
 * default and stays off the wire, and then appends the retained unknown bytes. Decoding starts
 * from false and overwrites it when tag 1 appears, so a missing tag and an explicit false decode
 * to equal objects.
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

public class ConfirmEmail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val failed: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfirmEmail, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(failed: Boolean = this.failed, unknownFields: ByteString = this.unknownFields):
      ConfirmEmail = ConfirmEmail(failed, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmEmail) return false
    if (unknownFields != other.unknownFields) return false
    if (failed != other.failed) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is stored in the base class field, with 0 meaning not yet computed; a hash that
    // happens to be 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + failed.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """failed=$failed"""
    return result.joinToString(prefix = "ConfirmEmail{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmEmail> = object : ProtoAdapter<ConfirmEmail>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmEmail::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ConfirmEmail", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      public override fun encodedSize(`value`: ConfirmEmail): Int {
        var size = value.unknownFields.size
        // A true flag adds two bytes, one for tag 1 and one for the value; false adds nothing, so
        // failed false with no unknown fields gives size 0.
        if (value.failed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.failed)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ConfirmEmail) {
        if (value.failed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.failed)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ConfirmEmail) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // places them after the flag, matching the forward encode's byte order.
        writer.writeBytes(value.unknownFields)
        if (value.failed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.failed)
      }

      public override fun decode(reader: ProtoReader): ConfirmEmail {
        var failed: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> failed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmEmail(
          failed = failed,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: ConfirmEmail): ConfirmEmail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
