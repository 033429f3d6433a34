/*
 * Carries an analytics event payload with one optional nested fixture message under tag 1, plus
 * the raw bytes of unrecognised tags. The companion ADAPTER converts it to and from the protobuf
 * wire form. encodedSize must agree with what either encode writes, decode collects unknown tags
 * so the next encode writes them back, and redact strips them.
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

class ViewGameWeek(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.FixtureData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixtureData",
  )
  val fixture_data: FixtureData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewGameWeek, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so new values are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewGameWeek) return false
    // Unrecognised bytes take part in equality as well as the field.
    if (unknownFields != other.unknownFields) return false
    if (fixture_data != other.fixture_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A 0 in the inherited hashCode field means no hash is cached yet; an empty value computes
    // unknownFields.hashCode() * 37 + 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (fixture_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent fixture adds nothing, giving ViewGameWeek{}.
    if (fixture_data != null) result += """fixture_data=$fixture_data"""
    return result.joinToString(prefix = "ViewGameWeek{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, unknown bytes included.
   */
  fun copy(
    fixture_data: FixtureData? = this.fixture_data,
    unknownFields: ByteString = this.unknownFields,
  ): ViewGameWeek = ViewGameWeek(fixture_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewGameWeek> = object : ProtoAdapter<ViewGameWeek>(
      FieldEncoding.LENGTH_DELIMITED, 
      ViewGameWeek::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.ViewGameWeek", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      override fun encodedSize(value: ViewGameWeek): Int {
        var size = value.unknownFields.size
        if (value.fixture_data != null) size += FixtureData.ADAPTER.encodedSizeWithTag(1, value.fixture_data)
        return size
      }

      // The field comes first, then the unknown bytes are appended as they were read.
      override fun encode(writer: ProtoWriter, value: ViewGameWeek) {
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because this writer builds its output from the back.
      override fun encode(writer: ReverseProtoWriter, value: ViewGameWeek) {
        writer.writeBytes(value.unknownFields)
        if (value.fixture_data != null) FixtureData.ADAPTER.encodeWithTag(writer, 1, value.fixture_data)
      }

      override fun decode(reader: ProtoReader): ViewGameWeek {
        var fixture_data: FixtureData? = null
        // Loops over each tag until the message ends; a second tag 1 overwrites the first, and
        // other tags are stored as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fixture_data = FixtureData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ViewGameWeek(fixture_data, unknownFields)
      }

      // A present fixture is redacted by its own adapter, and the unknown bytes are emptied.
      override fun redact(value: ViewGameWeek): ViewGameWeek = value.copy(
        fixture_data = value.fixture_data?.let(FixtureData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
