/*
 * Models a share-reward-card analytics event that holds up to seven optional payload messages at
 * tags 1 to 7, plus unknownFields for any tag it does not recognize. The companion ADAPTER hands
 * each field to that payload type's own ADAPTER for sizing, encoding, decoding and redaction, so
 * the nested formats belong to those types. encodedSize, both encode overloads, decode and the
 * WireField annotations must all agree on the same tag-to-field mapping. If a tag changes in one
 * of them and not the others, round trips break. equals, hashCode and toString cover the same
 * seven fields, and hashCode caches its result in the inherited hashCode field.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.payloads.CardData
import analytics.so5.mobile.payloads.FixtureData
import analytics.so5.mobile.payloads.LeaderboardData
import analytics.so5.mobile.payloads.LeagueData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.RankingData
import analytics.so5.mobile.payloads.RewardData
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
 * Every payload defaults to null under OMIT_IDENTITY. A null field writes nothing, and a tag
 * missing from the input decodes back to null, so null means "not present".
 */
class ShareRewardCard(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.RewardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rewardData"
  )
  val reward_data: RewardData? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupData"
  )
  val lineup_data: LineupData? = null,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leagueData"
  )
  val league_data: LeagueData? = null,
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixtureData"
  )
  val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 5,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leaderboardData"
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 6,
    adapter = "analytics.so5.mobile.payloads.RankingData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rankingData"
  )
  val ranking_data: RankingData? = null,
  @field:WireField(
    tag = 7,
    adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardData"
  )
  val card_data: CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareRewardCard, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareRewardCard) return false
    // unknownFields is compared first, so two events with identical payloads but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reward_data != other.reward_data) return false
    if (lineup_data != other.lineup_data) return false
    if (league_data != other.league_data) return false
    if (fixture_data != other.fixture_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (ranking_data != other.ranking_data) return false
    if (card_data != other.card_data) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value of 0 means "not computed yet". If the real hash is 0, it is simply
    // recomputed on each call with the same result. The cache is sound only because every field is
    // a val fixed at construction.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with absent fields counting as
      // 0. For example, unknownFields hash h with only reward_data hash r set gives (h*37 +
      // r)*37^6, wrapping on Int overflow.
      result = result * 37 + (reward_data?.hashCode() ?: 0)
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (league_data?.hashCode() ?: 0)
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + (ranking_data?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null payloads are listed and unknownFields is never shown, so an event with no
    // payloads prints ShareRewardCard{}.
    val result = mutableListOf<String>()
    if (reward_data != null) result += """reward_data=$reward_data"""
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (league_data != null) result += """league_data=$league_data"""
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    if (ranking_data != null) result += """ranking_data=$ranking_data"""
    if (card_data != null) result += """card_data=$card_data"""
    return result.joinToString(prefix = "ShareRewardCard{", separator = ", ", postfix = "}")
  }

  // Omitted arguments keep the current values. Passing null explicitly clears that payload, which
  // then drops out of encoding.
  fun copy(
    reward_data: RewardData? = this.reward_data,
    lineup_data: LineupData? = this.lineup_data,
    league_data: LeagueData? = this.league_data,
    fixture_data: FixtureData? = this.fixture_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    ranking_data: RankingData? = this.ranking_data,
    card_data: CardData? = this.card_data,
    unknownFields: ByteString = this.unknownFields
  ): ShareRewardCard = ShareRewardCard(reward_data, lineup_data, league_data, fixture_data,
      leaderboard_data, ranking_data, card_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShareRewardCard> = object : ProtoAdapter<ShareRewardCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareRewardCard::class, 
      "type.googleapis.com/analytics.so5.mobile.events.ShareRewardCard", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: ShareRewardCard): Int {
        // Starts from the raw unknown bytes and adds each field's tag, length prefix and body.
        // encodedSizeWithTag adds 0 for a null field. The total must match exactly what encode
        // writes, because enclosing messages use it as the length prefix.
        var size = value.unknownFields.size
        size += RewardData.ADAPTER.encodedSizeWithTag(1, value.reward_data)
        size += LineupData.ADAPTER.encodedSizeWithTag(2, value.lineup_data)
        size += LeagueData.ADAPTER.encodedSizeWithTag(3, value.league_data)
        size += FixtureData.ADAPTER.encodedSizeWithTag(4, value.fixture_data)
        size += LeaderboardData.ADAPTER.encodedSizeWithTag(5, value.leaderboard_data)
        size += RankingData.ADAPTER.encodedSizeWithTag(6, value.ranking_data)
        size += CardData.ADAPTER.encodedSizeWithTag(7, value.card_data)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: ShareRewardCard) {
        RewardData.ADAPTER.encodeWithTag(writer, 1, value.reward_data)
        LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
        FixtureData.ADAPTER.encodeWithTag(writer, 4, value.fixture_data)
        LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
        RankingData.ADAPTER.encodeWithTag(writer, 6, value.ranking_data)
        CardData.ADAPTER.encodeWithTag(writer, 7, value.card_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards. Writing unknownFields first
      // and then tags 7 down to 1 therefore yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ShareRewardCard) {
        writer.writeBytes(value.unknownFields)
        CardData.ADAPTER.encodeWithTag(writer, 7, value.card_data)
        RankingData.ADAPTER.encodeWithTag(writer, 6, value.ranking_data)
        LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
        FixtureData.ADAPTER.encodeWithTag(writer, 4, value.fixture_data)
        LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
        LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
        RewardData.ADAPTER.encodeWithTag(writer, 1, value.reward_data)
      }

      override fun decode(reader: ProtoReader): ShareRewardCard {
        // Locals start null, so any tag absent from the input leaves its field null in the result.
        var reward_data: RewardData? = null
        var lineup_data: LineupData? = null
        var league_data: LeagueData? = null
        var fixture_data: FixtureData? = null
        var leaderboard_data: LeaderboardData? = null
        var ranking_data: RankingData? = null
        var card_data: CardData? = null
        // Each known tag is decoded by its payload adapter. If a tag repeats, the later occurrence
        // replaces the earlier one by plain assignment. Any other tag is kept in unknownFields so
        // that re-encoding preserves it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_data = RewardData.ADAPTER.decode(reader)
            2 -> lineup_data = LineupData.ADAPTER.decode(reader)
            3 -> league_data = LeagueData.ADAPTER.decode(reader)
            4 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            5 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            6 -> ranking_data = RankingData.ADAPTER.decode(reader)
            7 -> card_data = CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareRewardCard(
          reward_data = reward_data,
          lineup_data = lineup_data,
          league_data = league_data,
          fixture_data = fixture_data,
          leaderboard_data = leaderboard_data,
          ranking_data = ranking_data,
          card_data = card_data,
          unknownFields = unknownFields
        )
      }

      // Each present payload goes through its own adapter's redact while null stays null. Unknown
      // bytes are dropped entirely, so a redacted event carries only the seven known fields.
      override fun redact(value: ShareRewardCard): ShareRewardCard = value.copy(
        reward_data = value.reward_data?.let(RewardData.ADAPTER::redact),
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        ranking_data = value.ranking_data?.let(RankingData.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
