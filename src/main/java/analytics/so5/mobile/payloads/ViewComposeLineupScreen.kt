/*
 * Holds optional fixture data, optional leaderboard data and a lineup id as an immutable proto3
 * message and converts it to and from the wire format through ADAPTER. The two nested parts are
 * nullable and are passed to FixtureData.ADAPTER and LeaderboardData.ADAPTER for sizing, writing,
 * reading and redaction. lineup_id defaults to an empty string. Absent parts are skipped when
 * encoding and come back as null or an empty string when decoding. Unrecognized tags are kept in
 * unknownFields and written after the known fields, and equals, hashCode and copy all include
 * those bytes.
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

class ViewComposeLineupScreen(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixtureData",
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leaderboardData",
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupId",
  )
  val lineup_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewComposeLineupScreen, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewComposeLineupScreen) return false
    // Unknown bytes count toward equality, and the nested parts are compared with their own
    // equals.
    if (unknownFields != other.unknownFields) return false
    if (fixture_data != other.fixture_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (lineup_id != other.lineup_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, and a result of
    // exactly 0 is recomputed on every call. A null nested part contributes 0 to the running
    // product, which is multiplied by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + lineup_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested parts are printed with their own toString and left out entirely when null. lineup_id
    // is always listed, sanitized, even when empty.
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    result += """lineup_id=${sanitize(lineup_id)}"""
    return result.joinToString(prefix = "ViewComposeLineupScreen{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value. The nested parts are passed along as
   * the same references.
   */
  fun copy(
    fixture_data: FixtureData? = this.fixture_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    lineup_id: String = this.lineup_id,
    unknownFields: ByteString = this.unknownFields,
  ): ViewComposeLineupScreen = ViewComposeLineupScreen(fixture_data, leaderboard_data, lineup_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewComposeLineupScreen> = object :
        ProtoAdapter<ViewComposeLineupScreen>(
      FieldEncoding.LENGTH_DELIMITED, 
      ViewComposeLineupScreen::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.ViewComposeLineupScreen", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // The null and empty checks must match encode exactly, or a length prefix computed from this
      // size will be wrong. encodedSizeWithTag counts each nested part's key and length prefix
      // along with its body. For example, with only lineup_id "x" set the size is 1 key byte + 1
      // length byte + 1 data byte = 3.
      override fun encodedSize(value: ViewComposeLineupScreen): Int {
        var size = value.unknownFields.size
        if (value.fixture_data != null) size +=
            FixtureData.ADAPTER.encodedSizeWithTag(1, value.fixture_data)
        if (value.leaderboard_data != null) size +=
            LeaderboardData.ADAPTER.encodedSizeWithTag(2, value.leaderboard_data)
        if (value.lineup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.lineup_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ViewComposeLineupScreen) {
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2, value.leaderboard_data)
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lineup_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the parts are written backwards to
      // give the same bytes as the forward encode: fields 1, 2 and 3, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: ViewComposeLineupScreen) {
        writer.writeBytes(value.unknownFields)
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lineup_id)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2, value.leaderboard_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
      }

      override fun decode(reader: ProtoReader): ViewComposeLineupScreen {
        var fixture_data: FixtureData? = null
        var leaderboard_data: LeaderboardData? = null
        var lineup_id: String = ""
        // forEachTag returns the unknown bytes gathered by readUnknownField. If a tag repeats,
        // including a nested message tag, the later value replaces the earlier one instead of
        // being merged with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            3 -> lineup_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ViewComposeLineupScreen(
          fixture_data = fixture_data,
          leaderboard_data = leaderboard_data,
          lineup_id = lineup_id,
          unknownFields = unknownFields
        )
      }

      // Each nested part is redacted by its own adapter, and a null part stays null. lineup_id is
      // kept unchanged because it is not marked as redacted. Only the unknown fields are dropped
      // at this level.
      override fun redact(value: ViewComposeLineupScreen): ViewComposeLineupScreen =
          value.copy(
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
