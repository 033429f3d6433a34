/*
 * Holds the optional nested lineup, fixture, league, leaderboard and ranking records of one
 * lineup-ranking display event as an immutable proto3 message, and converts it to and from
 * protobuf bytes. The companion ADAPTER does the wire work. encodedSize and both encode methods
 * walk the same five fields in tag order, forward or reversed. decode rebuilds an instance from
 * tags 1 to 5 and keeps other tags as unknown bytes, and redact clears those bytes after redacting
 * each nested record. equals and hashCode read the five fields plus the unknown bytes, while
 * toString shows only the non-null fields.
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
 * Contains the data about showing Lineup Ranking.
 */
class DisplayLineupRanking(
  @field:WireField(
      tag = 1,
      adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
      jsonName = "lineupData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val lineup_data: LineupData? = null,
  @field:WireField(
      tag = 2,
      adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
      jsonName = "fixtureData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
      tag = 3,
      adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
      jsonName = "leagueData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val league_data: LeagueData? = null,
  @field:WireField(
      tag = 4,
      adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
      jsonName = "leaderboardData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
      tag = 5,
      adapter = "analytics.so5.mobile.payloads.RankingData#ADAPTER",
      jsonName = "rankingData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val ranking_data: RankingData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayLineupRanking, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance where each argument defaults to the current value, so copy(ranking_data
   * = r) changes only that field and keeps the unknown bytes; redact builds its result through
   * this.
   */
  fun copy(
    lineup_data: LineupData? = this.lineup_data,
    fixture_data: FixtureData? = this.fixture_data,
    league_data: LeagueData? = this.league_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    ranking_data: RankingData? = this.ranking_data,
    unknownFields: ByteString = this.unknownFields
  ): DisplayLineupRanking = DisplayLineupRanking(lineup_data, fixture_data, league_data,
      leaderboard_data, ranking_data, unknownFields)

  /**
   * Equality is by value and includes the unknown bytes, so two messages decoded from inputs that
   * differ only in unrecognised tags are not equal; nested records compare with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayLineupRanking) return false
    if (unknownFields != other.unknownFields) return false
    if (lineup_data != other.lineup_data) return false
    if (fixture_data != other.fixture_data) return false
    if (league_data != other.league_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (ranking_data != other.ranking_data) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really comes out as 0 is recomputed on each call. Each step multiplies by 37 and adds the
   * next field's hash, or 0 for null: with unknown bytes hashing to u and only ranking_data set
   * with hash r, the result is u*37^5 + r, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + (league_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + (ranking_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with every field null prints as
   * DisplayLineupRanking{}; unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    if (league_data != null) result += """league_data=$league_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    if (ranking_data != null) result += """ranking_data=$ranking_data"""
    return result.joinToString(prefix = "DisplayLineupRanking{", separator = ", ", postfix = "}")
  }

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR
  )
  /**
   * Always throws: the ERROR deprecation level stops Kotlin callers from compiling a call, and the
   * AssertionError stops any call that still gets through, such as one from Java. Use copy to
   * derive changed instances.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayLineupRanking> = object :
        ProtoAdapter<DisplayLineupRanking>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayLineupRanking::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayLineupRanking", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Must agree with what encode writes, since a parent message uses this size for the length
      // prefix. Null fields add nothing, matching their omission in encode, and unknown bytes
      // count at their full length because they are written back verbatim.
      override fun encodedSize(value: DisplayLineupRanking): Int {
        var size = value.unknownFields.size
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(1,
            value.lineup_data)
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(2,
            value.fixture_data)
        if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(3,
            value.league_data)
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(4,
            value.leaderboard_data)
        if (value.ranking_data != null) size += RankingData.ADAPTER.encodedSizeWithTag(5,
            value.ranking_data)
        return size
      }

      // Writes present fields in ascending tag order, then re-appends the unknown bytes so data
      // from tags this type does not know survives a decode-then-encode round trip.
      override fun encode(writer: ProtoWriter, value: DisplayLineupRanking) {
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1, value.lineup_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2,
            value.fixture_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3,
            value.league_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 4,
            value.leaderboard_data)
        if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 5,
            value.ranking_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end toward the start, so the steps run in the
      // opposite order (unknown bytes first, tag 1 last) to give the same byte sequence as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DisplayLineupRanking) {
        writer.writeBytes(value.unknownFields)
        if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 5,
            value.ranking_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 4,
            value.leaderboard_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3,
            value.league_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2,
            value.fixture_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1,
            value.lineup_data)
      }

      // Each field starts null and stays null if its tag never appears, which is how an absent
      // message field is represented here.
      override fun decode(reader: ProtoReader): DisplayLineupRanking {
        var lineup_data: LineupData? = null
        var fixture_data: FixtureData? = null
        var league_data: LeagueData? = null
        var leaderboard_data: LeaderboardData? = null
        var ranking_data: RankingData? = null
        // forEachTag runs the block once per field read and returns the bytes captured by
        // readUnknownField for tags outside 1 to 5; if one of the five tags repeats, the later
        // value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lineup_data = LineupData.ADAPTER.decode(reader)
            2 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            3 -> league_data = LeagueData.ADAPTER.decode(reader)
            4 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            5 -> ranking_data = RankingData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayLineupRanking(
          lineup_data = lineup_data,
          fixture_data = fixture_data,
          league_data = league_data,
          leaderboard_data = leaderboard_data,
          ranking_data = ranking_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested record with that record's own adapter, leaves absent ones
      // null, and replaces the unknown bytes with an empty value since they are raw bytes no
      // adapter here can redact.
      override fun redact(value: DisplayLineupRanking): DisplayLineupRanking = value.copy(
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        ranking_data = value.ranking_data?.let(RankingData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialisation version number for Java serialisation of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
