/*
 * Defines an immutable proto3 message that pairs optional fixture data (tag 1) with a reward count
 * (tag 2), alongside any unrecognized bytes. Its companion ADAPTER sizes, writes, reads and
 * redacts instances. Each of those paths, like equals, hashCode, toString and copy, must list both
 * fields in step. Because proto3 never writes a count of 0, a decoded message cannot tell an
 * explicit zero from an absent field.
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
 * fixture_data defaults to null and is omitted when null. reward_count is a plain Int whose
 * default of 0 is also the one value never written.
 */
class DisplayRewardsReveal(
        @field:WireField(
                tag = 1,
                adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "fixtureData"
        )
        val fixture_data: FixtureData? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "rewardCount"
        )
        val reward_count: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayRewardsReveal, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayRewardsReveal) return false
        // Unknown bytes take part in equality, so otherwise identical messages with different
        // unrecognized data compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (fixture_data != other.fixture_data) return false
        if (reward_count != other.reward_count) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class with 0 meaning not computed. Each step multiplies
        // the running value by 37 and adds the next field's hash, with a null fixture counting as
        // 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fixture_data?.hashCode() ?: 0)
            result = result * 37 + reward_count.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (fixture_data != null) result += """fixture_data=$fixture_data"""
        // Unlike fixture_data, the count is always printed. An empty message therefore shows
        // DisplayRewardsReveal{reward_count=0}.
        result += """reward_count=$reward_count"""
        return result.joinToString(prefix = "DisplayRewardsReveal{", separator = ", ", postfix = "}")
    }

    fun copy(
            fixture_data: FixtureData? = this.fixture_data,
            reward_count: Int = this.reward_count,
            unknownFields: ByteString = this.unknownFields
    ): DisplayRewardsReveal = DisplayRewardsReveal(fixture_data, reward_count, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DisplayRewardsReveal> = object : ProtoAdapter<DisplayRewardsReveal>(
            FieldEncoding.LENGTH_DELIMITED, 
            DisplayRewardsReveal::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.DisplayRewardsReveal", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/event_payloads.proto"
        ) {
            override fun encodedSize(value: DisplayRewardsReveal): Int {
                var size = value.unknownFields.size
                if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1, value.fixture_data)
                // A zero count adds nothing. Otherwise it adds one key byte plus the varint: a
                // count of 3 adds 2 bytes, while any negative count is sign-extended to 10 value
                // bytes, 11 in total.
                if (value.reward_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.reward_count)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DisplayRewardsReveal) {
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
                // The count is written only when nonzero, matching the size computed above.
                if (value.reward_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.reward_count)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DisplayRewardsReveal) {
                // The reverse writer builds from the end backwards, so writing the unknown bytes,
                // then tag 2, then tag 1 yields the forward byte order.
                writer.writeBytes(value.unknownFields)
                if (value.reward_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.reward_count)
                if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
            }

            override fun decode(reader: ProtoReader): DisplayRewardsReveal {
                var fixture_data: FixtureData? = null
                var reward_count: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
                        // A repeated tag 2 overwrites the earlier count, and a missing one leaves
                        // it at 0.
                        2 -> reward_count = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DisplayRewardsReveal(
                    fixture_data = fixture_data, 
                    reward_count = reward_count, 
                    unknownFields = unknownFields
                )
            }

            // The count is kept as is. Only the fixture data goes through its adapter's redact,
            // and the unknown bytes are dropped.
            override fun redact(value: DisplayRewardsReveal): DisplayRewardsReveal = value.copy(
                fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // This is the serialization version for the Serializable Message base. Changing it breaks
        // deserialization of instances written under the old value.
        private const val serialVersionUID: Long = 0L
    }
}
