/*
 * Holds an optional TapContext and a three-value State, and converts them to and from proto3 bytes
 * through ADAPTER. A field at its proto3 default (null context, UNKNOWN state) is never written.
 * For that reason encodedSize, both encode overloads and decode must apply the same tag checks.
 * Unrecognised tags and unrecognised enum numbers are kept in unknownFields, so a decode followed
 * by an encode preserves them, while redact drops them.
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

class TapToggleTournamentsMyTeams(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.TapToggleTournamentsMyTeams${'$'}State#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val state: State = State.UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapToggleTournamentsMyTeams, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances are made only through the constructor or copy, because calling newBuilder always
   * throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToggleTournamentsMyTeams) return false
    // Preserved unknown bytes take part in equality, so two messages with equal fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, where 0 means "not computed yet". A
    // hash that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + state.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // context appears only when set, while state is always listed, so a default instance prints as
    // TapToggleTournamentsMyTeams{state=UNKNOWN}.
    if (context != null) result += """context=$context"""
    result += """state=$state"""
    return result.joinToString(prefix = "TapToggleTournamentsMyTeams{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so copy(state = State.MY_TEAMS) keeps context and
   * unknownFields unchanged.
   */
  fun copy(
    context: TapContext? = this.context,
    state: State = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): TapToggleTournamentsMyTeams = TapToggleTournamentsMyTeams(context, state, unknownFields)

  enum class State(
    override val `value`: Int,
  ) : WireEnum {
    // UNKNOWN is the proto3 zero value and the field default, so it is never written to the wire.
    UNKNOWN(0),
    TOURNAMENTS(1),
    MY_TEAMS(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_3,
        UNKNOWN
      ) {
        // Delegates to the companion lookup so that decoding and direct lookups share one mapping.
        override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): State? = when (value) {
        0 -> UNKNOWN
        1 -> TOURNAMENTS
        2 -> MY_TEAMS
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapToggleTournamentsMyTeams> = object :
        ProtoAdapter<TapToggleTournamentsMyTeams>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToggleTournamentsMyTeams::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapToggleTournamentsMyTeams", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      override fun encodedSize(`value`: TapToggleTournamentsMyTeams): Int {
        // Starts from the raw unknown bytes and adds only the fields encode actually writes. For
        // state = MY_TEAMS that adds 1 key byte plus 1 varint byte, so 2 bytes. This must agree
        // with both encode methods.
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.state != State.UNKNOWN) size += State.ADAPTER.encodedSizeWithTag(2, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TapToggleTournamentsMyTeams) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.state != State.UNKNOWN) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TapToggleTournamentsMyTeams) {
        // The reverse writer fills its buffer from the end. Writing unknownFields first and then
        // tags in descending order gives the same byte order as the forward encode: tag 1, tag 2,
        // then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.state != State.UNKNOWN) State.ADAPTER.encodeWithTag(writer, 2, value.state)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapToggleTournamentsMyTeams {
        var context: TapContext? = null
        var state: State = State.UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier context rather than merging with it.
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number such as 7 leaves state at UNKNOWN and is kept as a varint
              // unknown field, so re-encoding writes 7 back under tag 2.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TapToggleTournamentsMyTeams(
          context = context,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Keeps state as it is, redacts context through its own adapter, and discards all unknown
      // bytes.
      override fun redact(`value`: TapToggleTournamentsMyTeams): TapToggleTournamentsMyTeams =
          value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
