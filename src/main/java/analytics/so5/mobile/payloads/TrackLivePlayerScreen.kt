/*
 * Holds a player slug and a game id as an immutable proto3 message and converts it to and from the
 * wire format through ADAPTER. Encoding skips any empty string, and decoding fills a missing field
 * back in as an empty string, so a message with both fields empty encodes to nothing but its
 * unknown field bytes. Fields read under tags other than 1 and 2 are kept in unknownFields and
 * written again after the known fields, so they survive a decode and re-encode. equals, hashCode
 * and copy all take unknownFields into account.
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

class TrackLivePlayerScreen(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playerSlug",
  )
  val player_slug: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
  )
  val game_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackLivePlayerScreen, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackLivePlayerScreen) return false
    // Unknown bytes count toward equality, so two messages with the same slug and game id but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (player_slug != other.player_slug) return false
    if (game_id != other.game_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + player_slug.hashCode()
      result = result * 37 + game_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even when empty, and each string goes through sanitize before
    // being joined.
    result += """player_slug=${sanitize(player_slug)}"""
    result += """game_id=${sanitize(game_id)}"""
    return result.joinToString(prefix = "TrackLivePlayerScreen{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value.
   */
  fun copy(
    player_slug: String = this.player_slug,
    game_id: String = this.game_id,
    unknownFields: ByteString = this.unknownFields,
  ): TrackLivePlayerScreen = TrackLivePlayerScreen(player_slug, game_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackLivePlayerScreen> = object : ProtoAdapter<TrackLivePlayerScreen>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackLivePlayerScreen::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TrackLivePlayerScreen", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix written from this
      // size will not match the bytes that follow. For example, slug "ab", an empty game id and no
      // unknown fields give 1 key byte + 1 length byte + 2 data bytes = 4.
      override fun encodedSize(value: TrackLivePlayerScreen): Int {
        var size = value.unknownFields.size
        if (value.player_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.player_slug)
        if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.game_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackLivePlayerScreen) {
        if (value.player_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.player_slug)
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the parts are written backwards to
      // produce the same bytes as the forward encode: field 1, then field 2, then the unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: TrackLivePlayerScreen) {
        writer.writeBytes(value.unknownFields)
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
        if (value.player_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.player_slug)
      }

      override fun decode(reader: ProtoReader): TrackLivePlayerScreen {
        var player_slug: String = ""
        var game_id: String = ""
        // forEachTag returns the unknown bytes collected by readUnknownField. If a tag occurs more
        // than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> player_slug = ProtoAdapter.STRING.decode(reader)
            2 -> game_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackLivePlayerScreen(
          player_slug = player_slug,
          game_id = game_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. Slug and game id are kept because neither field is
      // marked as redacted.
      override fun redact(value: TrackLivePlayerScreen): TrackLivePlayerScreen = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
