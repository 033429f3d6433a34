/*
 * Models a proto3 message with a string lineup_id at tag 1 and an optional LeaderboardData at tag
 * 2, converted to and from bytes by the companion ADAPTER. An empty lineup_id and a null
 * leaderboard_data are defaults and are never written, so decoding rebuilds them from the same
 * defaults when a tag is missing. Unlisted tags are kept as unknownFields bytes and written back
 * on encode. redact clears only the nested LeaderboardData and the unknown bytes, leaving
 * lineup_id as it is.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TapDeleteLineup(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapDeleteLineup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built only through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    lineup_id: String = this.lineup_id,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    unknownFields: ByteString = this.unknownFields,
  ): TapDeleteLineup = TapDeleteLineup(lineup_id, leaderboard_data, unknownFields)

  /**
   * Equality includes unknownFields, so unknown bytes that differ make messages unequal even when
   * lineup_id and leaderboard_data match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapDeleteLineup) return false
    if (unknownFields != other.unknownFields) return false
    if (lineup_id != other.lineup_id) return false
    if (leaderboard_data != other.leaderboard_data) return false
    return true
  }

  /**
   * A result of 0 is not cached and is recomputed each time; lineup_id always contributes its
   * string hash, while a null leaderboard_data contributes 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lineup_id.hashCode()
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // lineup_id passes through sanitize before printing and is always listed, so with no
    // leaderboard data the output is TapDeleteLineup{lineup_id=...}.
    result += """lineup_id=${sanitize(lineup_id)}"""
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    return result.joinToString(prefix = "TapDeleteLineup{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapDeleteLineup> = object : ProtoAdapter<TapDeleteLineup>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapDeleteLineup::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapDeleteLineup", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapDeleteLineup): Int {
        var size = value.unknownFields.size
        // An empty lineup_id adds nothing, which matches the skip in encode; a non-empty id adds a
        // tag, a length prefix and its UTF-8 bytes.
        if (value.lineup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lineup_id)
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(2,
            value.leaderboard_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapDeleteLineup): Unit {
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lineup_id)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
            value.leaderboard_data)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse of the forward encode because ReverseProtoWriter prepends, so tag 1
      // still ends up first in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapDeleteLineup): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2,
            value.leaderboard_data)
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lineup_id)
      }

      // Absent tags keep the defaults "" and null, and a repeated tag overwrites the earlier
      // value.
      public override fun decode(reader: ProtoReader): TapDeleteLineup {
        var lineup_id: String = ""
        var leaderboard_data: LeaderboardData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lineup_id = ProtoAdapter.STRING.decode(reader)
            2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapDeleteLineup(
          lineup_id = lineup_id,
          leaderboard_data = leaderboard_data,
          unknownFields = unknownFields
        )
      }

      // lineup_id is left unchanged by redaction; only the nested LeaderboardData is redacted and
      // unknown bytes are dropped.
      public override fun redact(`value`: TapDeleteLineup): TapDeleteLineup = value.copy(
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
