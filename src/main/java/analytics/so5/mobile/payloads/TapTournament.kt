/*
 * Carries a tournament tap (an optional TapContext, an id, a name and a locked flag) and encodes
 * it as proto3 through ADAPTER. Empty strings and false are never written, and decode returns
 * those same defaults for missing tags. As a result, an empty id cannot be told apart from a
 * missing one. encodedSize and both encode variants share the same default checks and must stay in
 * step. Unhandled tags are collected into unknownFields and written back after the known fields,
 * while redact strips them.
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

class TapTournament(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tournamentId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val tournament_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tournamentName",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val tournament_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isLocked",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val is_locked: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapTournament, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapTournament) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    // Strings and the flag compare by value, so separately built instances with the same contents
    // are equal.
    if (tournament_id != other.tournament_id) return false
    if (tournament_name != other.tournament_name) return false
    if (is_locked != other.is_locked) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are folded with factor 37 in declaration order: ((u*37 + c)*37 + id)*37 + name, then
    // *37 plus the Boolean hash (1231 for true, 1237 for false).
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + tournament_id.hashCode()
      result = result * 37 + tournament_name.hashCode()
      result = result * 37 + is_locked.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike context, the two strings and is_locked are always listed, even at their defaults. The
    // strings go through the library's sanitize helper first, while is_locked is printed directly.
    if (context != null) result += """context=$context"""
    result +=
        """tournament_id=${com.squareup.wire.internal.sanitize(tournament_id)}"""
    result +=
        """tournament_name=${com.squareup.wire.internal.sanitize(tournament_name)}"""
    result += """is_locked=$is_locked"""
    return result.joinToString(prefix = "TapTournament{", separator = ", ", postfix = "}")
  }

  /**
   * Any omitted argument keeps the current value, so copy(is_locked = true) changes only the flag.
   */
  fun copy(
    context: TapContext? = this.context,
    tournament_id: String = this.tournament_id,
    tournament_name: String = this.tournament_name,
    is_locked: Boolean = this.is_locked,
    unknownFields: ByteString = this.unknownFields,
  ): TapTournament = TapTournament(context, tournament_id, tournament_name, is_locked,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapTournament> = object : ProtoAdapter<TapTournament>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapTournament::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapTournament", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      override fun encodedSize(`value`: TapTournament): Int {
        // For id "abc" the size grows by 1 key byte, 1 length byte and 3 UTF-8 bytes, so 5 bytes.
        // A true is_locked adds 2 more, giving 7 bytes plus the unknown bytes.
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.tournament_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.tournament_id)
        if (value.tournament_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.tournament_name)
        if (value.is_locked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_locked)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TapTournament) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.tournament_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.tournament_id)
        if (value.tournament_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.tournament_name)
        // false is skipped as the proto3 default, and true is written as varint 1 under tag 4.
        if (value.is_locked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_locked)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TapTournament) {
        // Writing in reverse tag order into the back-filled buffer makes the bytes come out as
        // tags 1, 2, 3, 4 and then the unknown bytes, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_locked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_locked)
        if (value.tournament_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.tournament_name)
        if (value.tournament_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.tournament_id)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapTournament {
        var context: TapContext? = null
        var tournament_id: String = ""
        var tournament_name: String = ""
        var is_locked: Boolean = false
        // forEachTag returns the bytes of every tag that readUnknownField consumed. For a repeated
        // scalar tag, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier context instead of merging with it.
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> tournament_id = ProtoAdapter.STRING.decode(reader)
            3 -> tournament_name = ProtoAdapter.STRING.decode(reader)
            4 -> is_locked = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapTournament(
          context = context,
          tournament_id = tournament_id,
          tournament_name = tournament_name,
          is_locked = is_locked,
          unknownFields = unknownFields
        )
      }

      // Keeps the id, name and flag unchanged, redacts only the nested context and drops all
      // unknown bytes.
      override fun redact(`value`: TapTournament): TapTournament = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
