/*
 * Models a protobuf message with no declared fields, so an instance holds only the unrecognized
 * bytes it was decoded with. ADAPTER reads every tag into that byte string, writes it back
 * unchanged on encode, and reports its length as the encoded size. Equality, hashing and copying
 * depend only on those bytes, so two instances built with defaults are equal.
 */
package analytics.so5.mobile.events

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class CompleteTutorial(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CompleteTutorial, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): CompleteTutorial =
      CompleteTutorial(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteTutorial) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "CompleteTutorial{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompleteTutorial> = object :
        ProtoAdapter<CompleteTutorial>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteTutorial::class, 
      "type.googleapis.com/analytics.so5.mobile.events.CompleteTutorial", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      public override fun encodedSize(`value`: CompleteTutorial): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CompleteTutorial) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CompleteTutorial) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CompleteTutorial {
        // Every tag is treated as unknown and kept, so fields this class does not declare survive
        // a decode-then-encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return CompleteTutorial(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all retained bytes, so a redacted instance encodes to zero bytes.
      public override fun redact(`value`: CompleteTutorial): CompleteTutorial = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
