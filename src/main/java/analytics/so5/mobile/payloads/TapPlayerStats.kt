/*
 * Holds a proto3 message with eight optional nested sub-messages on tags 1 through 8, plus the raw
 * bytes of any tags it does not recognize. The companion ADAPTER converts it to and from wire
 * bytes. Decoding collects tags into locals and builds one immutable instance. Encoding writes
 * each non-null field with its tag, in ascending order for the forward writer and descending order
 * for the reverse writer. Equality, hashing and toString all read the same nine values, and copy
 * and redact return new instances rather than changing one. The hash is computed lazily and stored
 * in the hashCode property.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Every field defaults to null, which means the field is absent, and OMIT_IDENTITY leaves a null
 * field out of the encoding. unknownFields keeps the bytes of unrecognized tags so that encoding
 * can write them back out.
 */
public class TapPlayerStats(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = OMIT_IDENTITY,
  )
  public val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    jsonName = "fixtureData",
    label = OMIT_IDENTITY,
  )
  public val fixture_data: FixtureData? = null,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    jsonName = "lineupData",
    label = OMIT_IDENTITY,
  )
  public val lineup_data: LineupData? = null,
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
    jsonName = "leagueData",
    label = OMIT_IDENTITY,
  )
  public val league_data: LeagueData? = null,
  @field:WireField(
    tag = 5,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    jsonName = "leaderboardData",
    label = OMIT_IDENTITY,
  )
  public val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 6,
    adapter = "analytics.so5.mobile.payloads.RewardData#ADAPTER",
    jsonName = "rewardData",
    label = OMIT_IDENTITY,
  )
  public val reward_data: RewardData? = null,
  @field:WireField(
    tag = 7,
    adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
    jsonName = "playerData",
    label = OMIT_IDENTITY,
  )
  public val player_data: PlayerData? = null,
  @field:WireField(
    tag = 8,
    adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
    jsonName = "cardData",
    label = OMIT_IDENTITY,
  )
  public val card_data: CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapPlayerStats, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so a message cannot be changed through a builder; use copy to derive a modified
  // instance instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks unknownFields first and then each field with its own equals, so two messages that
  // differ only in unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapPlayerStats) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (fixture_data != other.fixture_data) return false
    if (lineup_data != other.lineup_data) return false
    if (league_data != other.league_data) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (reward_data != other.reward_data) return false
    if (player_data != other.player_data) return false
    if (card_data != other.card_data) return false
    return true
  }

  // A stored value of 0 means the hash is not computed yet, so a message whose hash really comes
  // out as 0 is recomputed on every call. Each step multiplies by 37 even when a field is null and
  // adds 0, which makes a field's position change the result. For example, with empty
  // unknownFields hashing to h and only card_data set, hashing to c, the result is h·37^8 + c.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      result = result * 37 + (league_data?.hashCode() ?: 0)
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + (reward_data?.hashCode() ?: 0)
      result = result * 37 + (player_data?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order, and never prints unknownFields. A message with
  // nothing set prints TapPlayerStats{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    if (league_data != null) result += """league_data=$league_data"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    if (reward_data != null) result += """reward_data=$reward_data"""
    if (player_data != null) result += """player_data=$player_data"""
    if (card_data != null) result += """card_data=$card_data"""
    return result.joinToString(prefix = "TapPlayerStats{", separator = ", ", postfix = "}")
  }

  // Each omitted argument keeps this message's current value, and passing null explicitly clears
  // that field in the new instance.
  public fun copy(
    context: TapContext? = this.context,
    fixture_data: FixtureData? = this.fixture_data,
    lineup_data: LineupData? = this.lineup_data,
    league_data: LeagueData? = this.league_data,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    reward_data: RewardData? = this.reward_data,
    player_data: PlayerData? = this.player_data,
    card_data: CardData? = this.card_data,
    unknownFields: ByteString = this.unknownFields,
  ): TapPlayerStats = TapPlayerStats(context, fixture_data, lineup_data, league_data,
      leaderboard_data, reward_data, player_data, card_data, unknownFields)

  public companion object {
    // Built with LENGTH_DELIMITED encoding, the type URL, PROTO_3 and the source .proto path. This
    // is the adapter the constructor hands to the Message base class.
    @JvmField
    public val ADAPTER: ProtoAdapter<TapPlayerStats> = object : ProtoAdapter<TapPlayerStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapPlayerStats::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapPlayerStats", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Adds the length of unknownFields to the tagged size of each present field. The total must
      // equal the bytes that encode writes, because a parent message relies on it for the length
      // prefix when it nests this message.
      override fun encodedSize(`value`: TapPlayerStats): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(2,
            value.fixture_data)
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(3,
            value.lineup_data)
        if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(4,
            value.league_data)
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(5,
            value.leaderboard_data)
        if (value.reward_data != null) size += RewardData.ADAPTER.encodedSizeWithTag(6,
            value.reward_data)
        if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(7,
            value.player_data)
        if (value.card_data != null) size += CardData.ADAPTER.encodedSizeWithTag(8, value.card_data)
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls, and appends the preserved
      // unknown bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: TapPlayerStats) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2,
            value.fixture_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 3, value.lineup_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5,
            value.leaderboard_data)
        if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 6, value.reward_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 7, value.player_data)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 8, value.card_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 8 down to 1. The finished bytes match the forward encode's layout.
      override fun encode(writer: ReverseProtoWriter, `value`: TapPlayerStats) {
        writer.writeBytes(value.unknownFields)
        if (value.card_data != null) CardData.ADAPTER.encodeWithTag(writer, 8, value.card_data)
        if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 7, value.player_data)
        if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 6, value.reward_data)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5,
            value.leaderboard_data)
        if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 3, value.lineup_data)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2,
            value.fixture_data)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // Every field starts as null, so any tag that never appears in the input stays absent in the
      // result.
      override fun decode(reader: ProtoReader): TapPlayerStats {
        var context: TapContext? = null
        var fixture_data: FixtureData? = null
        var lineup_data: LineupData? = null
        var league_data: LeagueData? = null
        var leaderboard_data: LeaderboardData? = null
        var reward_data: RewardData? = null
        var player_data: PlayerData? = null
        var card_data: CardData? = null
        // forEachTag calls the lambda once for each tag it reads and returns the bytes collected
        // by readUnknownField for unmatched tags. If a known tag repeats, the later assignment
        // replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            3 -> lineup_data = LineupData.ADAPTER.decode(reader)
            4 -> league_data = LeagueData.ADAPTER.decode(reader)
            5 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            6 -> reward_data = RewardData.ADAPTER.decode(reader)
            7 -> player_data = PlayerData.ADAPTER.decode(reader)
            8 -> card_data = CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the single immutable result only after every tag has been consumed.
        return TapPlayerStats(
          context = context,
          fixture_data = fixture_data,
          lineup_data = lineup_data,
          league_data = league_data,
          leaderboard_data = leaderboard_data,
          reward_data = reward_data,
          player_data = player_data,
          card_data = card_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message through that message's own adapter, keeps null fields
      // null, and replaces unknownFields with empty bytes, so the redacted copy carries none of
      // the unrecognized data.
      override fun redact(`value`: TapPlayerStats): TapPlayerStats = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        reward_data = value.reward_data?.let(RewardData.ADAPTER::redact),
        player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version at 0 for this class.
    private const val serialVersionUID: Long = 0L
  }
}
