/*
 * Defines an immutable proto3 message with six optional nested payloads under tags 1 to 6: reward,
 * lineup, league, fixture, leaderboard and ranking data. It also keeps the bytes of any tag it
 * does not recognize. The companion ADAPTER is what the Message base uses to size, write, read and
 * redact instances. encodedSize, both encode paths and decode all repeat the same tag-to-field
 * mapping, so a new field must be added to each of them as well as to equals, hashCode, toString
 * and copy. Unknown bytes read by decode are written back out unchanged, so they survive a decode
 * and re-encode.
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
 * Every payload defaults to null, and with OMIT_IDENTITY a null payload is not written at all. A
 * message with all six null therefore encodes to just its unknown bytes, which is zero bytes when
 * those are empty.
 */
class DisplayReward(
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
        unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayReward, Nothing>(ADAPTER, unknownFields) {

    // Always throws, because this message has no builder. Derive a changed instance with copy
    // instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayReward) return false
        // Unknown bytes count toward equality, so two messages with identical payloads but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reward_data != other.reward_data) return false
        if (lineup_data != other.lineup_data) return false
        if (league_data != other.league_data) return false
        if (fixture_data != other.fixture_data) return false
        if (leaderboard_data != other.leaderboard_data) return false
        if (ranking_data != other.ranking_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash in super.hashCode, and 0 means not yet computed. A
        // message whose hash really comes out as 0 is therefore recomputed on every call. The
        // cache stays valid only because every field is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. The field order shapes the result, so reordering these lines
            // changes every hash.
            result = result * 37 + (reward_data?.hashCode() ?: 0)
            result = result * 37 + (lineup_data?.hashCode() ?: 0)
            result = result * 37 + (league_data?.hashCode() ?: 0)
            result = result * 37 + (fixture_data?.hashCode() ?: 0)
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            result = result * 37 + (ranking_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null payloads are skipped, so a message with none set prints as DisplayReward{}.
        if (reward_data != null) result += """reward_data=$reward_data"""
        if (lineup_data != null) result += """lineup_data=$lineup_data"""
        if (league_data != null) result += """league_data=$league_data"""
        if (fixture_data != null) result += """fixture_data=$fixture_data"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        if (ranking_data != null) result += """ranking_data=$ranking_data"""
        return result.joinToString(prefix = "DisplayReward{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value. For example, copy(ranking_data = null) clears
    // only that payload and keeps the other five along with the unknown bytes.
    fun copy(
            reward_data: RewardData? = this.reward_data,
            lineup_data: LineupData? = this.lineup_data,
            league_data: LeagueData? = this.league_data,
            fixture_data: FixtureData? = this.fixture_data,
            leaderboard_data: LeaderboardData? = this.leaderboard_data,
            ranking_data: RankingData? = this.ranking_data,
            unknownFields: ByteString = this.unknownFields
    ): DisplayReward = DisplayReward(reward_data, lineup_data, league_data, fixture_data, leaderboard_data, ranking_data, unknownFields)

    companion object {
        // This is a single shared adapter handed to the Message base constructor. LENGTH_DELIMITED
        // is how this message is framed when it is nested inside another message.
        @JvmField
        val ADAPTER: ProtoAdapter<DisplayReward> = object : ProtoAdapter<DisplayReward>(
            FieldEncoding.LENGTH_DELIMITED, 
            DisplayReward::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.DisplayReward", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            override fun encodedSize(value: DisplayReward): Int {
                // The count starts from the raw unknown bytes, since those are written out
                // verbatim. Each present payload then adds its tag key, its length prefix and its
                // body. For example, a reward_data whose own encoding is 5 bytes adds 1 + 1 + 5 =
                // 7.
                var size = value.unknownFields.size
                if (value.reward_data != null) size += RewardData.ADAPTER.encodedSizeWithTag(1, value.reward_data)
                if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(2, value.lineup_data)
                if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(3, value.league_data)
                if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(4, value.fixture_data)
                if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(5, value.leaderboard_data)
                if (value.ranking_data != null) size += RankingData.ADAPTER.encodedSizeWithTag(6, value.ranking_data)
                return size
            }

            // Forward writing emits present payloads in ascending tag order, then appends the
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, value: DisplayReward) {
                if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 1, value.reward_data)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 4, value.fixture_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
                if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 6, value.ranking_data)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DisplayReward) {
                // ReverseProtoWriter fills its buffer from the end backwards. Writing the unknown
                // bytes first and then tags 6 down to 1 therefore produces the same byte order as
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 6, value.ranking_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 4, value.fixture_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
                if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 1, value.reward_data)
            }

            override fun decode(reader: ProtoReader): DisplayReward {
                var reward_data: RewardData? = null
                var lineup_data: LineupData? = null
                var league_data: LeagueData? = null
                var fixture_data: FixtureData? = null
                var leaderboard_data: LeaderboardData? = null
                var ranking_data: RankingData? = null
                // forEachTag runs the lambda once per field read and returns the bytes of every
                // tag handed to readUnknownField. A tag that is missing leaves its payload null. A
                // tag that appears twice has its later value replace the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reward_data = RewardData.ADAPTER.decode(reader)
                        2 -> lineup_data = LineupData.ADAPTER.decode(reader)
                        3 -> league_data = LeagueData.ADAPTER.decode(reader)
                        4 -> fixture_data = FixtureData.ADAPTER.decode(reader)
                        5 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        6 -> ranking_data = RankingData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DisplayReward(
                    reward_data = reward_data, 
                    lineup_data = lineup_data, 
                    league_data = league_data, 
                    fixture_data = fixture_data, 
                    leaderboard_data = leaderboard_data, 
                    ranking_data = ranking_data, 
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present payload is passed through its own adapter's
            // redact and all unknown bytes are dropped. Null payloads stay null.
            override fun redact(value: DisplayReward): DisplayReward = value.copy(
                reward_data = value.reward_data?.let(RewardData.ADAPTER::redact),
                lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
                league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
                fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
                leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
                ranking_data = value.ranking_data?.let(RankingData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // This is the serialization version for the Serializable Message base. Changing it makes
        // instances Java-serialized under the old value fail to deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
