/*
 * Holds a millisecond count and a lineup id as a proto3 message and converts it to and from wire
 * bytes through the Wire runtime. The companion ADAPTER does all the byte work. encodedSize and
 * both encode overloads write a field only when it differs from its default. decode rebuilds an
 * instance and keeps any unrecognised tags as unknownFields. Instances are immutable, so copy,
 * equals, hashCode and toString all read the same two fields plus unknownFields, and hashCode can
 * cache its result.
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

class TapNextComposeLineup(
    // the number of ms elapsed on the compose lineup screen when next is tapped
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "elapsedTimeOnComposeLineupMs"
    )
    val elapsed_time_on_compose_lineup_ms: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lineupId"
    )
    val lineup_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TapNextComposeLineup, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new or modified instances must come from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(lineup_id = "x") keeps the elapsed
     * time and the preserved unknown bytes; redact relies on this to clear only unknownFields.
     */
    public fun copy(
        elapsed_time_on_compose_lineup_ms: Long = this.elapsed_time_on_compose_lineup_ms,
        lineup_id: String = this.lineup_id,
        unknownFields: ByteString = this.unknownFields
    ): TapNextComposeLineup = TapNextComposeLineup(elapsed_time_on_compose_lineup_ms,
            lineup_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapNextComposeLineup) return false
        // Preserved unknown bytes take part in equality, so two messages with the same known
        // fields but different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (elapsed_time_on_compose_lineup_ms != other.elapsed_time_on_compose_lineup_ms) return false
        if (lineup_id != other.lineup_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached value in the base class uses 0 to mean "not computed yet". A hash that really
        // is 0 is just recomputed on each call, which is harmless because the fields never change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so large millisecond values
            // still spread across the hash.
            result = result * 37 + elapsed_time_on_compose_lineup_ms.hashCode()
            result = result * 37 + lineup_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even at their defaults, e.g.
        // "TapNextComposeLineup{elapsed_time_on_compose_lineup_ms=0, lineup_id=}".
        result +=
                """elapsed_time_on_compose_lineup_ms=$elapsed_time_on_compose_lineup_ms"""
        result += """lineup_id=${lineup_id}"""
        return result.joinToString(prefix = "TapNextComposeLineup{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TapNextComposeLineup> = object :
                ProtoAdapter<TapNextComposeLineup>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapNextComposeLineup::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapNextComposeLineup", 
            PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            // Worked example: 1500 ms costs a 1-byte key plus a 2-byte varint, i.e. 3 bytes;
            // lineup_id "abc" costs a key, a 1-byte length and 3 bytes, i.e. 5 bytes. The total is
            // 8 plus the unknown bytes. Any negative value takes a 10-byte varint.
            public override fun encodedSize(value: TapNextComposeLineup): Int {
                var size = value.unknownFields.size
                // Because of OMIT_IDENTITY, 0 and "" are never written, so after decoding, an
                // explicit zero cannot be told apart from an absent field.
                if (value.elapsed_time_on_compose_lineup_ms != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                            value.elapsed_time_on_compose_lineup_ms)
                if (value.lineup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.lineup_id)
                return size
            }

            // Writes tag 1, then tag 2, then appends the preserved unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, value: TapNextComposeLineup): Unit {
                if (value.elapsed_time_on_compose_lineup_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1,
                            value.elapsed_time_on_compose_lineup_ms)
                if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.lineup_id)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the back, so these steps run in the mirror
            // order of the forward encode to produce identical bytes. Keep the two overloads
            // mirrored when adding fields.
            public override fun encode(writer: ReverseProtoWriter, value: TapNextComposeLineup):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.lineup_id)
                if (value.elapsed_time_on_compose_lineup_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1,
                            value.elapsed_time_on_compose_lineup_ms)
            }

            public override fun decode(reader: ProtoReader): TapNextComposeLineup {
                // Locals start at the defaults, so a missing tag decodes to 0 or "".
                var elapsed_time_on_compose_lineup_ms: Long = 0L
                var lineup_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> elapsed_time_on_compose_lineup_ms = ProtoAdapter.INT64.decode(reader)
                        2 -> lineup_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapNextComposeLineup(
                    elapsed_time_on_compose_lineup_ms = elapsed_time_on_compose_lineup_ms,
                    lineup_id = lineup_id,
                    unknownFields = unknownFields
                )
            }

            // Neither known field is marked redacted, so both pass through and only the unknown
            // bytes are dropped.
            public override fun redact(value: TapNextComposeLineup): TapNextComposeLineup =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
