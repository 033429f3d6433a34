/*
 * Holds a proto3 analytics payload made of a success flag and an error string, and converts it to
 * and from protobuf bytes through the companion ADAPTER, which the Message base class receives at
 * construction. A field at its default (false or empty string) is left out when encoding, and
 * decode starts from those same defaults, so a default field and an absent one read back equal.
 * Tags the adapter does not know are kept as raw unknownFields bytes and written after the known
 * fields, so they survive a decode and re-encode.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TapConfirmDeleteAccount(
  /**
   * if the deletion of account was proceeded (`true`) or there's an error (`false`)
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val success: Boolean = false,
  /**
   * error (if `success = false`)
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val error: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapConfirmDeleteAccount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapConfirmDeleteAccount) return false
    // Retained unknown bytes take part in equality, so two messages with the same success and
    // error but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (error != other.error) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
    // hash really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + error.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out unknownFields and passes error through sanitize before printing.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "TapConfirmDeleteAccount{", separator = ", ", postfix = "}")
  }

  public fun copy(
    success: Boolean = this.success,
    error: String = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): TapConfirmDeleteAccount = TapConfirmDeleteAccount(success, error, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TapConfirmDeleteAccount> = object :
        ProtoAdapter<TapConfirmDeleteAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapConfirmDeleteAccount::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapConfirmDeleteAccount", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must match encode byte for byte; for example, success = true with an empty error and no
      // unknown fields adds 2 bytes (a one-byte key for tag 1 plus a one-byte varint) to 0, giving
      // 2.
      public override fun encodedSize(`value`: TapConfirmDeleteAccount): Int {
        var size = value.unknownFields.size
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapConfirmDeleteAccount) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so calling the steps in reverse
      // produces the same byte order as the forward encode: tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapConfirmDeleteAccount) {
        writer.writeBytes(value.unknownFields)
        if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      public override fun decode(reader: ProtoReader): TapConfirmDeleteAccount {
        var success: Boolean = false
        var error: String = ""
        // If a tag repeats, the last value read wins; forEachTag returns the bytes of every tag
        // sent to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapConfirmDeleteAccount(
          success = success,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; success and error are copied unchanged.
      public override fun redact(`value`: TapConfirmDeleteAccount): TapConfirmDeleteAccount =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
