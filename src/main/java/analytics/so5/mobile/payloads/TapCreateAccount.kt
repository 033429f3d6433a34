/*
 * Models a proto3 message with an optional TapContext at tag 1 and a Source enum at tag 2, and
 * converts it to and from bytes through the companion ADAPTER. Encoding skips each field that
 * holds its default (null context, Source.UNKNOWN), so decoding starts from those same defaults
 * for any absent tag. Decoding sends tags 1 and 2 to the nested adapters and keeps every other tag
 * as raw unknownFields bytes, which encode writes back out. A Source number this enum does not
 * list is kept as an unknown varint while source stays UNKNOWN.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

public class TapCreateAccount(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.TapCreateAccount${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val source: Source = Source.UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapCreateAccount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are made only through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    context: TapContext? = this.context,
    source: Source = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): TapCreateAccount = TapCreateAccount(context, source, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with the same context and source but
   * different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapCreateAccount) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (source != other.source) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed, so a message whose
   * real hash is 0 recomputes it on every call; each field adds to the running value as result *
   * 37 + field hash, with a null context adding 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * source is always listed but context only when non-null, so an empty message prints as
   * TapCreateAccount{source=UNKNOWN}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """source=$source"""
    return result.joinToString(prefix = "TapCreateAccount{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is its wire number; 0 is the proto3 default and is never written by
   * encode.
   */
  public enum class Source(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),

    WHITE_BUTTON(1),

    GREY_LINK_BUTTON(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_3,
        Source.UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Source? = when (value) {
        0 -> UNKNOWN
        1 -> WHITE_BUTTON
        2 -> GREY_LINK_BUTTON
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapCreateAccount> = object :
        ProtoAdapter<TapCreateAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapCreateAccount::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapCreateAccount", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must count exactly what encode writes, using the same skip conditions, or length prefixes
      // of enclosing messages will be wrong.
      public override fun encodedSize(`value`: TapCreateAccount): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.source != Source.UNKNOWN) size += Source.ADAPTER.encodedSizeWithTag(2, value.source)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapCreateAccount): Unit {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.source != Source.UNKNOWN) Source.ADAPTER.encodeWithTag(writer, 2, value.source)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so unknownFields go first and tag
      // 1 last, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapCreateAccount): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.source != Source.UNKNOWN) Source.ADAPTER.encodeWithTag(writer, 2, value.source)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // If a tag appears twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): TapCreateAccount {
        var context: TapContext? = null
        var source: Source = Source.UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Stores an unlisted number, for example 7, under tag 2 as an unknown varint, so
              // re-encoding the message keeps it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapCreateAccount(
          context = context,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Redacts context recursively and drops all unknown bytes, while source is kept unchanged.
      public override fun redact(`value`: TapCreateAccount): TapCreateAccount =
          value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
