/*
 * Carries one analytics payload of four optional nested messages (lineup, league, leaderboard and
 * ranking data) and moves it between objects and protobuf bytes through the companion ADAPTER.
 * Each field is written under its tag only when non-null, and the unknownFields bytes follow, so
 * tags this class does not recognise are kept through a decode and re-encode. decode starts all
 * four fields at null, fills them as tags arrive and routes every other tag into unknownFields.
 * Because every field is nullable, an empty input decodes to an instance whose four fields are all
 * null.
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
 * A non-null but empty nested message is still written as a tag plus a zero length, so it decodes
 * back as non-null; only null is treated as absent.
 */
class DisplayLineup(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    jsonName = "lineupData",
    label = WireField.Label.OMIT_IDENTITY
  )
  val lineup_data: LineupData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
    jsonName = "leagueData",
    label = WireField.Label.OMIT_IDENTITY
  )
  val league_data: LeagueData? = null,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    jsonName = "leaderboardData",
    label = WireField.Label.OMIT_IDENTITY
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.RankingData#ADAPTER",
    jsonName = "rankingData",
    label = WireField.Label.OMIT_IDENTITY
  )
  val ranking_data: RankingData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayLineup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed values must come from copy or the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin"
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayLineup) return false
    // unknownFields is compared as well, so two instances with equal fields but different unknown
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (lineup_data != other.lineup_data) return false
    if (league_data != other.league_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (ranking_data != other.ranking_data) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning "not computed"; a hash
    // that really comes out as 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Every null field contributes 0 before the next multiply by 37, so field order affects the
      // result.
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (league_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + (ranking_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an instance with all fields null prints as
   * DisplayLineup{}; unknownFields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (league_data != null) result += """league_data=$league_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    if (ranking_data != null) result += """ranking_data=$ranking_data"""
    return result.joinToString(prefix = "DisplayLineup{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carries over unless it is passed explicitly, which is how redact clears it.
   */
  fun copy(
    lineup_data: LineupData? = this.lineup_data,
    league_data: LeagueData? = this.league_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    ranking_data: RankingData? = this.ranking_data,
    unknownFields: ByteString = this.unknownFields
  ): DisplayLineup = DisplayLineup(lineup_data, league_data, leaderboard_data, ranking_data,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayLineup> = object : ProtoAdapter<DisplayLineup>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayLineup::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayLineup", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Sums, for each present field, the tag, the length prefix and the nested body from that
      // field's adapter, plus the raw unknownFields size; it must mirror encode's null checks
      // exactly, because the enclosing length prefix is taken from this value.
      override fun encodedSize(value: DisplayLineup): Int {
        var size = value.unknownFields.size
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(1,
            value.lineup_data)
        if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(2,
            value.league_data)
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(3,
            value.leaderboard_data)
        if (value.ranking_data != null) size += RankingData.ADAPTER.encodedSizeWithTag(4,
            value.ranking_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayLineup) {
        // Fields go out in ascending tag order, and the unknown bytes come last.
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1, value.lineup_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 2, value.league_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 3,
            value.leaderboard_data)
        if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 4,
            value.ranking_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing the unknown bytes first and then tags 4 down to 1
      // yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DisplayLineup) {
        writer.writeBytes(value.unknownFields)
        if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 4,
            value.ranking_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 3,
            value.leaderboard_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 2,
            value.league_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1,
            value.lineup_data)
      }

      override fun decode(reader: ProtoReader): DisplayLineup {
        var lineup_data: LineupData? = null
        var league_data: LeagueData? = null
        var leaderboard_data: LeaderboardData? = null
        var ranking_data: RankingData? = null
        // forEachTag returns the bytes of every tag sent to readUnknownField, which become the new
        // instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later nested message replaces the earlier one by
            // assignment; the two are not merged.
            1 -> lineup_data = LineupData.ADAPTER.decode(reader)
            2 -> league_data = LeagueData.ADAPTER.decode(reader)
            3 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            4 -> ranking_data = RankingData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayLineup(
          lineup_data = lineup_data,
          league_data = league_data,
          leaderboard_data = leaderboard_data,
          ranking_data = ranking_data,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, null fields stay null, and
      // unknownFields is emptied.
      override fun redact(value: DisplayLineup): DisplayLineup = value.copy(
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        ranking_data = value.ranking_data?.let(RankingData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
