/*
 * Holds a filter selection as an immutable proto3 message: an optional TapContext, a category
 * string, three repeated string lists and a game week slug, plus any unrecognised wire bytes in
 * unknownFields. The companion ADAPTER is the route to and from bytes: decode builds an instance
 * from tagged fields, and encodedSize plus the two encode overloads write the same fields back.
 * redact strips the message. equals, hashCode and toString cover every field, and because
 * newBuilder always throws, copy is the way to derive a changed instance.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class TapApplyFilters(
  context: TapContext? = null,
  category: String = "",
  scarcity: List<String> = listOf(),
  other: List<String> = listOf(),
  type: List<String> = listOf(),
  game_week_slug: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapApplyFilters, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * With OMIT_IDENTITY, a null context is left off the wire entirely, and decoding a message
   * without tag 1 gives null again.
   */
  public val context: TapContext? = context

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val category: String = category

  /**
   * Tag 6 sits out of numeric order in the source, but every encode and size path still handles it
   * after tags 3 to 5.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameWeekSlug",
  )
  public val game_week_slug: String = game_week_slug

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  public val scarcity: List<String> = immutableCopyOf("scarcity", scarcity)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  public val other: List<String> = immutableCopyOf("other", other)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  public val type: List<String> = immutableCopyOf("type", type)

  /**
   * Always throws AssertionError, so callers must use copy instead.
   */
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapApplyFilters) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (category != other.category) return false
    if (scarcity != other.scarcity) return false
    // this.other is needed because the parameter named other shadows the field here.
    if (this.other != other.other) return false
    if (type != other.type) return false
    if (game_week_slug != other.game_week_slug) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // hash truly works out to 0 is recomputed on every call. Each step multiplies by 37 before
    // adding the next field, so field order matters.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + category.hashCode()
      result = result * 37 + scarcity.hashCode()
      result = result * 37 + other.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + game_week_slug.hashCode()
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // Null context and empty lists are left out, but category and game_week_slug are always
    // printed, even when empty.
    if (context != null) result += """context=$context"""
    result += """category=${sanitize(category)}"""
    if (scarcity.isNotEmpty()) result += """scarcity=${sanitize(scarcity)}"""
    if (this.other.isNotEmpty()) result += """other=${sanitize(this.other)}"""
    if (type.isNotEmpty()) result += """type=${sanitize(type)}"""
    result += """game_week_slug=${sanitize(game_week_slug)}"""
    return result.joinToString(prefix = "TapApplyFilters{", separator = ", ", postfix = "}")
  }

  public fun copy(
    context: TapContext? = this.context,
    category: String = this.category,
    scarcity: List<String> = this.scarcity,
    other: List<String> = this.other,
    type: List<String> = this.type,
    game_week_slug: String = this.game_week_slug,
    unknownFields: ByteString = this.unknownFields,
  ): TapApplyFilters = TapApplyFilters(context, category, scarcity, other, type, game_week_slug,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapApplyFilters> = object :
        ProtoAdapter<TapApplyFilters>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapApplyFilters::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapApplyFilters", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // Must agree byte for byte with encode, since writers size the message before writing it. An
      // empty string or null context adds nothing, matching encode. An empty list adds 0. For
      // example, category "ab" adds 4: one tag byte, one length byte and two data bytes.
      override fun encodedSize(value: TapApplyFilters): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.scarcity)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.other)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.type)
        if (value.game_week_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.game_week_slug)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapApplyFilters) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.scarcity)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.other)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.type)
        if (value.game_week_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.game_week_slug)
        // Unknown fields go last, after all known tags, so bytes that were kept from decoding are
        // sent on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so the fields are written here
      // from tag 6 down to 1 with unknownFields first. The final bytes come out the same as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TapApplyFilters) {
        writer.writeBytes(value.unknownFields)
        if (value.game_week_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.game_week_slug)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.other)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.scarcity)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapApplyFilters {
        var context: TapContext? = null
        var category: String = ""
        val scarcity: MutableList<String> = mutableListOf()
        val other: MutableList<String> = mutableListOf()
        val type: MutableList<String> = mutableListOf()
        var game_week_slug: String = ""
        // forEachTag loops until the message ends and returns the bytes kept by readUnknownField
        // for tags other than 1 to 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier context instead of merging with it. Tags 2 and
            // 6 likewise keep only their last value.
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> category = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tags 3 to 5 appends one element, so list order follows wire
            // order.
            3 -> scarcity.add(ProtoAdapter.STRING.decode(reader))
            4 -> other.add(ProtoAdapter.STRING.decode(reader))
            5 -> type.add(ProtoAdapter.STRING.decode(reader))
            6 -> game_week_slug = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapApplyFilters(
          context = context,
          category = category,
          scarcity = scarcity,
          other = other,
          type = type,
          game_week_slug = game_week_slug,
          unknownFields = unknownFields
        )
      }

      // Only context is redacted recursively, and unknown fields are dropped. The strings and
      // lists are kept as they are, because no field here is marked redacted.
      override fun redact(value: TapApplyFilters): TapApplyFilters = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
