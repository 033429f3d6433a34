/*
 * Holds one proto3 analytics payload made of an optional nested FixtureData message, a Tab enum
 * and an Int count, and converts it to and from protobuf bytes through the companion ADAPTER.
 * Encoding skips any field equal to its default (null, NO_TAB, 0) and appends the unknownFields
 * bytes, so tags this class does not know survive a round trip. Decoding starts from those
 * defaults and overwrites each one as its tag arrives, so for a repeated tag the last occurrence
 * wins. equals and hashCode cover all three fields plus unknownFields, and redact is built on
 * copy.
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

class DisplayGameWeek(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    jsonName = "fixtureData",
    label = WireField.Label.OMIT_IDENTITY
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.DisplayGameWeek${'$'}Tab#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val tab: Tab = Tab.NO_TAB,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "lineupCount",
    label = WireField.Label.OMIT_IDENTITY
  )
  val lineup_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayGameWeek, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor numbers are the wire values; NO_TAB (0) is the proto3 identity, so it is never
   * written and an absent tag 2 decodes to it.
   */
  enum class Tab(
    override val value: Int
  ) : WireEnum {
    NO_TAB(0),

    TOURNAMENTS(1),

    MY_TEAMS(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Tab> = object : EnumAdapter<Tab>(
        Tab::class,
        Syntax.PROTO_3,
        NO_TAB
      ) {
        // The adapter resolves ints through the companion fromValue; a null result there makes
        // decoding throw EnumConstantNotFoundException, which the message decode catches.
        override fun fromValue(value: Int): Tab? = Tab.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Tab? = when (value) {
        0 -> NO_TAB
        1 -> TOURNAMENTS
        2 -> MY_TEAMS
        else -> null
      }
    }
  }

  /**
   * Always throws, so new values must be made with copy or the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayGameWeek) return false
    if (unknownFields != other.unknownFields) return false
    if (fixture_data != other.fixture_data) return false
    if (tab != other.tab) return false
    if (lineup_count != other.lineup_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed value is cached in the inherited hashCode field, with 0 meaning "not yet
    // computed"; a result that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field in declaration order; a null
      // fixture_data adds 0.
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + tab.hashCode()
      result = result * 37 + lineup_count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fixture_data is left out when it is at its default; tab and lineup_count are always
    // printed, and unknownFields never appear.
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    result += """tab=$tab"""
    result += """lineup_count=$lineup_count"""
    return result.joinToString(prefix = "DisplayGameWeek{", separator = ", ", postfix = "}")
  }

  fun copy(
    fixture_data: FixtureData? = this.fixture_data,
    tab: Tab = this.tab,
    lineup_count: Int = this.lineup_count,
    unknownFields: ByteString = this.unknownFields
  ): DisplayGameWeek = DisplayGameWeek(fixture_data, tab, lineup_count, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayGameWeek> = object : ProtoAdapter<DisplayGameWeek>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayGameWeek::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayGameWeek", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Must apply exactly the same skip conditions as encode, or the length prefix written for
      // this message will not match its bytes; for example lineup_count = 3 alone costs one tag
      // byte plus one varint byte, 2 bytes, plus the unknownFields size.
      override fun encodedSize(value: DisplayGameWeek): Int {
        var size = value.unknownFields.size
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1,
            value.fixture_data)
        if (value.tab != Tab.NO_TAB) size += Tab.ADAPTER.encodedSizeWithTag(2, value.tab)
        if (value.lineup_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.lineup_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayGameWeek) {
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1,
            value.fixture_data)
        if (value.tab != Tab.NO_TAB) Tab.ADAPTER.encodeWithTag(writer, 2, value.tab)
        if (value.lineup_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.lineup_count)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so the steps run in reverse to
      // produce the same layout as the forward encode: tags 1, 2, 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: DisplayGameWeek) {
        writer.writeBytes(value.unknownFields)
        if (value.lineup_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.lineup_count)
        if (value.tab != Tab.NO_TAB) Tab.ADAPTER.encodeWithTag(writer, 2, value.tab)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1,
            value.fixture_data)
      }

      override fun decode(reader: ProtoReader): DisplayGameWeek {
        var fixture_data: FixtureData? = null
        var tab: Tab = Tab.NO_TAB
        var lineup_count: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            // An unrecognised tab number, for example 7, is kept as a varint unknown field under
            // tag 2 instead of failing the decode, so it is written back out on encode while tab
            // keeps its prior value.
            2 -> try {
              tab = Tab.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> lineup_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayGameWeek(
          fixture_data = fixture_data,
          tab = tab,
          lineup_count = lineup_count,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested fixture_data through its own adapter and drops unknownFields, leaving
      // tab and lineup_count unchanged.
      override fun redact(value: DisplayGameWeek): DisplayGameWeek = value.copy(
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
