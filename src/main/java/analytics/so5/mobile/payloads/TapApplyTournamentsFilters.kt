/*
 * Holds three repeated string lists, scarcity, other and type, under tags 1 to 3 as an immutable
 * proto3 message, and keeps unrecognised bytes in unknownFields. The companion ADAPTER decodes
 * instances by appending each tagged string to its list, and writes them back through encodedSize
 * and the forward and reverse encode paths, which must agree. equals, hashCode and toString
 * include all three lists and unknown fields. newBuilder always throws, so copy is the way to
 * change a field.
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

public class TapApplyTournamentsFilters(
  scarcity: List<String> = listOf(),
  other: List<String> = listOf(),
  type: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapApplyTournamentsFilters, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  public val scarcity: List<String> = immutableCopyOf("scarcity", scarcity)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  public val other: List<String> = immutableCopyOf("other", other)

  @field:WireField(
    tag = 3,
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
    if (other !is TapApplyTournamentsFilters) return false
    if (unknownFields != other.unknownFields) return false
    if (scarcity != other.scarcity) return false
    // this.other refers to the field because the parameter named other shadows it.
    if (this.other != other.other) return false
    if (type != other.type) return false
    return true
  }

  override public fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so a hash that is really 0 gets recomputed each
    // time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scarcity.hashCode()
      result = result * 37 + other.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message with no values prints as
    // TapApplyTournamentsFilters{}.
    if (scarcity.isNotEmpty()) result += """scarcity=${sanitize(scarcity)}"""
    if (this.other.isNotEmpty()) result += """other=${sanitize(this.other)}"""
    if (type.isNotEmpty()) result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "TapApplyTournamentsFilters{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    scarcity: List<String> = this.scarcity,
    other: List<String> = this.other,
    type: List<String> = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): TapApplyTournamentsFilters = TapApplyTournamentsFilters(scarcity, other, type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapApplyTournamentsFilters> = object : ProtoAdapter<TapApplyTournamentsFilters>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapApplyTournamentsFilters::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapApplyTournamentsFilters", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      // An empty list adds nothing. Each element adds a tag byte, a length prefix and its UTF-8
      // bytes, so ["a","bc"] on tag 1 adds 2 + 3 = 5.
      override fun encodedSize(value: TapApplyTournamentsFilters): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.scarcity)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.other)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapApplyTournamentsFilters) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.other)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.type)
        // Unknown bytes are written after the known tags so that decoded extras are sent on
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TapApplyTournamentsFilters) {
        // Unknown fields are written first and the tags in descending order, because the reverse
        // writer prepends each write. The resulting bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.other)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
      }

      override fun decode(reader: ProtoReader): TapApplyTournamentsFilters {
        val scarcity: MutableList<String> = mutableListOf()
        val other: MutableList<String> = mutableListOf()
        val type: MutableList<String> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Elements are appended in wire order, and tags may arrive interleaved, which still
            // gives the right order within each list.
            1 -> scarcity.add(ProtoAdapter.STRING.decode(reader))
            2 -> other.add(ProtoAdapter.STRING.decode(reader))
            3 -> type.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TapApplyTournamentsFilters(
          scarcity = scarcity,
          other = other,
          type = type,
          unknownFields = unknownFields
        )
      }

      // No list is marked redacted, so only unknown fields are cleared and the lists are returned
      // unchanged.
      override fun redact(value: TapApplyTournamentsFilters): TapApplyTournamentsFilters =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
