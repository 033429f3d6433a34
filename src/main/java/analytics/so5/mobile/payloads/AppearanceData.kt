/*
 * Holds one proto3 payload that pairs an id string with a captain flag, and converts it to and
 * from protobuf bytes through the companion ADAPTER, which is also handed to the Message base.
 * Each field is written only when it differs from its default, so an empty id or a false flag
 * decodes the same as an absent field. Tags the adapter does not recognise are kept in
 * unknownFields, written back after the known fields, and counted by equals and hashCode; redact
 * is the one path that drops them.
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

class AppearanceData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isCaptain"
  )
  val is_captain: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppearanceData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values come only from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    is_captain: Boolean = this.is_captain,
    unknownFields: ByteString = this.unknownFields
  ): AppearanceData = AppearanceData(id, is_captain, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppearanceData) return false
    // unknownFields are compared first, so two values with the same id and flag but different
    // preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (is_captain != other.is_captain) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message in which 0 means not yet computed; a value
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + is_captain.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """is_captain=$is_captain"""
    return result.joinToString(prefix = "AppearanceData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppearanceData> = object : ProtoAdapter<AppearanceData>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppearanceData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.AppearanceData", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      override fun encodedSize(`value`: AppearanceData): Int {
        var size = value.unknownFields.size
        // Must match both encode methods byte for byte. Example: id "ab" costs 1 key byte, 1
        // length byte and 2 data bytes, and a true flag costs 1 key byte plus 1 value byte, giving
        // 6 plus the size of unknownFields.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.is_captain != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_captain)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppearanceData) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.is_captain != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_captain)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AppearanceData) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order here
        // to produce the same byte sequence as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_captain != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_captain)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): AppearanceData {
        var id: String = ""
        var is_captain: Boolean = false
        // If a tag appears more than once, the later value overwrites the earlier one;
        // unrecognised tags are gathered and returned as the bytes stored in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> is_captain = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppearanceData(
          id = id,
          is_captain = is_captain,
          unknownFields = unknownFields
        )
      }

      // Keeps id and is_captain and empties only the preserved unknown bytes.
      override fun redact(`value`: AppearanceData): AppearanceData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
