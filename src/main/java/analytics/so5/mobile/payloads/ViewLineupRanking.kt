/*
 * Carries an analytics event payload holding one optional nested lineup message under tag 1,
 * alongside raw bytes from tags it does not recognise. Instances are immutable, and copy makes
 * altered versions. The companion ADAPTER reads and writes the protobuf wire form and preserves
 * unknown tags across a decode and encode. Its redact clears those tags and redacts the lineup.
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

class ViewLineupRanking(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.LineupData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupData",
  )
  val lineup_data: LineupData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewLineupRanking, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewLineupRanking) return false
    // Differing unrecognised bytes make two values unequal even when they hold the same lineup.
    if (unknownFields != other.unknownFields) return false
    if (lineup_data != other.lineup_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Cached after first use; a computed hash of 0 cannot be told apart from not cached and is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null lineup contributes 0 after the multiply by 37.
      result = result * 37 + (lineup_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Skipped when null, so an empty value prints ViewLineupRanking{}.
    if (lineup_data != null) result += """lineup_data=$lineup_data"""
    return result.joinToString(prefix = "ViewLineupRanking{", separator = ", ", postfix = "}")
  }

  fun copy(
    lineup_data: LineupData? = this.lineup_data,
    unknownFields: ByteString = this.unknownFields,
  ): ViewLineupRanking = ViewLineupRanking(lineup_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewLineupRanking> = object : ProtoAdapter<ViewLineupRanking>(
      FieldEncoding.LENGTH_DELIMITED, 
      ViewLineupRanking::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.ViewLineupRanking", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Unknown bytes count at their raw length; the lineup adds its tag, length prefix and body.
      override fun encodedSize(value: ViewLineupRanking): Int {
        var size = value.unknownFields.size
        if (value.lineup_data != null) size += LineupData.ADAPTER.encodedSizeWithTag(1, value.lineup_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ViewLineupRanking) {
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1, value.lineup_data)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because this writer prepends, which leaves them after the
      // field in the final output.
      override fun encode(writer: ReverseProtoWriter, value: ViewLineupRanking) {
        writer.writeBytes(value.unknownFields)
        if (value.lineup_data != null) LineupData.ADAPTER.encodeWithTag(writer, 1, value.lineup_data)
      }

      override fun decode(reader: ProtoReader): ViewLineupRanking {
        var lineup_data: LineupData? = null
        // Returns the bytes kept by readUnknownField; a repeated tag 1 keeps only the last lineup.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lineup_data = LineupData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ViewLineupRanking(lineup_data, unknownFields)
      }

      // Redacts through the LineupData adapter and drops the unknown bytes.
      override fun redact(value: ViewLineupRanking): ViewLineupRanking = value.copy(
        lineup_data = value.lineup_data?.let(LineupData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
