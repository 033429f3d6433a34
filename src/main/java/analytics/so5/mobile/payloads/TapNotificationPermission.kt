/*
 * Represents a tap on a notification-permission prompt as a proto3 message with an optional
 * TapContext and a two-valued State, serialized through the companion ADAPTER. Encoding leaves out
 * a null context and a state of ACCEPTED, the zero value, so a default instance encodes to its
 * retained unknown bytes only. Decoding starts from those same defaults, so omitted fields come
 * back unchanged. Unknown tags, and state numbers other than 0 and 1, are kept in unknownFields,
 * which equals, hashCode and encoding include and redact drops.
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

public class TapNotificationPermission(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.TapNotificationPermission${'$'}State#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val state: State = State.ACCEPTED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapNotificationPermission, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's number is its wire value; fromValue maps 0 and 1 back and returns null for any
   * other number, which the EnumAdapter turns into an EnumConstantNotFoundException during decode.
   */
  public enum class State(
    override val `value`: Int,
  ) : WireEnum {
    ACCEPTED(0),
    REJECTED(1),
    ;

    public companion object {
      /**
       * ACCEPTED is given as the identity value, the one proto3 leaves off the wire.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_3,
        ACCEPTED
      ) {
        override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): State? = when (value) {
        0 -> ACCEPTED
        1 -> REJECTED
        else -> null
      }
    }
  }

  /**
   * Arguments left out keep their current values, so copy(state = State.REJECTED) changes only the
   * state and carries context and unknownFields over.
   */
  public fun copy(
    context: TapContext? = this.context,
    state: State = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): TapNotificationPermission = TapNotificationPermission(context, state, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapNotificationPermission) return false
    // Retained unknown bytes take part in equality, so two messages with the same context and
    // state can still differ.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited field caches the hash, and 0 means not yet computed; a hash that really is 0
    // is just recomputed on each call.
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
    // A null context is left out of the text but state is always shown, so a default instance
    // prints as TapNotificationPermission{state=ACCEPTED}.
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """state=$state"""
    return result.joinToString(prefix = "TapNotificationPermission{", separator = ", ", postfix =
        "}")
  }

  /**
   * Instances are only made with the constructor or copy; this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapNotificationPermission> = object :
        ProtoAdapter<TapNotificationPermission>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapNotificationPermission::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapNotificationPermission", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must match encode byte for byte, so it applies the same two skip conditions and counts the
      // unknown bytes.
      override fun encodedSize(`value`: TapNotificationPermission): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.state != State.ACCEPTED) size += State.ADAPTER.encodedSizeWithTag(2, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TapNotificationPermission) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.state != State.ACCEPTED) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TapNotificationPermission) {
        writer.writeBytes(value.unknownFields)
        if (value.state != State.ACCEPTED) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapNotificationPermission {
        var context: TapContext? = null
        var state: State = State.ACCEPTED
        // forEachTag returns the unknown bytes collected by readUnknownField and addUnknownField;
        // if tag 1 appears twice, the later value replaces the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            // An unrecognized number such as 5 leaves state at ACCEPTED and is stored as varint
            // field 2 in unknownFields, so re-encoding writes 5 back.
            2 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapNotificationPermission(
          context = context,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Context is redacted through its own adapter and unknown bytes are dropped, while state is
      // kept as is.
      override fun redact(`value`: TapNotificationPermission): TapNotificationPermission =
          value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
