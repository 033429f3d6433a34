/*
 * Holds the OpenPushNotification event message, which has no declared fields and carries only
 * unrecognised wire data in unknownFields. The companion ADAPTER fills those bytes on decode and
 * writes them back verbatim on encode. Equality, the hash and copy depend on nothing else.
 * newBuilder always throws, so new values come from the constructor or copy.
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

class OpenPushNotification(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpenPushNotification, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpenPushNotification) return false
    // Two instances are equal exactly when their unknown bytes match. A default instance therefore
    // differs from one decoded with leftover fields.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "OpenPushNotification{}"

  /**
   * This always throws an AssertionError. Callers must use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): OpenPushNotification =
      OpenPushNotification(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpenPushNotification> = object :
        ProtoAdapter<OpenPushNotification>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpenPushNotification::class, 
      "type.googleapis.com/analytics.so5.mobile.events.OpenPushNotification", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: OpenPushNotification): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OpenPushNotification) {
        // The unknown bytes are written as raw bytes with no tag or length of their own, because
        // they already contain their original tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OpenPushNotification) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OpenPushNotification {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Each tag read is kept as an unknown field, and endMessageAndGetUnknownFields then
          // returns all of them together.
          reader.readUnknownField(tag)
        }
        // This must run after nextTag returns -1, and it uses the token from beginMessage to close
        // this same message.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return OpenPushNotification(
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown bytes, because no declared field exists to mask.
      override fun redact(value: OpenPushNotification): OpenPushNotification = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
