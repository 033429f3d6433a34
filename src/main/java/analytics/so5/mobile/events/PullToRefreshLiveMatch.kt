/*
 * Holds the PullToRefreshLiveMatch event message: an optional GameData under tag 1, a repeated
 * OwnedPlayer list under tag 2, and any unknown fields. The companion ADAPTER handles the binary
 * form. It decodes tag by tag into local variables before building the message, and it hands each
 * field to the nested type's own adapter for sizing, encoding and redaction. equals, hashCode,
 * toString, copy and every adapter method cover the same three parts, so a new field has to be
 * added to each of them.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.payloads.GameData
import analytics.so5.mobile.payloads.OwnedPlayer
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
import okio.ByteString

class PullToRefreshLiveMatch(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.GameData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameData"
  )
  val game_data: GameData? = null,
  owned_players: List<OwnedPlayer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PullToRefreshLiveMatch, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.OwnedPlayer#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "ownedPlayers"
  )
  /**
   * The list is stored through immutableCopyOf, labelled with the field name, so the message keeps
   * a read-only list instead of using the caller's list directly.
   */
  val owned_players: List<OwnedPlayer> = immutableCopyOf("owned_players", owned_players)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PullToRefreshLiveMatch) return false
    if (unknownFields != other.unknownFields) return false
    if (game_data != other.game_data) return false
    if (owned_players != other.owned_players) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. A hash that
    // really is 0 is recomputed on each call but remains correct. Example: with game_data null and
    // an empty list, the result is unknownFields.hashCode() * 37 * 37 + 1, because an empty List
    // hashes to 1.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (game_data?.hashCode() ?: 0)
      result = result * 37 + owned_players.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null game_data and an empty list are left out, so a default instance prints as
    // PullToRefreshLiveMatch{}.
    if (game_data != null) result += """game_data=$game_data"""
    if (owned_players.isNotEmpty()) result += """owned_players=$owned_players"""
    return result.joinToString(prefix = "PullToRefreshLiveMatch{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  fun copy(
    game_data: GameData? = this.game_data,
    owned_players: List<OwnedPlayer> = this.owned_players,
    unknownFields: ByteString = this.unknownFields,
  ): PullToRefreshLiveMatch = PullToRefreshLiveMatch(game_data, owned_players, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PullToRefreshLiveMatch> = object :
        ProtoAdapter<PullToRefreshLiveMatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      PullToRefreshLiveMatch::class, 
      "type.googleapis.com/analytics.so5.mobile.events.PullToRefreshLiveMatch", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(value: PullToRefreshLiveMatch): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag plus its length-prefixed bytes. The repeated adapter
        // gives 0 for an empty list, so a default instance sizes to its unknown bytes alone.
        if (value.game_data != null) size += GameData.ADAPTER.encodedSizeWithTag(1, value.game_data)
        size += OwnedPlayer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.owned_players)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PullToRefreshLiveMatch) {
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PullToRefreshLiveMatch) {
        // ReverseProtoWriter fills its buffer from the end, so this method writes the fields in
        // the reverse of the forward encode. Both paths therefore produce the same layout: tag 1,
        // then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
      }

      override fun decode(reader: ProtoReader): PullToRefreshLiveMatch {
        var game_data: GameData? = null
        val owned_players = mutableListOf<OwnedPlayer>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A second tag 1 replaces the earlier game_data. Each tag 2 appends one player, which
            // keeps the list in wire order.
            1 -> game_data = GameData.ADAPTER.decode(reader)
            2 -> owned_players.add(OwnedPlayer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // This runs only after nextTag returns -1, and it closes the message opened by
        // beginMessage using the same token.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PullToRefreshLiveMatch(
          game_data = game_data,
          owned_players = owned_players,
          unknownFields = unknownFields
        )
      }

      // Nested values are redacted by their own adapters and the unknown bytes are dropped. A null
      // game_data stays null.
      override fun redact(value: PullToRefreshLiveMatch): PullToRefreshLiveMatch = value.copy(
        game_data = value.game_data?.let(GameData.ADAPTER::redact),
        owned_players = value.owned_players.redactElements(OwnedPlayer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
