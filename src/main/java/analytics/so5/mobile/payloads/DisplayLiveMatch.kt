/*
 * Holds one live-match display event as an immutable proto3 message: an optional game record at
 * tag 1, an ordered list of owned players at tag 2, and any unrecognised bytes kept from decoding.
 * The companion ADAPTER sizes, encodes, decodes and redacts it. The list is handled as a repeated
 * field, so each player travels as its own tag-2 entry and an empty list writes nothing. Values
 * built by copy or decode pass the list through the constructor, which runs it through
 * immutableCopyOf before storing it.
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

/**
 * Contains the data about showing live matches.
 */
class DisplayLiveMatch(
  @field:WireField(
      tag = 1,
      adapter = "analytics.so5.mobile.payloads.GameData#ADAPTER",
      jsonName = "gameData",
      label = WireField.Label.OMIT_IDENTITY
  )
  val game_data: GameData? = null,
  owned_players: List<OwnedPlayer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayLiveMatch, Nothing>(ADAPTER, unknownFields) {
  /**
   * The stored list is whatever immutableCopyOf returns for the constructor argument under this
   * field name; the annotation marks it as repeated tag 2 handled by OwnedPlayer's adapter.
   */
  @field:WireField(
      tag = 2,
      adapter = "analytics.so5.mobile.payloads.OwnedPlayer#ADAPTER",
      jsonName = "ownedPlayers",
      label = WireField.Label.REPEATED
  )
  val owned_players: List<OwnedPlayer> = immutableCopyOf("owned_players", owned_players)

  fun copy(
    game_data: GameData? = this.game_data,
    owned_players: List<OwnedPlayer> = this.owned_players,
    unknownFields: ByteString = this.unknownFields
  ): DisplayLiveMatch = DisplayLiveMatch(game_data, owned_players, unknownFields)

  /**
   * The list compares with List equality, so order matters: [a, b] and [b, a] make unequal
   * messages, and unknown bytes must match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayLiveMatch) return false
    if (unknownFields != other.unknownFields) return false
    if (game_data != other.game_data) return false
    if (owned_players != other.owned_players) return false
    return true
  }

  /**
   * Uses the same cached scheme as other messages: unknown-bytes hash u, game hash g (0 when null)
   * and list hash l give (u*37 + g)*37 + l. An empty list still adds its own list hash rather than
   * 0.
   */
  override fun hashCode(): Int {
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
   * Leaves out a null game_data and an empty owned_players list, so a message with neither prints
   * as DisplayLiveMatch{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (game_data != null) result += """game_data=$game_data"""
    if (owned_players.isNotEmpty()) result += """owned_players=$owned_players"""
    return result.joinToString(prefix = "DisplayLiveMatch{", separator = ", ", postfix = "}")
  }

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR
  )
  /**
   * Always throws, like every builder here; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayLiveMatch> = object : ProtoAdapter<DisplayLiveMatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayLiveMatch::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayLiveMatch", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // asRepeated sizes each player as a separate tag-2 entry and adds nothing for an empty list,
      // matching what both encode methods write.
      override fun encodedSize(value: DisplayLiveMatch): Int {
        var size = value.unknownFields.size
        if (value.game_data != null) size += GameData.ADAPTER.encodedSizeWithTag(1,
            value.game_data)
        size += OwnedPlayer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.owned_players)
        return size
      }

      // Game first, then every player in list order, then the unknown bytes, giving ascending tag
      // order.
      override fun encode(writer: ProtoWriter, value: DisplayLiveMatch) {
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode, because ReverseProtoWriter builds output back to
      // front; the resulting bytes are the same.
      override fun encode(writer: ReverseProtoWriter, value: DisplayLiveMatch) {
        writer.writeBytes(value.unknownFields)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.owned_players)
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 1, value.game_data)
      }

      // Each tag-2 entry appends one player, so three such entries decode to a list of three in
      // wire order; a repeated tag 1 keeps only the last game record.
      override fun decode(reader: ProtoReader): DisplayLiveMatch {
        var game_data: GameData? = null
        val owned_players = mutableListOf<OwnedPlayer>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> game_data = GameData.ADAPTER.decode(reader)
            2 -> owned_players.add(OwnedPlayer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayLiveMatch(
          game_data = game_data,
          owned_players = owned_players,
          unknownFields = unknownFields
        )
      }

      // redactElements applies OwnedPlayer's redaction to every element, the game record uses its
      // own adapter, and unknown bytes are cleared.
      override fun redact(value: DisplayLiveMatch): DisplayLiveMatch = value.copy(
        game_data = value.game_data?.let(GameData.ADAPTER::redact),
        owned_players = value.owned_players.redactElements(OwnedPlayer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialisation version number for Java serialisation of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
