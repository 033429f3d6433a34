/*
 * Models an analytics event that declares no fields, so its only content is unknownFields: bytes
 * kept from decoding and written back out unchanged on encoding. The companion ADAPTER does all
 * serialization. encodedSize and both encode overloads emit just those bytes, decode gathers every
 * tag it reads into them, and redact drops them. Equality, hashing and copy all depend on
 * unknownFields alone.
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

class ShareReferralQRCode : Message<ShareReferralQRCode, Nothing> {
  constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

  /**
   * This always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareReferralQRCode) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ShareReferralQRCode{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ShareReferralQRCode =
      ShareReferralQRCode(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShareReferralQRCode> = object :
        ProtoAdapter<ShareReferralQRCode>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareReferralQRCode::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ShareReferralQRCode", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: ShareReferralQRCode): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShareReferralQRCode) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ShareReferralQRCode) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ShareReferralQRCode {
        // Every tag falls to the else branch, so each field in the input is kept as unknown bytes
        // and re-emitted verbatim by encode. Input with no tags yields an empty unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareReferralQRCode(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown bytes, so the result equals ShareReferralQRCode() and
      // encodes to zero bytes.
      override fun redact(value: ShareReferralQRCode): ShareReferralQRCode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
