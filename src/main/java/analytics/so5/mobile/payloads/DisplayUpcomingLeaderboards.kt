/*
 * Holds one immutable proto3 message of four int32 counters, and its companion ADAPTER handles
 * size computation, forward and reverse encoding, decoding and redaction. Every counter defaults
 * to 0, and all three writing paths omit zero counters, so zero costs no bytes and cannot be told
 * apart from an absent field once decoded. Bytes for tags other than 1 to 4 are collected during
 * decode into unknownFields. They are written back after the known fields, which keeps round-trips
 * lossless. Equality and the cached hash cover all four counts plus those unknown bytes. redact
 * clears only the unknown bytes.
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
 * Nothing checks the relationships between the counts: locked plus unlocked need not equal
 * leaderboard_count, and negative values are accepted.
 */
public class DisplayUpcomingLeaderboards(
  leaderboard_count: Int = 0,
  locked_leaderboard_count: Int = 0,
  unlocked_leaderboard_count: Int = 0,
  lineup_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayUpcomingLeaderboards, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "leaderboardCount",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val leaderboard_count: Int = leaderboard_count

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "lockedLeaderboardCount",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val locked_leaderboard_count: Int = locked_leaderboard_count

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "unlockedLeaderboardCount",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val unlocked_leaderboard_count: Int = unlocked_leaderboard_count

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "lineupCount",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val lineup_count: Int = lineup_count

  /**
   * Always throws. Use copy with named arguments to change individual counts.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayUpcomingLeaderboards) return false
    // Unknown bytes count toward equality, so equal counters alone do not make two instances
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (leaderboard_count != other.leaderboard_count) return false
    if (locked_leaderboard_count != other.locked_leaderboard_count) return false
    if (unlocked_leaderboard_count != other.unlocked_leaderboard_count) return false
    if (lineup_count != other.lineup_count) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cache as empty, so a hash that genuinely equals 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + leaderboard_count.hashCode()
      result = result * 37 + locked_leaderboard_count.hashCode()
      result = result * 37 + unlocked_leaderboard_count.hashCode()
      result = result * 37 + lineup_count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every counter is printed, zero or not, so the output always lists all four fields in tag
    // order.
    result += """leaderboard_count=$leaderboard_count"""
    result += """locked_leaderboard_count=$locked_leaderboard_count"""
    result += """unlocked_leaderboard_count=$unlocked_leaderboard_count"""
    result += """lineup_count=$lineup_count"""
    return result.joinToString(prefix = "DisplayUpcomingLeaderboards{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    leaderboard_count: Int = this.leaderboard_count,
    locked_leaderboard_count: Int = this.locked_leaderboard_count,
    unlocked_leaderboard_count: Int = this.unlocked_leaderboard_count,
    lineup_count: Int = this.lineup_count,
    unknownFields: ByteString = this.unknownFields
  ): DisplayUpcomingLeaderboards = DisplayUpcomingLeaderboards(leaderboard_count,
      locked_leaderboard_count, unlocked_leaderboard_count, lineup_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DisplayUpcomingLeaderboards> = object :
        ProtoAdapter<DisplayUpcomingLeaderboards>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayUpcomingLeaderboards::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayUpcomingLeaderboards", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // Each non-zero count adds its tag byte plus its varint length. For example,
      // leaderboard_count=3 and lineup_count=300 give (1+1)+(1+2)=5 bytes, plus any unknown bytes.
      // A negative int32 takes a 10-byte varint.
      override fun encodedSize(value: DisplayUpcomingLeaderboards): Int {
        var size = value.unknownFields.size
        if (value.leaderboard_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.leaderboard_count)
        if (value.locked_leaderboard_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(2, value.locked_leaderboard_count)
        if (value.unlocked_leaderboard_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3, value.unlocked_leaderboard_count)
        if (value.lineup_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.lineup_count)
        return size
      }

      // Fields go out in ascending tag order and unknown bytes come last. Both encode methods and
      // encodedSize must use the same zero checks.
      override fun encode(writer: ProtoWriter, value: DisplayUpcomingLeaderboards) {
        if (value.leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.leaderboard_count)
        if (value.locked_leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.locked_leaderboard_count)
        if (value.unlocked_leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unlocked_leaderboard_count)
        if (value.lineup_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lineup_count)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing prepends, so tag 4 down to tag 1 after the unknown bytes gives the same
      // final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DisplayUpcomingLeaderboards) {
        writer.writeBytes(value.unknownFields)
        if (value.lineup_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lineup_count)
        if (value.unlocked_leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.unlocked_leaderboard_count)
        if (value.locked_leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.locked_leaderboard_count)
        if (value.leaderboard_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.leaderboard_count)
      }

      override fun decode(reader: ProtoReader): DisplayUpcomingLeaderboards {
        // Locals start at the proto3 default, so any tag missing from the input leaves its count
        // at 0.
        var leaderboard_count: Int = 0
        var locked_leaderboard_count: Int = 0
        var unlocked_leaderboard_count: Int = 0
        var lineup_count: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            1 -> leaderboard_count = ProtoAdapter.INT32.decode(reader)
            2 -> locked_leaderboard_count = ProtoAdapter.INT32.decode(reader)
            3 -> unlocked_leaderboard_count = ProtoAdapter.INT32.decode(reader)
            4 -> lineup_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayUpcomingLeaderboards(
          leaderboard_count = leaderboard_count,
          locked_leaderboard_count = locked_leaderboard_count,
          unlocked_leaderboard_count = unlocked_leaderboard_count,
          lineup_count = lineup_count,
          unknownFields = unknownFields
        )
      }

      // Counts are kept unchanged, and only the preserved unknown bytes are dropped.
      override fun redact(value: DisplayUpcomingLeaderboards): DisplayUpcomingLeaderboards =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
