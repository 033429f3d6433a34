/*
 * Wire-style proto3 message for an edit-lineup tap, holding four optional nested payload messages
 * and a source string. Each nested field is written only when non-null, and source only when it
 * differs from its default. The same conditions appear in encodedSize, both encode methods and
 * toString. Decoding fills fields tag by tag and collects unrecognised tags, and redaction
 * recurses into every nested message. Adding a field means updating the constructor, copy, equals,
 * hashCode, toString and every adapter method together.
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

/**
 * Proto3 message: unset nested messages stay null and source defaults to "", so a sent "" and an
 * absent field decode alike.
 */
class TapEditLineup(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixtureData",
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupData",
  )
  val lineup_data: LineupData? = null,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leaderboardData",
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leagueData",
  )
  val league_data: LeagueData? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val source: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapEditLineup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders always throw here; callers derive changed messages through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps its current value, including the unknown fields.
   */
  fun copy(
    fixture_data: FixtureData? = this.fixture_data,
    lineup_data: LineupData? = this.lineup_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    league_data: LeagueData? = this.league_data,
    source: String = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): TapEditLineup = TapEditLineup(fixture_data, lineup_data, leaderboard_data, league_data, source, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapEditLineup) return false
    // Nested messages compare by their own equals, which also checks their unknown fields.
    if (unknownFields != other.unknownFields) return false
    if (fixture_data != other.fixture_data) return false
    if (lineup_data != other.lineup_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (league_data != other.league_data) return false
    if (source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null nested message contributes 0, so the hash is defined for every mix of set and unset
      // fields.
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + (league_data?.hashCode() ?: 0)
      result = result * 37 + source.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset nested messages are left out of the text, while source is always shown, sanitized.
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    if (league_data != null) result += """league_data=$league_data"""
    result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "TapEditLineup{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapEditLineup> = object : ProtoAdapter<TapEditLineup>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapEditLineup::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapEditLineup", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      override fun encodedSize(`value`: TapEditLineup): Int {
        var size = value.unknownFields.size
        // Example: a LineupData whose id is "abc" is 5 bytes, so as tag 2 it costs 1 key byte, 1
        // length byte and those 5, 7 in all.
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1, value.fixture_data)
        // A non-null nested message is counted even when all its fields are at their defaults. It
        // then costs its key and a zero length byte, 2 bytes, which keeps a present but empty
        // message distinct from null.
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(2, value.lineup_data)
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(3, value.leaderboard_data)
        if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(4, value.league_data)
        if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapEditLineup) {
        // Forward encoding writes tags 1 to 5 in order, then the unknown fields, matching
        // encodedSize.
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 3, value.leaderboard_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TapEditLineup) {
        // The reverse writer fills from the back, so unknown fields come first and tag 1 comes
        // last, yielding the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 3, value.leaderboard_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
      }

      override fun decode(reader: ProtoReader): TapEditLineup {
        // Every local starts at its proto3 default, so an absent tag leaves a null message or
        // source at its default.
        var fixture_data: FixtureData? = null
        var lineup_data: LineupData? = null
        var leaderboard_data: LeaderboardData? = null
        var league_data: LeagueData? = null
        var source: String = ""
        // Each nested tag is decoded into a fresh message that replaces any earlier one with the
        // same tag; tags other than 1 to 5 go into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            2 -> lineup_data = LineupData.ADAPTER.decode(reader)
            3 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            4 -> league_data = LeagueData.ADAPTER.decode(reader)
            5 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapEditLineup(
          fixture_data = fixture_data,
          lineup_data = lineup_data,
          leaderboard_data = leaderboard_data,
          league_data = league_data,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, so unknown fields are stripped at
      // every level; source is kept.
      override fun redact(`value`: TapEditLineup): TapEditLineup = value.copy(
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
