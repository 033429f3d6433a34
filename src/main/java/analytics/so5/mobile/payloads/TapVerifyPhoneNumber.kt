/*
 * Holds the outcome of a phone-number verification tap: an optional tap context, a success flag
 * and an error text. Its Wire ProtoAdapter sizes, encodes, decodes and redacts it as a proto3
 * message. A field left at its default (null context, false, empty string) is skipped on the wire,
 * and decode restores it as that default. Tags the adapter does not know are kept in unknownFields
 * and written back out, so re-encoding preserves them. Instances are immutable, so changes go
 * through copy.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

class TapVerifyPhoneNumber(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val success: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val error: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapVerifyPhoneNumber, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so modified instances must come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    context: TapContext? = this.context,
    success: Boolean = this.success,
    error: String = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): TapVerifyPhoneNumber = TapVerifyPhoneNumber(context, success, error, unknownFields)

  /**
   * Retained unknown bytes take part in equality, so two messages with the same three fields but
   * different unknownFields are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapVerifyPhoneNumber) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (success != other.success) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
   * computed. A message whose combined hash is exactly 0 is therefore recomputed on each call.
   * Fields are folded in declaration order with multiplier 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + success.hashCode()
      result = result * 37 + error.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only context is dropped when null, while success and error always appear, and error passes
   * through sanitize. For example, null context, true and "timeout" give
   * TapVerifyPhoneNumber{success=true, error=timeout}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """success=$success"""
    result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "TapVerifyPhoneNumber{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapVerifyPhoneNumber> = object :
        ProtoAdapter<TapVerifyPhoneNumber>(
      FieldEncoding.LENGTH_DELIMITED,
      TapVerifyPhoneNumber::class,
      "type.googleapis.com/analytics.so5.mobile.payloads.TapVerifyPhoneNumber",
      Syntax.PROTO_3,
      null,
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // The size must match what encode writes, because the enclosing writer uses it for this
      // message's length prefix. For example, success=true alone costs 2 bytes: one key byte for
      // tag 2 as a varint and one byte for the bool.
      public override fun encodedSize(`value`: TapVerifyPhoneNumber): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.success)
        if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
        return size
      }

      // Fields are written in ascending tag order, then the unknown bytes are appended after them.
      public override fun encode(writer: ProtoWriter, `value`: TapVerifyPhoneNumber) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.success)
        if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output back to front, so the steps run in mirror order to
      // yield the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapVerifyPhoneNumber) {
        writer.writeBytes(value.unknownFields)
        if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.success)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // The locals start at the proto3 defaults, so absent tags decode as defaults. If a tag
      // repeats, the later value overwrites the earlier one. forEachTag returns the bytes gathered
      // by readUnknownField as unknownFields.
      public override fun decode(reader: ProtoReader): TapVerifyPhoneNumber {
        var context: TapContext? = null
        var success: Boolean = false
        var error: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> success = ProtoAdapter.BOOL.decode(reader)
            3 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapVerifyPhoneNumber(
          context = context,
          success = success,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Context is redacted through its own adapter and unknown bytes are dropped, while success
      // and error are kept unchanged.
      public override fun redact(`value`: TapVerifyPhoneNumber): TapVerifyPhoneNumber =
          value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
