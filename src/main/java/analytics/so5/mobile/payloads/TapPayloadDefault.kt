/*
 * Represents a tap event that carries only an optional TapContext, as a proto3 message handled by
 * the companion ADAPTER. A null context is omitted when encoding and is also what decode starts
 * from, so an empty payload decodes to TapPayloadDefault(). Any tag other than 1 is kept as raw
 * bytes in unknownFields, which take part in equals, hashCode and re-encoding but are dropped by
 * redact.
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

public class TapPayloadDefault(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapPayloadDefault, Nothing>(ADAPTER, unknownFields) {
  /**
   * Omitted arguments keep the current context and unknown bytes.
   */
  public fun copy(context: TapContext? = this.context, unknownFields: ByteString =
      this.unknownFields): TapPayloadDefault = TapPayloadDefault(context, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapPayloadDefault) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    return true
  }

  /**
   * Hash is cached in the inherited field, with 0 meaning not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no context the output is just TapPayloadDefault{}.
    if (context != null) result += """context=$context"""
    return result.joinToString(prefix = "TapPayloadDefault{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapPayloadDefault> = object : ProtoAdapter<TapPayloadDefault>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapPayloadDefault::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapPayloadDefault", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must agree with encode: the unknown bytes plus the tagged context when present.
      override fun encodedSize(`value`: TapPayloadDefault): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TapPayloadDefault) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes go first here to end up after the context.
      override fun encode(writer: ReverseProtoWriter, `value`: TapPayloadDefault) {
        writer.writeBytes(value.unknownFields)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapPayloadDefault {
        var context: TapContext? = null
        // Tag 1 sets the context, with a later occurrence replacing an earlier one, and other tags
        // are collected as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapPayloadDefault(
          context = context,
          unknownFields = unknownFields
        )
      }

      // Keeps the structure but redacts the nested context and removes unknown bytes.
      override fun redact(`value`: TapPayloadDefault): TapPayloadDefault = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
