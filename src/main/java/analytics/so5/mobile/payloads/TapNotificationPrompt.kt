/*
 * Represents how a user answered a notification prompt, as an optional TapContext plus a State of
 * ALLOWED or DELAYED, serialized as proto3 through the companion ADAPTER. ALLOWED has wire value
 * 0, so it is both the constructor default and the value that encodedSize and encode skip. decode
 * builds from the same defaults, which makes an empty payload equal to TapNotificationPrompt().
 * Tags other than 1 and 2, and state numbers that fromValue rejects, survive a decode and encode
 * round trip in unknownFields until redact clears them.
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

public class TapNotificationPrompt(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.TapNotificationPrompt${'$'}State#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val state: State = State.ALLOWED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapNotificationPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Wire numbers are fixed per constant; changing them changes how existing payloads decode.
   */
  public enum class State(
    override val `value`: Int,
  ) : WireEnum {
    ALLOWED(0),
    DELAYED(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_3,
        ALLOWED
      ) {
        override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): State? = when (value) {
        0 -> ALLOWED
        1 -> DELAYED
        else -> null
      }
    }
  }

  /**
   * Defaults come from this instance, so only the named fields change in the new message.
   */
  public fun copy(
    context: TapContext? = this.context,
    state: State = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): TapNotificationPrompt = TapNotificationPrompt(context, state, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapNotificationPrompt) return false
    // Unknown bytes are compared as well, so a message decoded with an extra tag does not equal
    // one built from the same known fields.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and stored in the inherited cache field; a computed value of 0 is not cached
    // and is recomputed on the next call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + state.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // For a default instance this yields TapNotificationPrompt{state=ALLOWED}; context appears
    // only when set.
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """state=$state"""
    return result.joinToString(prefix = "TapNotificationPrompt{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so callers create messages with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapNotificationPrompt> = object :
        ProtoAdapter<TapNotificationPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapNotificationPrompt::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapNotificationPrompt", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // A DELAYED state with no context and no unknown bytes counts only tag 2 and its one-byte
      // varint, matching what encode writes.
      override fun encodedSize(`value`: TapNotificationPrompt): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.state != State.ALLOWED) size += State.ADAPTER.encodedSizeWithTag(2, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TapNotificationPrompt) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.state != State.ALLOWED) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse field order because this writer prepends, giving the same byte order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TapNotificationPrompt) {
        writer.writeBytes(value.unknownFields)
        if (value.state != State.ALLOWED) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapNotificationPrompt {
        var context: TapContext? = null
        var state: State = State.ALLOWED
        // Each tag read is assigned to its field or kept as an unknown field, and the block's
        // result is the collected unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            // A state number with no constant keeps ALLOWED and saves the raw number as varint
            // field 2, so it is not lost on re-encoding.
            2 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapNotificationPrompt(
          context = context,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Clears unknown bytes and redacts the nested context, leaving state unchanged.
      override fun redact(`value`: TapNotificationPrompt): TapNotificationPrompt = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
