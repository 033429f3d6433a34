/*
 * Models one lineup-submission tap event as an immutable proto3 message: optional leaderboard
 * data, a lineup id, the selected cards and the time spent on the submit screen in milliseconds.
 * The companion `ADAPTER` does all byte-level work, and the class delegates to it through
 * `Message`. `encodedSize` and both `encode` methods skip any field that holds its default value,
 * so their byte counts must agree. `decode` rebuilds an instance through the constructor and keeps
 * tags it does not recognise in `unknownFields`, which are written back out on encode. `hashCode`
 * is cached after the first call, which works because every property is read-only.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TapSubmitLineup(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leaderboardData",
  )
  val leaderboard_data: LeaderboardData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineupId",
  )
  val lineup_id: String = "",
  selected_cards: List<CardData> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "elapsedTimeOnSubmitLineupScreenMs",
  )
  val elapsed_time_on_submit_lineup_screen_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapSubmitLineup, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.CardData#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "selectedCards",
  )
  /**
   * The constructor parameter is copied into a read-only list, so later changes to the caller's
   * list, such as the mutable list built in `decode`, do not reach this message.
   */
  val selected_cards: List<CardData> = immutableCopyOf("selected_cards", selected_cards)

  /**
   * Instances are changed through `copy`, not through a builder, so this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The new instance runs through the constructor, so `selected_cards` is copied again.
   */
  fun copy(
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    lineup_id: String = this.lineup_id,
    selected_cards: List<CardData> = this.selected_cards,
    elapsed_time_on_submit_lineup_screen_ms: Long = this.elapsed_time_on_submit_lineup_screen_ms,
    unknownFields: ByteString = this.unknownFields,
  ): TapSubmitLineup = TapSubmitLineup(leaderboard_data, lineup_id, selected_cards,
      elapsed_time_on_submit_lineup_screen_ms, unknownFields)

  /**
   * `unknownFields` are compared as well, so two events with the same known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapSubmitLineup) return false
    if (unknownFields != other.unknownFields) return false
    if (leaderboard_data != other.leaderboard_data) return false
    if (lineup_id != other.lineup_id) return false
    if (selected_cards != other.selected_cards) return false
    if (elapsed_time_on_submit_lineup_screen_ms != other.elapsed_time_on_submit_lineup_screen_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited `hashCode` field acts as a cache, with 0 meaning not yet computed, so an
    // instance whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      result = result * 37 + lineup_id.hashCode()
      result = result * 37 + selected_cards.hashCode()
      result = result * 37 + elapsed_time_on_submit_lineup_screen_ms.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null leaderboard and an empty card list are left out, while `lineup_id` passes through
   * `sanitize` before it is added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    result += """lineup_id=${sanitize(lineup_id)}"""
    if (selected_cards.isNotEmpty()) result += """selected_cards=$selected_cards"""
    result += """elapsed_time_on_submit_lineup_screen_ms=$elapsed_time_on_submit_lineup_screen_ms"""
    return result.joinToString(prefix = "TapSubmitLineup{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapSubmitLineup> = object : ProtoAdapter<TapSubmitLineup>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapSubmitLineup::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapSubmitLineup", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Example: `elapsed_time_on_submit_lineup_screen_ms` = 1500 adds 3 bytes here (a 1-byte key
      // for tag 4 plus a 2-byte varint), while an empty `lineup_id` adds nothing.
      override fun encodedSize(value: TapSubmitLineup): Int {
        var size = value.unknownFields.size
        // Proto3 omits fields that hold their default value.
        if (value.leaderboard_data != null) size += LeaderboardData.ADAPTER.encodedSizeWithTag(1, value.leaderboard_data)
        if (value.lineup_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lineup_id)
        // No guard is needed because an empty list adds 0 bytes, and each card is sized as its own
        // tag-3 record.
        size += CardData.ADAPTER.asRepeated().encodedSizeWithTag(3, value.selected_cards)
        if (value.elapsed_time_on_submit_lineup_screen_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.elapsed_time_on_submit_lineup_screen_ms)
        return size
      }

      // Fields go out in tag order 1 to 4, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: TapSubmitLineup) {
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 1, value.leaderboard_data)
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lineup_id)
        CardData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.selected_cards)
        if (value.elapsed_time_on_submit_lineup_screen_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.elapsed_time_on_submit_lineup_screen_ms)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the back, so the calls run in the reverse order and give
      // the same byte layout as the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, value: TapSubmitLineup) {
        writer.writeBytes(value.unknownFields)
        if (value.elapsed_time_on_submit_lineup_screen_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.elapsed_time_on_submit_lineup_screen_ms)
        CardData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.selected_cards)
        if (value.lineup_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lineup_id)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 1, value.leaderboard_data)
      }

      // The starting values match the constructor defaults, so a field missing from the input
      // decodes to the same value that encoding left out.
      override fun decode(reader: ProtoReader): TapSubmitLineup {
        var leaderboard_data: LeaderboardData? = null
        var lineup_id: String = ""
        val selected_cards = mutableListOf<CardData>()
        var elapsed_time_on_submit_lineup_screen_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later value replaces the earlier one.
            1 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            2 -> lineup_id = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record appends one card, so the input order of the cards is kept.
            3 -> selected_cards.add(CardData.ADAPTER.decode(reader))
            4 -> elapsed_time_on_submit_lineup_screen_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapSubmitLineup(
          leaderboard_data = leaderboard_data,
          lineup_id = lineup_id,
          selected_cards = selected_cards,
          elapsed_time_on_submit_lineup_screen_ms = elapsed_time_on_submit_lineup_screen_ms,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown bytes are dropped,
      // while `lineup_id` and the elapsed time are kept unchanged.
      override fun redact(value: TapSubmitLineup): TapSubmitLineup = value.copy(
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        selected_cards = value.selected_cards.redactElements(CardData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
