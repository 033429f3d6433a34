/*
 * Models a proto3 message whose only known field is an optional TapContext at tag 1, converted to
 * and from bytes by the companion ADAPTER. A null context is not written, and decoding leaves
 * context null when tag 1 is absent. Any other tag read while decoding is kept in unknownFields
 * and written back on encode, so fields this class does not list survive a decode and re-encode.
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
import okio.ByteString

public class TapDeleteAccount(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapDeleteAccount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use the constructor or copy to make instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(context: TapContext? = this.context, unknownFields: ByteString =
      this.unknownFields): TapDeleteAccount = TapDeleteAccount(context, unknownFields)

  /**
   * Retained unknown bytes count toward equality just like context.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapDeleteAccount) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    return true
  }

  /**
   * Caches the hash in the base class; a computed value of 0 cannot be cached and is recomputed on
   * every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With a null context the list is empty and the result is TapDeleteAccount{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    return result.joinToString(prefix = "TapDeleteAccount{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapDeleteAccount> = object :
        ProtoAdapter<TapDeleteAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapDeleteAccount::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapDeleteAccount", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Uses the same null check as encode, since the sizes must agree byte for byte.
      public override fun encodedSize(`value`: TapDeleteAccount): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapDeleteAccount): Unit {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order to the forward encode because ReverseProtoWriter prepends, giving the same
      // final byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapDeleteAccount): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // A repeated tag 1 replaces the earlier context, and any other tag is copied into
      // unknownFields.
      public override fun decode(reader: ProtoReader): TapDeleteAccount {
        var context: TapContext? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapDeleteAccount(
          context = context,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested context and discards unknown bytes, so no unlisted data is left in the
      // result.
      public override fun redact(`value`: TapDeleteAccount): TapDeleteAccount =
          value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
