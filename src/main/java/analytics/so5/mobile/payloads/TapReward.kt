/*
 * Models a proto3 message that bundles seven optional nested sub-messages (tap context plus
 * fixture, lineup, league, leaderboard, reward and player data) and supplies the ProtoAdapter that
 * turns it into wire bytes and back. Instances are immutable; copy builds changed versions, and
 * equals, hashCode and toString all read the same seven fields plus the raw unknownFields. The
 * adapter measures, writes, reads and redacts by handing each non-null field to that field's own
 * ADAPTER under fixed tags 1 to 7. Tags not recognised while decoding are kept as raw bytes and
 * written back on encode, so they survive a round trip unchanged.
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
 * Each property maps to the proto field whose tag is in its annotation; with OMIT_IDENTITY a null
 * property is simply not written, and jsonName gives the camelCase key used for JSON.
 * unknownFields defaults to empty for messages built in code rather than decoded.
 */
class TapReward(
    @field:WireField(
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER"
    )
    val context: TapContext? = null,
    @field:WireField(
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
        jsonName = "fixtureData"
    )
    val fixture_data: FixtureData? = null,
    @field:WireField(
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
        jsonName = "lineupData"
    )
    val lineup_data: LineupData? = null,
    @field:WireField(
        tag = 4,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
        jsonName = "leagueData"
    )
    val league_data: LeagueData? = null,
    @field:WireField(
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
        jsonName = "leaderboardData"
    )
    val leaderboard_data: LeaderboardData? = null,
    @field:WireField(
        tag = 6,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.RewardData#ADAPTER",
        jsonName = "rewardData"
    )
    val reward_data: RewardData? = null,
    @field:WireField(
        tag = 7,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "analytics.so5.mobile.payloads.PlayerData#ADAPTER",
        jsonName = "playerData"
    )
    val player_data: PlayerData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapReward, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so new instances must come from the constructor or from copy.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the named fields, so two messages with identical fields but
    // different unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapReward) return false
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (fixture_data != other.fixture_data) return false
        if (lineup_data != other.lineup_data) return false
        if (league_data != other.league_data) return false
        if (leaderboard_data != other.leaderboard_data) return false
        if (reward_data != other.reward_data) return false
        if (player_data != other.player_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning not yet computed; a message whose
        // computed hash is exactly 0 is therefore recomputed on every call, which only costs time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds one field's hash, with null
            // adding 0, so the same values placed in different fields give different hashes.
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (fixture_data?.hashCode() ?: 0)
            result = result * 37 + (lineup_data?.hashCode() ?: 0)
            result = result * 37 + (league_data?.hashCode() ?: 0)
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            result = result * 37 + (reward_data?.hashCode() ?: 0)
            result = result * 37 + (player_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order; a message with every field null prints as
    // TapReward{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (fixture_data != null) result += """fixture_data=$fixture_data"""
        if (lineup_data != null) result += """lineup_data=$lineup_data"""
        if (league_data != null) result += """league_data=$league_data"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        if (reward_data != null) result += """reward_data=$reward_data"""
        if (player_data != null) result += """player_data=$player_data"""
        return result.joinToString(prefix = "TapReward{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(reward_data = null) clears that one
    // field and keeps the rest, including unknownFields.
    fun copy(
        context: TapContext? = this.context,
        fixture_data: FixtureData? = this.fixture_data,
        lineup_data: LineupData? = this.lineup_data,
        league_data: LeagueData? = this.league_data,
        leaderboard_data: LeaderboardData? = this.leaderboard_data,
        reward_data: RewardData? = this.reward_data,
        player_data: PlayerData? = this.player_data,
        unknownFields: ByteString = this.unknownFields
    ): TapReward = TapReward(context, fixture_data, lineup_data, league_data, leaderboard_data,
        reward_data, player_data, unknownFields)

    companion object {
        // Exposed as a plain static field so Java code can reach it as TapReward.ADAPTER, matching
        // the Class#ADAPTER form the annotations use to name nested adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<TapReward> = object : ProtoAdapter<TapReward>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapReward::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapReward", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            // Starts from the byte length of unknownFields and adds tag, length prefix and body
            // for each present field; this must agree exactly with what encode writes, or length
            // prefixes written around this message would be wrong.
            override fun encodedSize(value: TapReward): Int {
                var size = value.unknownFields.size
                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(2, value.fixture_data)
                if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(3, value.lineup_data)
                if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(4, value.league_data)
                if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(5, value.leaderboard_data)
                if (value.reward_data != null) size += RewardData.ADAPTER.encodedSizeWithTag(6, value.reward_data)
                if (value.player_data != null) size += PlayerData.ADAPTER.encodedSizeWithTag(7, value.player_data)
                return size
            }

            // Writes present fields in ascending tag order and appends the preserved unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: TapReward) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2, value.fixture_data)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 3, value.lineup_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
                if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 6, value.reward_data)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 7, value.player_data)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards, so the calls run in
            // the opposite order (unknown bytes first, then tag 7 down to 1) to produce the same
            // byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TapReward) {
                writer.writeBytes(value.unknownFields)
                if (value.player_data != null) PlayerData.ADAPTER.encodeWithTag(writer, 7, value.player_data)
                if (value.reward_data != null) RewardData.ADAPTER.encodeWithTag(writer, 6, value.reward_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 5, value.leaderboard_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 4, value.league_data)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 3, value.lineup_data)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 2, value.fixture_data)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            // Every field starts null, so a tag absent from the input leaves that property null;
            // if a tag appears twice, the later value replaces the earlier because each case
            // simply assigns.
            override fun decode(reader: ProtoReader): TapReward {
                var context: TapContext? = null
                var fixture_data: FixtureData? = null
                var lineup_data: LineupData? = null
                var league_data: LeagueData? = null
                var leaderboard_data: LeaderboardData? = null
                var reward_data: RewardData? = null
                var player_data: PlayerData? = null
                // forEachTag walks every field until the end of this message and returns the bytes
                // collected by readUnknownField for tags outside 1 to 7.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        2 -> fixture_data = FixtureData.ADAPTER.decode(reader)
                        3 -> lineup_data = LineupData.ADAPTER.decode(reader)
                        4 -> league_data = LeagueData.ADAPTER.decode(reader)
                        5 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        6 -> reward_data = RewardData.ADAPTER.decode(reader)
                        7 -> player_data = PlayerData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapReward(
                    context = context,
                    fixture_data = fixture_data,
                    lineup_data = lineup_data,
                    league_data = league_data,
                    leaderboard_data = leaderboard_data,
                    reward_data = reward_data,
                    player_data = player_data,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is redacted by its own adapter and nulls stay null, while
            // unknownFields is emptied outright, so redacted output never carries unrecognised
            // bytes.
            override fun redact(value: TapReward): TapReward = value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
                lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
                league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
                leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
                reward_data = value.reward_data?.let(RewardData.ADAPTER::redact),
                player_data = value.player_data?.let(PlayerData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 so Java serialization of this class uses a constant version identifier.
        private const val serialVersionUID: Long = 0L
    }
}
