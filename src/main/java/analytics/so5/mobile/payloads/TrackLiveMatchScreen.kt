/*
 * Records a live-match screen view as an optional game-data message plus a repeated list of owned
 * players, together with its Wire proto3 adapter. The constructor stores the player list as an
 * immutable copy, and equals, hashCode, copy and the adapter all read that stored list. Encoding
 * writes game data only when present and writes one tag-2 entry per player. Decoding gathers those
 * entries back in the order they were read. Unknown tags round-trip through unknownFields.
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

import okio.ByteString

class TrackLiveMatchScreen(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.GameData#ADAPTER",
    jsonName = "gameData",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val game_data: GameData? = null,
  owned_players: List<OwnedPlayer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackLiveMatchScreen, Nothing>(ADAPTER, unknownFields) {
  /**
   * This property sits in the body rather than the constructor so the incoming list can pass
   * through immutableCopyOf, labelled with the field name. Later changes to the caller's list
   * therefore do not reach the message.
   */
  @field:WireField(
    tag = 2,
    adapter = "analytics.so5.mobile.payloads.OwnedPlayer#ADAPTER",
    jsonName = "ownedPlayers",
    label = WireField.Label.REPEATED,
  )
  val owned_players: List<OwnedPlayer> = immutableCopyOf("owned_players", owned_players)

  /**
   * This always throws, so modified instances must come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    game_data: GameData? = this.game_data,
    owned_players: List<OwnedPlayer> = this.owned_players,
    unknownFields: ByteString = this.unknownFields,
  ): TrackLiveMatchScreen = TrackLiveMatchScreen(game_data, owned_players, unknownFields)

  /**
   * The player lists are compared element by element in order, so the same players in a different
   * order make the messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackLiveMatchScreen) return false
    if (unknownFields != other.unknownFields) return false
    if (game_data != other.game_data) return false
    if (owned_players != other.owned_players) return false
    return true
  }

  /**
   * The hash is cached like equals' inputs, with 0 meaning unset. The list's hash depends on
   * element order.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (game_data?.hashCode() ?: 0)
      result = result * 37 + owned_players.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null game_data and an empty player list are both left out, so a message with neither prints
   * TrackLiveMatchScreen{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (game_data != null) result += """game_data=$game_data"""
    if (owned_players.isNotEmpty()) result += """owned_players=$owned_players"""
    return result.joinToString(prefix = "TrackLiveMatchScreen{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackLiveMatchScreen> = object :
        ProtoAdapter<TrackLiveMatchScreen>(
      FieldEncoding.LENGTH_DELIMITED,
      TrackLiveMatchScreen::class,
      "type.googleapis.com/analytics.so5.mobile.payloads.TrackLiveMatchScreen",
      Syntax.PROTO_3,
      null,
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // The repeated adapter adds nothing for an empty list. Otherwise it counts each player as
      // its own tag-prefixed, length-delimited entry.
      public override fun encodedSize(`value`: TrackLiveMatchScreen): Int {
        var size = value.unknownFields.size
        if (value.game_data != null) size += GameData.ADAPTER.encodedSizeWithTag(1, value.game_data)
        size += OwnedPlayer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.owned_players)
        return size
      }

      // Game data is written first, then one tag-2 entry per player in list order, then the
      // unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: TrackLiveMatchScreen) {
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in mirror order because ReverseProtoWriter builds its output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: TrackLiveMatchScreen) {
        writer.writeBytes(value.unknownFields)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
      }

      // Each tag-2 occurrence appends one decoded player, so the list keeps wire order. A repeated
      // tag 1 keeps only the last game data.
      public override fun decode(reader: ProtoReader): TrackLiveMatchScreen {
        var game_data: GameData? = null
        val owned_players = mutableListOf<OwnedPlayer>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> game_data = GameData.ADAPTER.decode(reader)
            2 -> owned_players.add(OwnedPlayer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackLiveMatchScreen(
          game_data = game_data,
          owned_players = owned_players,
          unknownFields = unknownFields
        )
      }

      // Game data and every player are redacted through their own adapters, and unknown bytes are
      // dropped.
      public override fun redact(`value`: TrackLiveMatchScreen): TrackLiveMatchScreen =
          value.copy(
        game_data = value.game_data?.let(GameData.ADAPTER::redact),
        owned_players = value.owned_players.redactElements(OwnedPlayer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
