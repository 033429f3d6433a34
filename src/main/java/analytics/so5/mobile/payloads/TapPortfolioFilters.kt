/*
 * Defines an immutable protobuf message with two repeated string lists and an optional nested
 * FilterData, plus a Wire ProtoAdapter in the companion that sizes, encodes, decodes and redacts
 * it. Decoding gathers tags 1 and 2 into lists and tag 3 into filter_data, and keeps unrecognised
 * tags as unknownFields bytes, which both encode paths write back out. equals, hashCode and
 * toString all read the same four values, and hashCode caches its result in the base class.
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

class TapPortfolioFilters(
  scarcity: List<String> = emptyList(),
  position: List<String> = emptyList(),
  filter_data: FilterData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapPortfolioFilters, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val scarcity: List<String> = immutableCopyOf("scarcity", scarcity)

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  val position: List<String> = immutableCopyOf("position", position)

  @WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.FilterData#ADAPTER",
    jsonName = "filterData",
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * Marked OMIT_IDENTITY, so a null filter_data adds nothing to encodedSize and writes no tag 3.
   */
  val filter_data: FilterData? = filter_data

  /**
   * Builders are unavailable in this build, so callers must derive changed instances with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapPortfolioFilters) return false
    return unknownFields == other.unknownFields
        && scarcity == other.scarcity
        && position == other.position
        && filter_data == other.filter_data
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed", so a message whose hash really is 0 recomputes
    // it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scarcity.hashCode()
      result = result * 37 + position.hashCode()
      result = result * 37 + (filter_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null filter_data are skipped, so a default instance prints as
    // TapPortfolioFilters{}.
    if (scarcity.isNotEmpty()) result += """scarcity=${sanitize(scarcity)}"""
    if (position.isNotEmpty()) result += """position=${sanitize(position)}"""
    if (filter_data != null) result += """filter_data=$filter_data"""
    return result.joinToString(prefix = "TapPortfolioFilters{", separator = ", ", postfix = "}")
  }

  fun copy(
    scarcity: List<String> = this.scarcity,
    position: List<String> = this.position,
    filter_data: FilterData? = this.filter_data,
    unknownFields: ByteString = this.unknownFields,
  ): TapPortfolioFilters = TapPortfolioFilters(scarcity, position, filter_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapPortfolioFilters> = object :
        ProtoAdapter<TapPortfolioFilters>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapPortfolioFilters::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapPortfolioFilters", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      override fun encodedSize(value: TapPortfolioFilters): Int {
        // Must equal the byte count that encode produces; unknownFields are counted at their raw
        // length, since they are written back unchanged.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.scarcity)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.position)
        size += FilterData.ADAPTER.encodedSizeWithTag(3, value.filter_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapPortfolioFilters) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.position)
        FilterData.ADAPTER.encodeWithTag(writer, 3, value.filter_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first; the bytes come out in the same order as the forward encode
      // above.
      override fun encode(writer: ReverseProtoWriter, value: TapPortfolioFilters) {
        writer.writeBytes(value.unknownFields)
        FilterData.ADAPTER.encodeWithTag(writer, 3, value.filter_data)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.position)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.scarcity)
      }

      override fun decode(reader: ProtoReader): TapPortfolioFilters {
        val scarcity = mutableListOf<String>()
        val position = mutableListOf<String>()
        var filter_data: FilterData? = null
        // forEachTag runs the block once per field read and returns the skipped unknown tags as
        // the ByteString given to the constructor.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so repeated entries keep their wire
            // order.
            1 -> scarcity.add(ProtoAdapter.STRING.decode(reader))
            2 -> position.add(ProtoAdapter.STRING.decode(reader))
            // If tag 3 appears more than once, each decode overwrites the previous one, so only
            // the last value is kept.
            3 -> filter_data = FilterData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapPortfolioFilters(
          scarcity = scarcity,
          position = position,
          filter_data = filter_data,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknownFields and redacts the nested FilterData, while both string
      // lists stay as they are.
      override fun redact(value: TapPortfolioFilters): TapPortfolioFilters = value.copy(
        filter_data = value.filter_data?.let(FilterData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
