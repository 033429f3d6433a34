/*
 * Holds three repeated string filters (scarcity, position and sport) as a proto3 message and
 * converts it to and from the protobuf wire format through the companion ADAPTER. Construction
 * stores each list as an immutable list. equals, hashCode and toString work on those lists plus
 * the raw unknownFields bytes. Decoding collects each field's occurrences in arrival order and
 * keeps any unrecognised tags as bytes. Encoding writes those bytes back after the known fields,
 * so unknown data survives a decode and re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

class FilterData(
  scarcity: List<String> = emptyList(),
  position: List<String> = emptyList(),
  sport: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FilterData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Repeated field 1 is held through the library's immutableCopyOf, so the message's list cannot
   * be changed through this property.
   */
  val scarcity: List<String> = immutableCopyOf("scarcity", scarcity)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  val position: List<String> = immutableCopyOf("position", position)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  val sport: List<String> = immutableCopyOf("sport", sport)

  /**
   * Always throws, because this message has no builder; use the constructor or copy to make
   * changed values.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    scarcity: List<String> = this.scarcity,
    position: List<String> = this.position,
    sport: List<String> = this.sport,
    unknownFields: ByteString = this.unknownFields,
  ): FilterData = FilterData(scarcity, position, sport, unknownFields)

  /**
   * unknownFields takes part, so two messages with equal lists but different preserved unknown
   * bytes are not equal. List comparison depends on order, so [a, b] differs from [b, a].
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FilterData) return false
    if (unknownFields != other.unknownFields) return false
    if (scarcity != other.scarcity) return false
    if (position != other.position) return false
    if (sport != other.sport) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value in super.hashCode starts at 0, meaning not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. Each step folds in the next field as
    // result * 37 + hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scarcity.hashCode()
      result = result * 37 + position.hashCode()
      result = result * 37 + sport.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out. A message with only scarcity = ["a"] prints FilterData{scarcity=…}
    // in sanitize's rendering, and an all-empty message prints FilterData{}.
    if (scarcity.isNotEmpty()) result += """scarcity=${sanitize(scarcity)}"""
    if (position.isNotEmpty()) result += """position=${sanitize(position)}"""
    if (sport.isNotEmpty()) result += """sport=${sanitize(sport)}"""
    return result.joinToString(prefix = "FilterData{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FilterData> = object : ProtoAdapter<FilterData>(
      FieldEncoding.LENGTH_DELIMITED, 
      FilterData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.FilterData", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      public override fun encodedSize(value: FilterData): Int {
        // This must agree byte for byte with encode. An empty list adds nothing, so an all-empty
        // message with no unknown fields has size 0.
        var size = value.unknownFields.size + STRING.asRepeated().encodedSizeWithTag(1,
            value.scarcity)
        size += STRING.asRepeated().encodedSizeWithTag(2, value.position)
        size += STRING.asRepeated().encodedSizeWithTag(3, value.sport)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FilterData) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
        STRING.asRepeated().encodeWithTag(writer, 2, value.position)
        STRING.asRepeated().encodeWithTag(writer, 3, value.sport)
        // Unknown fields are written last, after known tags 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FilterData) {
        // The reverse writer fills its buffer back to front. Writing unknownFields first and then
        // tags 3, 2, 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 3, value.sport)
        STRING.asRepeated().encodeWithTag(writer, 2, value.position)
        STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
      }

      public override fun decode(reader: ProtoReader): FilterData {
        val scarcity = mutableListOf<String>()
        val position = mutableListOf<String>()
        val sport = mutableListOf<String>()
        // Each occurrence of tag 1, 2 or 3 appends one string, so repeated entries keep their wire
        // order. Any other tag is kept in the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scarcity.add(STRING.decode(reader))
            2 -> position.add(STRING.decode(reader))
            3 -> sport.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FilterData(
          scarcity = scarcity,
          position = position,
          sport = sport,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; no field is marked redacted, so all three lists are kept
      // unchanged.
      public override fun redact(`value`: FilterData): FilterData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
