/*
 * Models one share-lineup analytics event as an immutable proto3 message that holds up to five
 * optional nested payloads under tags 1 to 5, plus any unrecognised bytes kept as unknownFields.
 * The companion ADAPTER does all the wire work. encodedSize and the two encode overloads write
 * each non-null field with its tag, decode rebuilds an instance from a ProtoReader, and redact
 * returns a stripped copy. equals, hashCode, toString, copy and every adapter method each list the
 * same five fields, so a new field must be added to all of them.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.payloads.LeaderboardData
import analytics.so5.mobile.payloads.LeagueData
import analytics.so5.mobile.payloads.LineupData
import analytics.so5.mobile.payloads.RankingData
import analytics.so5.mobile.payloads.TapContext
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
 * Every field defaults to null, and the encoders skip null fields, so an absent payload takes no
 * bytes. jsonName gives the camelCase key for JSON, while the Kotlin properties keep their
 * underscore names.
 */
class ShareLineup(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val context: TapContext? = null,
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
        jsonName = "lineupData",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val lineup_data: LineupData? = null,
    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
        jsonName = "leagueData",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val league_data: LeagueData? = null,
    @field:WireField(
        tag = 4,
        adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
        jsonName = "leaderboardData",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val leaderboard_data: LeaderboardData? = null,
    @field:WireField(
        tag = 5,
        adapter = "analytics.so5.mobile.payloads.RankingData#ADAPTER",
        jsonName = "rankingData",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val ranking_data: RankingData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareLineup, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so copy(ranking_data = null) keeps the other
     * four payloads and the unknown bytes. redact builds its result this way.
     */
    fun copy(
        context: TapContext? = this.context,
        lineup_data: LineupData? = this.lineup_data,
        league_data: LeagueData? = this.league_data,
        leaderboard_data: LeaderboardData? = this.leaderboard_data,
        ranking_data: RankingData? = this.ranking_data,
        unknownFields: ByteString = this.unknownFields
    ): ShareLineup = ShareLineup(context, lineup_data, league_data, leaderboard_data, ranking_data,
        unknownFields)

    /**
     * unknownFields are compared first, so two events decoded from bytes that differ only in
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareLineup) return false
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (lineup_data != other.lineup_data) return false
        if (league_data != other.league_data) return false
        if (leaderboard_data != other.leaderboard_data) return false
        if (ranking_data != other.ranking_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode slot, where 0 means not computed yet. A
        // hash that really comes out as 0 is recomputed on each call but is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, and a null counts as 0. With all five
            // payloads null the result is the unknownFields hash multiplied by 37 five times,
            // wrapping on Int overflow.
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (lineup_data?.hashCode() ?: 0)
            result = result * 37 + (league_data?.hashCode() ?: 0)
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            result = result * 37 + (ranking_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an event with no payloads prints ShareLineup{}.
     * unknownFields never appear in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (lineup_data != null) result += """lineup_data=$lineup_data"""
        if (league_data != null) result += """league_data=$league_data"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        if (ranking_data != null) result += """ranking_data=$ranking_data"""
        return result.joinToString(prefix = "ShareLineup{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws, so instances can only be made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // @JvmField exposes the single shared codec as a static field for Java callers. The
        // base-class arguments give length-delimited encoding, the type URL, proto3 syntax and the
        // source .proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<ShareLineup> = object : ProtoAdapter<ShareLineup>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareLineup::class, 
            "type.googleapis.com/analytics.so5.mobile.events.ShareLineup", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/events/custom_events.proto"
        ) {
            // Adds the retained unknown bytes to each non-null field's tagged size, counting
            // exactly what encode writes. This lets a caller size a buffer or length prefix before
            // encoding.
            override fun encodedSize(value: ShareLineup): Int {
                var size = value.unknownFields.size
                if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(2, value.lineup_data)
                if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(3, value.league_data)
                if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(4, value.leaderboard_data)
                if (value.ranking_data != null) size += RankingData.ADAPTER.encodedSizeWithTag(5, value.ranking_data)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: ShareLineup) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 4, value.leaderboard_data)
                if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 5, value.ranking_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode. The unknown bytes
            // written first here end up last in the output.
            override fun encode(writer: ReverseProtoWriter, value: ShareLineup) {
                writer.writeBytes(value.unknownFields)
                if (value.ranking_data != null) RankingData.ADAPTER.encodeWithTag(writer, 5, value.ranking_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 4, value.leaderboard_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 2, value.lineup_data)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            override fun decode(reader: ProtoReader): ShareLineup {
                // Every field starts as null, so a tag missing from the input leaves that payload
                // null.
                var context: TapContext? = null
                var lineup_data: LineupData? = null
                var league_data: LeagueData? = null
                var leaderboard_data: LeaderboardData? = null
                var ranking_data: RankingData? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag appears twice, each branch simply assigns, so the
                // later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        2 -> lineup_data = LineupData.ADAPTER.decode(reader)
                        3 -> league_data = LeagueData.ADAPTER.decode(reader)
                        4 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        5 -> ranking_data = RankingData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareLineup(
                    context = context,
                    lineup_data = lineup_data,
                    league_data = league_data,
                    leaderboard_data = leaderboard_data,
                    ranking_data = ranking_data,
                    unknownFields = unknownFields
                )
            }

            // Each non-null payload is redacted through its own adapter, and null payloads stay
            // null. unknownFields are cleared outright because their content is never examined.
            override fun redact(value: ShareLineup): ShareLineup = value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
                league_data = value.league_data?.let(LeagueData.ADAPTER::redact),
                leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
                ranking_data = value.ranking_data?.let(RankingData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed version id used when this message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
