/*
 * Models a tap on a live match card as an immutable proto3 message holding an optional context, a
 * card index, optional game data and a list of owned players, plus any unrecognised bytes kept
 * from decoding. The companion ADAPTER is the single path to and from the wire: it sizes, encodes
 * (forward or reverse), decodes and redacts instances. Values equal to the proto3 defaults (null
 * message, index 0, empty list) are never written, so a decoded message cannot tell "unset" from
 * "default". Instances are only changed through copy, and equality, hashing and printing all cover
 * the same five values.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Tap on live match card.
 */
public class TapLiveMatch(
  context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val index: Int = 0,
  game_data: GameData? = null,
  owned_players: List<OwnedPlayer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapLiveMatch, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1; a null context writes no bytes, and decode leaves it null when tag 1 is absent.
   */
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val context: TapContext? = context

  /**
   * If no game data is present, do not include key in the payload.
   */
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.GameData#ADAPTER",
    jsonName = "gameData",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val game_data: GameData? = game_data

  /**
   * If no owned players are present, do not include key in the payload.
   */
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.OwnedPlayer#ADAPTER",
    jsonName = "ownedPlayers",
    label = WireField.Label.REPEATED,
  )
  /**
   * Repeated tag 4: each player is written as its own tagged entry, so an empty list writes
   * nothing and decodes back as an empty list.
   */
  public val owned_players: List<OwnedPlayer> = immutableCopyOf("owned_players", owned_players)

  /**
   * Always throws; derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(index = 3) keeps context, game data,
   * players and unknownFields unchanged.
   */
  public fun copy(
    context: TapContext? = this.context,
    index: Int = this.index,
    game_data: GameData? = this.game_data,
    owned_players: List<OwnedPlayer> = this.owned_players,
    unknownFields: ByteString = this.unknownFields,
  ): TapLiveMatch = TapLiveMatch(context, index, game_data, owned_players, unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with identical known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapLiveMatch) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (index != other.index) return false
    if (game_data != other.game_data) return false
    if (owned_players != other.owned_players) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; it
   * starts from the unknownFields hash and folds in each field in declaration order with
   * multiplier 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + index.hashCode()
      result = result * 37 + (game_data?.hashCode() ?: 0)
      result = result * 37 + owned_players.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null messages and an empty player list are left out, but index is always printed, so a default
   * instance prints as TapLiveMatch{index=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    result += """index=$index"""
    if (game_data != null) result += """game_data=$game_data"""
    if (owned_players.isNotEmpty()) result += """owned_players=$owned_players"""
    return result.joinToString(prefix = "TapLiveMatch{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapLiveMatch> = object : ProtoAdapter<TapLiveMatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapLiveMatch::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapLiveMatch", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must apply exactly the same skip rules as encode, or the length prefix written for this
      // message will not match its bytes.
      override fun encodedSize(value: TapLiveMatch): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
        if (value.game_data != null) size += GameData.ADAPTER.encodedSizeWithTag(3, value.game_data)
        size += OwnedPlayer.ADAPTER.asRepeated().encodedSizeWithTag(4, value.owned_players)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: TapLiveMatch) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index)
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 3, value.game_data)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.owned_players)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so the steps run in the opposite order;
      // unknown bytes are written first so they still end up last.
      override fun encode(writer: ReverseProtoWriter, value: TapLiveMatch) {
        writer.writeBytes(value.unknownFields)
        OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.owned_players)
        if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 3, value.game_data)
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // Locals start at the proto3 defaults, so any tag missing from the input keeps its default
      // value.
      override fun decode(reader: ProtoReader): TapLiveMatch {
        var context: TapContext? = null
        var index: Int = 0
        var game_data: GameData? = null
        val owned_players = mutableListOf<OwnedPlayer>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence replaces the earlier ones.
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> index = ProtoAdapter.INT32.decode(reader)
            3 -> game_data = GameData.ADAPTER.decode(reader)
            // Each tag 4 entry appends one player, in the order they occur on the wire.
            4 -> owned_players.add(OwnedPlayer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TapLiveMatch(
          context = context,
          index = index,
          game_data = game_data,
          owned_players = owned_players,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively and unknown bytes are dropped; index is kept as
      // it is.
      override fun redact(value: TapLiveMatch): TapLiveMatch = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        game_data = value.game_data?.let(GameData.ADAPTER::redact),
        owned_players = value.owned_players.redactElements(OwnedPlayer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
