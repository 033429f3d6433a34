/*
 * Defines an immutable proto3 message holding an optional tap context, lineup data and fixture
 * data plus an integer position in a list, together with the Wire adapter that turns it into bytes
 * and back. Instances come from the constructor or copy, since newBuilder always throws. The
 * companion ADAPTER sizes, writes, reads and redacts a message, handing each nested message to
 * that type's own ADAPTER. Fields at their default (null or 0) are left off the wire and come back
 * as that default. Tags the decoder does not know are kept in unknownFields and written back out
 * on encode.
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

/**
 * Every property defaults to its proto3 identity, so TapLineup() is a valid empty message;
 * OMIT_IDENTITY means a null message or a zero position is not encoded.
 */
class TapLineup(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupData",
  )
  val lineup_data: LineupData? = null,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixtureData",
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "positionInList",
  )
  val position_in_list: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapLineup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so derive modified instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    context: TapContext? = this.context,
    lineup_data: LineupData? = this.lineup_data,
    fixture_data: FixtureData? = this.fixture_data,
    position_in_list: Int = this.position_in_list,
    unknownFields: ByteString = this.unknownFields,
  ): TapLineup = TapLineup(context, lineup_data, fixture_data, position_in_list, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with identical known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapLineup) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (lineup_data != other.lineup_data) return false
    if (fixture_data != other.fixture_data) return false
    if (position_in_list != other.position_in_list) return false
    return true
  }

  override fun hashCode(): Int {
    // Reads the hash cached on the Message base, where 0 means not yet computed; a message whose
    // hash works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + position_in_list.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null messages are left out but the position always appears, so TapLineup() prints as
   * TapLineup{position_in_list=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    result += """position_in_list=$position_in_list"""
    return result.joinToString(prefix = "TapLineup{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapLineup> = object : ProtoAdapter<TapLineup>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapLineup::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapLineup", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must agree with what encode writes. For position_in_list = 5 the field adds one key byte
      // for tag 4 plus one varint byte, 2 in total. A negative int32 is sign-extended to a
      // ten-byte varint, 11 bytes in total.
      override fun encodedSize(`value`: TapLineup): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(2, value.lineup_data)
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(3, value.fixture_data)
        if (value.position_in_list != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.position_in_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapLineup) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 3, value.fixture_data)
        if (value.position_in_list != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.position_in_list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TapLineup) {
        writer.writeBytes(value.unknownFields)
        if (value.position_in_list != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.position_in_list)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 3, value.fixture_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapLineup {
        var context: TapContext? = null
        var lineup_data: LineupData? = null
        var fixture_data: FixtureData? = null
        var position_in_list: Int = 0
        // forEachTag runs the block once per field on the wire and returns the bytes of every tag
        // sent to readUnknownField; if a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> lineup_data = LineupData.ADAPTER.decode(reader)
            3 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            4 -> position_in_list = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapLineup(
          context = context,
          lineup_data = lineup_data,
          fixture_data = fixture_data,
          position_in_list = position_in_list,
          unknownFields = unknownFields
        )
      }

      // Recurses into each nested message and drops unknownFields, but keeps position_in_list
      // unchanged.
      override fun redact(`value`: TapLineup): TapLineup = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
