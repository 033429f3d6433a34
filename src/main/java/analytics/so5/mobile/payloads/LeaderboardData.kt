/*
 * Describes a leaderboard by id, division number, title and slug as an immutable proto3 message,
 * with an adapter that serializes and parses it. Each of the four fields is written only when it
 * differs from its default ("" or 0), and the size calculation and both writers use the same skip
 * tests in the same field set. The decoder begins from the defaults, fills fields by tag and
 * gathers unrecognized tags into unknownFields, which encode appends again. equals, hashCode and
 * copy cover all four fields plus unknownFields.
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

class LeaderboardData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val division: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val slug: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LeaderboardData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to change one field and keep the others.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LeaderboardData> = object : ProtoAdapter<LeaderboardData>(
            FieldEncoding.LENGTH_DELIMITED,
            LeaderboardData::class,
            "type.googleapis.com/analytics.so5.mobile.payloads.LeaderboardData",
            Syntax.PROTO_3,
            null,
            "analytics/so5/mobile/payloads/common_payloads.proto"
        ) {
            // The sum must agree with what encode writes, since a message nested inside another is
            // length-prefixed with this size. For example, division 3 adds 1 tag byte + 1 varint
            // byte = 2, and id "ab" adds 1 + 1 + 2 = 4.
            override fun encodedSize(value: LeaderboardData): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                // INT32 sign-extends a negative division to a ten-byte varint, so a value below
                // zero costs more bytes than a small positive one.
                if (value.division != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.division)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.slug)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LeaderboardData) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.division != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.division)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.slug)
                writer.writeBytes(value.unknownFields)
            }

            // Writes from the back, so unknown bytes go first and tags run 4 down to 1; the
            // finished buffer then reads id, division, title, slug, unknown bytes, matching the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: LeaderboardData) {
                writer.writeBytes(value.unknownFields)
                if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.slug)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.division != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.division)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): LeaderboardData {
                var id: String = ""
                var division: Int = 0
                var title: String = ""
                var slug: String = ""
                // Tags arrive in any order and a repeated tag overwrites the earlier value; the
                // lambda's return value is the collected unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // A division sent on the wire as 0 cannot be told apart from an absent
                        // one, since both leave the default.
                        2 -> division = ProtoAdapter.INT32.decode(reader)
                        3 -> title = ProtoAdapter.STRING.decode(reader)
                        4 -> slug = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LeaderboardData(
                    id = id,
                    division = division,
                    title = title,
                    slug = slug,
                    unknownFields = unknownFields
                )
            }

            // Strips only unknown bytes; id, division, title and slug pass through unchanged.
            override fun redact(value: LeaderboardData): LeaderboardData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Compares unknownFields first, so instances that differ only in preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LeaderboardData) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (division != other.division) return false
        if (title != other.title) return false
        if (slug != other.slug) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the base class's cached hash; 0 triggers a recompute, which is sound only because
        // every field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + division.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + slug.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints all four fields even when they are at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """division=$division"""
        result += """title=$title"""
        result += """slug=$slug"""
        return result.joinToString(prefix = "LeaderboardData{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(title = "x") keeps id, division, slug
     * and the unknown bytes.
     */
    fun copy(
        id: String = this.id,
        division: Int = this.division,
        title: String = this.title,
        slug: String = this.slug,
        unknownFields: ByteString = this.unknownFields,
    ): LeaderboardData = LeaderboardData(id, division, title, slug, unknownFields)
}
