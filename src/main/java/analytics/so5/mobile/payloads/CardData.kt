/*
 * Carries one card's id, scarcity and slug as a proto3 payload, with the companion ADAPTER sizing,
 * writing and reading the protobuf form and the Message base holding that adapter together with
 * any leftover bytes. Each string is written only when it is non-empty, so an empty field and an
 * absent field both decode to empty strings. Unrecognised tags survive a decode and encode round
 * trip in unknownFields, take part in equals and hashCode, and are removed only by redact.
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

class CardData(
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
  val scarcity: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val slug: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CardData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    scarcity: String = this.scarcity,
    slug: String = this.slug,
    unknownFields: ByteString = this.unknownFields
  ): CardData = CardData(id, scarcity, slug, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardData) return false
    // Preserved unknown bytes count toward equality before any declared field is checked.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (scarcity != other.scarcity) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the inherited hashCode field; 0 marks it as not yet computed, so a
    // real hash of 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + scarcity.hashCode()
      result = result * 37 + slug.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through sanitize before the parts are joined into the braces.
    result += """id=${sanitize(id)}"""
    result += """scarcity=${sanitize(scarcity)}"""
    result += """slug=${sanitize(slug)}"""
    return result.joinToString(prefix = "CardData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CardData> = object : ProtoAdapter<CardData>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.CardData", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      override fun encodedSize(`value`: CardData): Int {
        var size = value.unknownFields.size
        // Empty strings add nothing. Example: id "c1", empty scarcity and slug "s" give 1 key + 1
        // length + 2 bytes = 4 and 1 + 1 + 1 = 3, so 7 plus the unknownFields size.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.scarcity != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scarcity)
        if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.slug)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CardData) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.scarcity != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scarcity)
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slug)
        // Unknown bytes follow the known fields, so re-encoding a decoded card also writes back
        // any fields this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CardData) {
        // ReverseProtoWriter builds the output from the back, so unknownFields come first and the
        // tags run 3, 2, 1 to yield the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slug)
        if (value.scarcity != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scarcity)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): CardData {
        var id: String = ""
        var scarcity: String = ""
        var slug: String = ""
        // A repeated tag keeps its last value; any other tag is skipped into the unknownFields
        // bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> scarcity = ProtoAdapter.STRING.decode(reader)
            3 -> slug = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardData(
          id = id,
          scarcity = scarcity,
          slug = slug,
          unknownFields = unknownFields
        )
      }

      // Keeps id, scarcity and slug as they are and replaces only unknownFields with empty bytes.
      override fun redact(`value`: CardData): CardData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
