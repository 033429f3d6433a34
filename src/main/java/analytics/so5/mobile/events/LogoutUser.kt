/*
 * Holds the LogoutUser event message, which declares no fields of its own. Its only state is the
 * unknownFields bytes, which the companion ADAPTER collects while decoding and writes back
 * unchanged while encoding. Equality, hashing and copy all rest on those bytes alone. Instances
 * are built through the constructor or copy, since newBuilder always throws.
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

class LogoutUser(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogoutUser, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutUser) return false
    // Unknown bytes are the only state, so they alone decide equality: an event decoded with extra
    // data never equals a plain LogoutUser().
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LogoutUser{}"

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): LogoutUser = LogoutUser(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogoutUser> = object : ProtoAdapter<LogoutUser>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogoutUser::class, 
      "type.googleapis.com/analytics.so5.mobile.events.LogoutUser", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      // The size is only the retained unknown bytes, so a default instance encodes to zero bytes.
      override fun encodedSize(value: LogoutUser): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogoutUser) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LogoutUser) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogoutUser {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // No tag is known to this type, so every field read is kept as unknown data for
          // re-encoding instead of being lost.
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return LogoutUser(
          unknownFields = unknownFields
        )
      }

      // There is nothing to mask, so redaction only drops the unknown bytes.
      override fun redact(value: LogoutUser): LogoutUser = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
