/*
 * Holds a lineup-compose display event made of up to three optional nested payloads (fixture,
 * leaderboard and league data) and turns it to and from protobuf bytes. The companion ADAPTER
 * delegates each present field to the nested type's own ADAPTER for sizing, encoding, decoding and
 * redaction, so the bytes here are just those nested messages wrapped with tags 1 to 3. Null means
 * the field is absent: it is skipped on write, left out of toString and hashes as 0. Unknown tags
 * read by decode are kept in unknownFields and written back after the known fields on re-encode.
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

class DisplayComposeLineup(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
        jsonName = "fixtureData",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fixture_data: FixtureData? = null,
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
        jsonName = "leaderboardData",
        label = WireField.Label.OMIT_IDENTITY
    )
    val leaderboard_data: LeaderboardData? = null,
    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.LeagueData#ADAPTER",
        jsonName = "leagueData",
        label = WireField.Label.OMIT_IDENTITY
    )
    val league_data: LeagueData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayComposeLineup, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so changed values have to come from copy or the constructor.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayComposeLineup) return false
        // Nested payloads are compared with their own equals, so equality is deep; unknownFields
        // must also match.
        if (unknownFields != other.unknownFields) return false
        if (fixture_data != other.fixture_data) return false
        if (leaderboard_data != other.leaderboard_data) return false
        if (league_data != other.league_data) return false
        return true
    }

    /**
     * Same caching scheme as the other messages: the inherited hashCode field holds the result
     * once it is nonzero, and a null payload contributes 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fixture_data?.hashCode() ?: 0)
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            result = result * 37 + (league_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null payloads are left out, so an empty instance prints DisplayComposeLineup{} and one
     * holding only league data prints just that entry.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (fixture_data != null) result += """fixture_data=$fixture_data"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        if (league_data != null) result += """league_data=$league_data"""
        return result.joinToString(prefix = "DisplayComposeLineup{", separator = ", ", postfix = "}")
    }

    /**
     * Nested payloads are shared with the source, not copied; unknownFields carry over unless they
     * are replaced.
     */
    fun copy(
        fixture_data: FixtureData? = this.fixture_data,
        leaderboard_data: LeaderboardData? = this.leaderboard_data,
        league_data: LeagueData? = this.league_data,
        unknownFields: ByteString = this.unknownFields
    ): DisplayComposeLineup = DisplayComposeLineup(fixture_data, leaderboard_data, league_data, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DisplayComposeLineup> = object : ProtoAdapter<DisplayComposeLineup>(
            FieldEncoding.LENGTH_DELIMITED,
            DisplayComposeLineup::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.DisplayComposeLineup",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            // Each present payload costs its tag byte, a varint length and the nested message's
            // own encodedSize; for example a fixture payload of 10 bytes adds 1+1+10 = 12 bytes.
            override fun encodedSize(value: DisplayComposeLineup): Int {
                var size = value.unknownFields.size
                // Only null is skipped; a present but empty nested message is still written as a
                // tag with length 0.
                if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1, value.fixture_data)
                if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(2,
                    value.leaderboard_data)
                if (value.league_data != null) size += LeagueData.ADAPTER.encodedSizeWithTag(3, value.league_data)
                return size
            }

            // Tags are written in ascending order 1, 2, 3, followed by the captured unknown bytes.
            override fun encode(writer: ProtoWriter, value: DisplayComposeLineup) {
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                    value.leaderboard_data)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                writer.writeBytes(value.unknownFields)
            }

            // Writes back to front, so the league, leaderboard and fixture payloads come out in
            // the same order as the forward encode, with the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: DisplayComposeLineup) {
                writer.writeBytes(value.unknownFields)
                if (value.league_data != null) LeagueData.ADAPTER.encodeWithTag(writer, 3, value.league_data)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                    value.leaderboard_data)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
            }

            // Each payload stays null unless its tag is seen; if a tag repeats, the later nested
            // message replaces the earlier one instead of being merged with it.
            override fun decode(reader: ProtoReader): DisplayComposeLineup {
                var fixture_data: FixtureData? = null
                var leaderboard_data: LeaderboardData? = null
                var league_data: LeagueData? = null
                // Tags other than 1 to 3 are passed to readUnknownField, and their bytes become
                // the result's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
                        2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        3 -> league_data = LeagueData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DisplayComposeLineup(
                    fixture_data = fixture_data,
                    leaderboard_data = leaderboard_data,
                    league_data = league_data,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses, so each nested payload is redacted by its own adapter, null
            // stays null, and this message's unrecognised bytes are dropped.
            override fun redact(value: DisplayComposeLineup): DisplayComposeLineup = value.copy(
                fixture_data = value.fixture_data?.let { FixtureData.ADAPTER.redact(it) },
                leaderboard_data = value.leaderboard_data?.let { LeaderboardData.ADAPTER.redact(it) },
                league_data = value.league_data?.let { LeagueData.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
