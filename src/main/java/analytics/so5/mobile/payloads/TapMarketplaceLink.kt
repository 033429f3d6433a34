/*
 * Holds a tap event payload pairing an optional tap context with optional leaderboard data, and
 * converts it to and from the protobuf wire format through the ADAPTER object in its companion.
 * Sizing and both encoders handle only the fields that are present, write them in tag order, and
 * put the unrecognized bytes after them in the output. Decoding keeps unrecognized tags as
 * unknownFields so that a decode and re-encode round trip keeps them, and redact clears them.
 * Since the fields are read-only and the hash is cached after its first computation, changes go
 * through copy.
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
 * Both fields are nullable and default to null, which means absent. A message with neither field
 * set encodes to only its unknown bytes, which is zero bytes by default.
 */
class TapMarketplaceLink(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val context: TapContext? = null,
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leaderboardData",
    )
    val leaderboard_data: LeaderboardData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapMarketplaceLink, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /** @suppress */
        private const val serialVersionUID: Long = 0L

        /**
         * Proto3, length-delimited adapter; the type URL and the .proto path identify this message
         * for schema and Any lookups.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TapMarketplaceLink> = object : ProtoAdapter<TapMarketplaceLink>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapMarketplaceLink::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapMarketplaceLink", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            // The result must equal the byte count that encode writes. Example: with no unknown
            // bytes and only leaderboard_data set, the result is LeaderboardData's size for field
            // 2, including its tag and length prefix.
            override fun encodedSize(value: TapMarketplaceLink): Int {
                var size = value.unknownFields.size
                if (value.context != null) size +=
                        TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                if (value.leaderboard_data != null) size +=
                        LeaderboardData.ADAPTER.encodedSizeWithTag(2, value.leaderboard_data)
                return size
            }

            // Known fields are written in ascending tag order, and the unknown bytes follow them.
            override fun encode(writer: ProtoWriter, value: TapMarketplaceLink) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                        value.leaderboard_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown bytes come first here
            // and context last, giving the same final layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TapMarketplaceLink) {
                writer.writeBytes(value.unknownFields)
                if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
                        value.leaderboard_data)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
            }

            // Reads tags until the message ends. A field that appears twice keeps only its last
            // value, and any other tag is read as an unknown field and kept.
            override fun decode(reader: ProtoReader): TapMarketplaceLink {
                var context: TapContext? = null
                var leaderboard_data: LeaderboardData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapMarketplaceLink(
                    context = context,
                    leaderboard_data = leaderboard_data,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, null fields stay null,
            // and unknown bytes become empty.
            override fun redact(value: TapMarketplaceLink): TapMarketplaceLink = value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Builders are not offered here, so this always throws AssertionError; use copy to derive a
     * changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count toward equality, so two messages with the same fields but different
     * unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapMarketplaceLink) return false
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (leaderboard_data != other.leaderboard_data) return false
        return true
    }

    /**
     * The result is cached in the base class field, with 0 meaning not yet computed. For example,
     * with both fields null and no unknown bytes, the result is (empty bytes hash × 37 + 0) × 37 +
     * 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed and unknown bytes are left out; with neither field set the result
     * is TapMarketplaceLink{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
        return result.joinToString(prefix = "TapMarketplaceLink{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so passing only leaderboard_data keeps the
     * context and unknown bytes as they are.
     */
    fun copy(
        context: TapContext? = this.context,
        leaderboard_data: LeaderboardData? = this.leaderboard_data,
        unknownFields: ByteString = this.unknownFields,
    ): TapMarketplaceLink = TapMarketplaceLink(context, leaderboard_data, unknownFields)
}
