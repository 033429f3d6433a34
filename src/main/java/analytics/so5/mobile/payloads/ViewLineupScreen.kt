/*
 * Defines the protobuf message recorded when a lineup screen is viewed: a lineup id string,
 * optional leaderboard data, a Source enum, and any bytes the decoder did not recognise. The
 * companion ADAPTER serialises it. encodedSize and both encode methods skip any field still at its
 * default, so all three must use the same checks or the computed size will not match the bytes
 * written. decode accepts tags in any order and keeps the last value for each tag. Unknown tags
 * and unrecognised Source numbers go into unknownFields, and encode writes them back out, so they
 * survive a round trip.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * This payload is sent whenever a user views a lineup screen.
 */
class ViewLineupScreen(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lineupId",
    )
    public val lineup_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leaderboardData",
    )
    public val leaderboard_data: LeaderboardData? = null,
    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.ViewLineupScreen${'$'}Source#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val source: ViewLineupScreen.Source = ViewLineupScreen.Source.UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewLineupScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each constant carries the integer written on the wire for tag 3. UNKNOWN (0) is the field's
     * default, so it is never encoded.
     */
    public enum class Source(
        override val `value`: Int,
    ) : WireEnum {
        UNKNOWN(0),
        UPCOMING(1),
        LIVE(2),
        PAST(3),
        SUBMIT(4),
        ;

        public companion object {
            /**
             * EnumAdapter with UNKNOWN as its identity value maps wire integers through fromValue.
             * When fromValue returns null, decoding throws EnumConstantNotFoundException, which
             * ADAPTER.decode below catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<ViewLineupScreen.Source> = object : EnumAdapter<Source>(
                ViewLineupScreen.Source::class, PROTO_3, UNKNOWN
            ) {
                override fun fromValue(`value`: Int): ViewLineupScreen.Source? = Source.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): ViewLineupScreen.Source? = when (value) {
                0 -> UNKNOWN
                1 -> UPCOMING
                2 -> LIVE
                3 -> PAST
                4 -> SUBMIT
                else -> null
            }
        }
    }

    /**
     * Always throws, so instances cannot be changed through a builder. Use copy to get a modified
     * instance.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewLineupScreen) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (lineup_id != other.lineup_id) return false
        if (leaderboard_data != other.leaderboard_data) return false
        if (source != other.source) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached value in Message is 0 until first computed. If the combined result is itself
        // 0, it is recomputed on every call, which still gives the same answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lineup_id.hashCode()
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            result = result * 37 + source.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // lineup_id goes through sanitize before joining. leaderboard_data is left out entirely
        // when null, so a default instance prints as ViewLineupScreen{lineup_id=, source=UNKNOWN}.
        result += """lineup_id=${sanitize(lineup_id)}"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        result += """source=$source"""
        return result.joinToString(prefix = "ViewLineupScreen{", separator = ", ", postfix = "}")
    }

    /**
     * Unchanged arguments, including unknownFields, are taken from this instance.
     */
    public fun copy(
        lineup_id: String = this.lineup_id,
        leaderboard_data: LeaderboardData? = this.leaderboard_data,
        source: ViewLineupScreen.Source = this.source,
        unknownFields: ByteString = this.unknownFields,
    ): ViewLineupScreen = ViewLineupScreen(lineup_id, leaderboard_data, source, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ViewLineupScreen> = object : ProtoAdapter<ViewLineupScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewLineupScreen::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.ViewLineupScreen", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            // Starts from the preserved unknown bytes and adds each non-default field with its
            // tag. For example, lineup_id "ab" adds 4 bytes: one key byte, one length byte and two
            // data bytes.
            public override fun encodedSize(`value`: ViewLineupScreen): Int {
                var size = value.unknownFields.size
                if (value.lineup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lineup_id)
                if (value.leaderboard_data != null) size +=
                        LeaderboardData.ADAPTER.encodedSizeWithTag(2, value.leaderboard_data)
                if (value.source != ViewLineupScreen.Source.UNKNOWN) size +=
                        ViewLineupScreen.Source.ADAPTER.encodedSizeWithTag(3, value.source)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ViewLineupScreen) {
                if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lineup_id)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                        value.leaderboard_data)
                if (value.source != ViewLineupScreen.Source.UNKNOWN) ViewLineupScreen.Source.ADAPTER.encodeWithTag(
                        writer, 3, value.source)
                // Unknown bytes are written after the known fields, matching the size counted in
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ViewLineupScreen) {
                // ReverseProtoWriter builds its output from the end backwards. The writes here
                // therefore run in the reverse of the forward encoder's order, so the finished
                // bytes are laid out the same way.
                writer.writeBytes(value.unknownFields)
                if (value.source != ViewLineupScreen.Source.UNKNOWN) ViewLineupScreen.Source.ADAPTER.encodeWithTag(
                        writer, 3, value.source)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                        value.leaderboard_data)
                if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lineup_id)
            }

            public override fun decode(reader: ProtoReader): ViewLineupScreen {
                var lineup_id: String = ""
                var leaderboard_data: LeaderboardData? = null
                var source: ViewLineupScreen.Source = ViewLineupScreen.Source.UNKNOWN
                // forEachTag runs the block for each field in the input and returns the bytes
                // recorded through readUnknownField and addUnknownField as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> lineup_id = ProtoAdapter.STRING.decode(reader)
                        2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        // An unrecognised Source number, such as 7, leaves source at UNKNOWN. The
                        // raw number is kept as a varint unknown field so that re-encoding still
                        // emits it under tag 3.
                        3 -> try {
                            source = ViewLineupScreen.Source.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewLineupScreen(
                    lineup_id = lineup_id,
                    leaderboard_data = leaderboard_data,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // Keeps lineup_id and source as they are, redacts leaderboard_data through its own
            // adapter, and drops all unknown bytes.
            public override fun redact(`value`: ViewLineupScreen): ViewLineupScreen = value.copy(
                leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
