/*
 * Models the analytics payload sent when the rewards reveal screen is viewed. It carries one
 * optional FixtureData at tag 1 and keeps unrecognised bytes in unknownFields. The companion
 * ADAPTER serialises and parses the protobuf form. encodedSize and the forward and reverse encode
 * paths write the same two parts, just in mirrored order. decode gathers fields into locals before
 * building one immutable instance. Value equality, hashing and copy include unknownFields, so
 * extra bytes read off the wire survive a round trip and affect comparison.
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

import okio.ByteString

/**
 * fixture_data stays null when tag 1 is missing. Under OMIT_IDENTITY, a null value writes nothing
 * for that tag.
 */
class ViewRewardsRevealScreen(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
        jsonName = "fixtureData",
        label = WireField.Label.OMIT_IDENTITY
    )
    public val fixture_data: FixtureData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewRewardsRevealScreen, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws; the HIDDEN level keeps Kotlin code from calling it. Build instances with the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewRewardsRevealScreen) return false
        // Extra wire bytes take part in equality, so payloads that differ only in unknown fields
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (fixture_data != other.fixture_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the base class's hashCode field, with 0 standing for "not
        // computed". A true hash of 0 is simply recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplier-37 fold: with unknownFields hash u and fixture hash f, the result is u*37
            // + f. A null fixture contributes 0.
            result = result * 37 + (fixture_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed; with no fixture, the output is
        // ViewRewardsRevealScreen{}.
        if (fixture_data != null) result += """fixture_data=$fixture_data"""
        return result.joinToString(prefix = "ViewRewardsRevealScreen{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument not passed keeps the current value; the receiver is left unchanged.
     */
    public fun copy(fixture_data: FixtureData? = this.fixture_data, unknownFields: ByteString = this.unknownFields):
            ViewRewardsRevealScreen = ViewRewardsRevealScreen(fixture_data, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ViewRewardsRevealScreen> = object :
                ProtoAdapter<ViewRewardsRevealScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewRewardsRevealScreen::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.ViewRewardsRevealScreen", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            // The tag-1 field is counted only when present, mirroring encode, so the declared size
            // matches the bytes actually written.
            override fun encodedSize(value: ViewRewardsRevealScreen): Int {
                var size = value.unknownFields.size
                if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1,
                        value.fixture_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ViewRewardsRevealScreen) {
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1,
                        value.fixture_data)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run in reverse because this writer prepends. Writing unknown bytes first and
            // fixture_data second gives the same output as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ViewRewardsRevealScreen) {
                writer.writeBytes(value.unknownFields)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1,
                        value.fixture_data)
            }

            override fun decode(reader: ProtoReader): ViewRewardsRevealScreen {
                var fixture_data: FixtureData? = null
                // The lambda runs once per tag until the message ends. Unrecognised tags are
                // buffered and returned as unknownFields. A repeated tag 1 overwrites the earlier
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewRewardsRevealScreen(
                    fixture_data = fixture_data,
                    unknownFields = unknownFields
                )
            }

            // Redacts fixture_data through FixtureData's adapter and clears unknownFields
            // entirely, leaving only known, redacted content.
            override fun redact(value: ViewRewardsRevealScreen): ViewRewardsRevealScreen =
                    value.copy(
                fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
