/*
 * Holds a tap event payload made of an optional tap context, optional game data and a list of
 * owned players, and converts it to and from the protobuf wire format through the ADAPTER object
 * in the companion. The forward writer emits fields 1, 2 and 3 in ascending order and then the
 * unrecognized bytes. The reverse writer produces the same layout by writing those pieces in the
 * opposite order. Decoding gathers any unrecognized tags into unknownFields so that re-encoding
 * keeps them, while redact drops them. Equality, hashing and copy cover all three fields, and
 * equality and hashing also cover the unknown bytes.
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
 * A null context or game_data means the field is absent on the wire. The player list arrives as a
 * plain constructor parameter and is stored by the property declared in the body.
 */
class TapLiveMatchCardsUnfold(
    @field:WireField(
        tag = 1,
        adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val context: TapContext? = null,
    @field:WireField(
        tag = 2,
        adapter = "analytics.so5.mobile.payloads.GameData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameData",
    )
    val game_data: GameData? = null,
    owned_players: List<OwnedPlayer> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapLiveMatchCardsUnfold, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 3 is repeated: each player is written as its own tagged, length-delimited entry, so an
     * empty list contributes no bytes at all.
     */
    @field:WireField(
        tag = 3,
        adapter = "analytics.so5.mobile.payloads.OwnedPlayer#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "ownedPlayers",
    )
    val owned_players: List<OwnedPlayer> = immutableCopyOf("owned_players", owned_players)

    companion object {
        /** @suppress */
        private const val serialVersionUID: Long = 0L

        // Proto3, length-delimited adapter; the type URL under type.googleapis.com and the .proto
        // path name this message for schema and Any lookups.
        @JvmField
        val ADAPTER: ProtoAdapter<TapLiveMatchCardsUnfold> = object :
                ProtoAdapter<TapLiveMatchCardsUnfold>(
            FieldEncoding.LENGTH_DELIMITED, 
            TapLiveMatchCardsUnfold::class, 
            "type.googleapis.com/analytics.so5.mobile.payloads.TapLiveMatchCardsUnfold", 
            Syntax.PROTO_3, 
            null, 
            "analytics/so5/mobile/payloads/tap_event_payloads.proto"
        ) {
            // The result must equal the byte count that encode writes. Example: with only context
            // set and 4 unknown bytes, the result is 4 plus TapContext's size for field 1,
            // including its tag and length prefix.
            override fun encodedSize(value: TapLiveMatchCardsUnfold): Int {
                var size = value.unknownFields.size
                if (value.context != null) size +=
                        TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
                if (value.game_data != null) size +=
                        GameData.ADAPTER.encodedSizeWithTag(2, value.game_data)
                // Needs no emptiness check, because the repeated adapter adds nothing for an empty
                // list.
                size += OwnedPlayer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.owned_players)
                return size
            }

            // The unknown bytes go last, after the known fields in tag order.
            override fun encode(writer: ProtoWriter, value: TapLiveMatchCardsUnfold) {
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
                if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 2,
                        value.game_data)
                OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.owned_players)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run backwards to
            // yield the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TapLiveMatchCardsUnfold) {
                writer.writeBytes(value.unknownFields)
                OwnedPlayer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.owned_players)
                if (value.game_data != null) GameData.ADAPTER.encodeWithTag(writer, 2,
                        value.game_data)
                if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1,
                        value.context)
            }

            // Reads tags until the message ends. If tag 1 or 2 repeats, the later value replaces
            // the earlier one, while each occurrence of tag 3 appends one player.
            override fun decode(reader: ProtoReader): TapLiveMatchCardsUnfold {
                var context: TapContext? = null
                var game_data: GameData? = null
                val owned_players = mutableListOf<OwnedPlayer>()
                // The bytes of every tag passed to readUnknownField are collected and returned
                // here, becoming the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = TapContext.ADAPTER.decode(reader)
                        2 -> game_data = GameData.ADAPTER.decode(reader)
                        3 -> owned_players.add(OwnedPlayer.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TapLiveMatchCardsUnfold(
                    context = context,
                    game_data = game_data,
                    owned_players = owned_players,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message and each player is redacted by its own adapter, absent
            // fields stay null, and preserved unknown bytes are discarded.
            override fun redact(value: TapLiveMatchCardsUnfold): TapLiveMatchCardsUnfold = value.copy(
                context = value.context?.let(TapContext.ADAPTER::redact),
                game_data = value.game_data?.let(GameData.ADAPTER::redact),
                owned_players = value.owned_players.redactElements(OwnedPlayer.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Changes go through copy instead; this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element in order, so the same players in a different order are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TapLiveMatchCardsUnfold) return false
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (game_data != other.game_data) return false
        if (owned_players != other.owned_players) return false
        return true
    }

    /**
     * The result is cached in the base class field, with 0 meaning not yet computed, so a hash
     * that really is 0 is recomputed on every call. Null fields add 0 before each multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (game_data?.hashCode() ?: 0)
            result = result * 37 + owned_players.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed and unknown bytes are never shown; an empty message prints
     * TapLiveMatchCardsUnfold{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (game_data != null) result += """game_data=$game_data"""
        if (owned_players.isNotEmpty()) result += """owned_players=$owned_players"""
        return result.joinToString(prefix = "TapLiveMatchCardsUnfold{", separator = ", ", postfix =
                "}")
    }

    /**
     * Each parameter defaults to the current value, and the result is built through the primary
     * constructor like any new instance.
     */
    fun copy(
        context: TapContext? = this.context,
        game_data: GameData? = this.game_data,
        owned_players: List<OwnedPlayer> = this.owned_players,
        unknownFields: ByteString = this.unknownFields,
    ): TapLiveMatchCardsUnfold = TapLiveMatchCardsUnfold(context, game_data, owned_players,
            unknownFields)
}
