/*
 * Describes one fixture (id, slug, game week and a State enum) as a proto3 message; the companion
 * ADAPTER sizes, encodes and decodes it in the protobuf wire format. Every field uses proto3
 * identity omission: a value equal to its default (empty string, 0 or UNKNOWN) is neither sized
 * nor written. decode starts from those same defaults, so an omitted field reads back unchanged. A
 * state number with no enum constant is not lost, because decode moves it into unknownFields and
 * both encode paths write those bytes back.
 */
package analytics.so5.mobile.payloads

import analytics.so5.mobile.payloads.FixtureData.State.UNKNOWN

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * The four fields are constructor properties. Per its annotation, game_week uses the name gameWeek
 * in JSON.
 */
class FixtureData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val slug: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameWeek"
  )
  val game_week: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "analytics.so5.mobile.payloads.FixtureData${'$'}State#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val state: State = UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FixtureData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to make changed values.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    slug: String = this.slug,
    game_week: Int = this.game_week,
    state: State = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): FixtureData = FixtureData(id, slug, game_week, state, unknownFields)

  /**
   * unknownFields takes part, so a message that carried an unrecognised state number differs from
   * one with identical fields that did not.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FixtureData) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (slug != other.slug) return false
    if (game_week != other.game_week) return false
    if (state != other.state) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 in super.hashCode means not yet computed. Each field's hash is folded in as result * 37 +
    // hash, in declaration order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + slug.hashCode()
      result = result * 37 + game_week.hashCode()
      result = result * 37 + state.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even at its default, for example game_week=0 and state=UNKNOWN.
    result += """id=${sanitize(id)}"""
    result += """slug=${sanitize(slug)}"""
    result += """game_week=$game_week"""
    result += """state=$state"""
    return result.joinToString(prefix = "FixtureData{", separator = ", ", postfix = "}")
  }

  /**
   * The numbers are the wire values. UNKNOWN(0) is both the proto3 default and the fallback the
   * adapter is built with.
   */
  public enum class State(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),
    LIVE(1),
    UPCOMING(2),
    COMPLETED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        PROTO_3,
        UNKNOWN
      ) {
        // Delegates to State.fromValue. A null result makes the adapter's decode throw
        // EnumConstantNotFoundException, which FixtureData's decode catches.
        public override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): State? = when (value) {
        0 -> UNKNOWN
        1 -> LIVE
        2 -> UPCOMING
        3 -> COMPLETED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FixtureData> = object : ProtoAdapter<FixtureData>(
      FieldEncoding.LENGTH_DELIMITED, 
      FixtureData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.FixtureData", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      public override fun encodedSize(value: FixtureData): Int {
        var size = value.unknownFields.size
        // These conditions mirror encode exactly, or the reported size would not match the bytes
        // written. Example: id "x" with everything else at default and no unknown fields gives 3
        // bytes, made of one tag byte, one length byte and one character.
        if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
        if (value.slug != "") size += STRING.encodedSizeWithTag(2, value.slug)
        if (value.game_week != 0) size += INT32.encodedSizeWithTag(3, value.game_week)
        if (value.state != UNKNOWN) size += FixtureData.State.ADAPTER.encodedSizeWithTag(4, value.state)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FixtureData) {
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        if (value.slug != "") STRING.encodeWithTag(writer, 2, value.slug)
        if (value.game_week != 0) INT32.encodeWithTag(writer, 3, value.game_week)
        if (value.state != UNKNOWN) FixtureData.State.ADAPTER.encodeWithTag(writer, 4, value.state)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FixtureData) {
        // Because the reverse writer fills back to front, writing unknownFields first and then
        // tags 4 down to 1 reproduces the forward encode's byte order.
        writer.writeBytes(value.unknownFields)
        if (value.state != UNKNOWN) FixtureData.State.ADAPTER.encodeWithTag(writer, 4, value.state)
        if (value.game_week != 0) INT32.encodeWithTag(writer, 3, value.game_week)
        if (value.slug != "") STRING.encodeWithTag(writer, 2, value.slug)
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): FixtureData {
        // Decoding starts from the defaults, so tags the encoder omitted decode to the same
        // values.
        var id: String = ""
        var slug: String = ""
        var game_week: Int = 0
        var state: FixtureData.State = UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, each occurrence overwrites the earlier
            // value, so the last one wins.
            1 -> id = STRING.decode(reader)
            2 -> slug = STRING.decode(reader)
            3 -> game_week = INT32.decode(reader)
            // An enum number with no State constant, such as 7, raises
            // EnumConstantNotFoundException. Its raw value is stored as a varint unknown field
            // under tag 4, and state keeps its prior value, so re-encoding writes the 7 back
            // through unknownFields.
            4 -> try {
              state = FixtureData.State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return FixtureData(
          id = id,
          slug = slug,
          game_week = game_week,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, which also drops any preserved out-of-range state number; id,
      // slug, game_week and state are kept.
      public override fun redact(`value`: FixtureData): FixtureData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
