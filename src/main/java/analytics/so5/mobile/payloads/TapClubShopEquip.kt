/*
 * Models an equip tap payload holding a single string id as an immutable proto3 message, together
 * with the adapter that reads and writes it. Instances hand ADAPTER to the Message base class, and
 * every encode, size, decode and redact path goes through it. An empty id is treated as absent and
 * written as nothing. Unrecognised tags survive a decode-encode round trip in unknownFields.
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

public class TapClubShopEquip(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapClubShopEquip, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapClubShopEquip) return false
    // Unknown bytes take part in equality, so two decoded payloads with equal ids can still
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Lazily caches the hash in the inherited hashCode field, computing it only while that field
    // is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "TapClubShopEquip{", separator = ", ", postfix = "}")
  }

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      TapClubShopEquip = TapClubShopEquip(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapClubShopEquip> = object :
        ProtoAdapter<TapClubShopEquip>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapClubShopEquip::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapClubShopEquip", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapClubShopEquip): Int {
        var size = value.unknownFields.size
        // Size must agree with encode: an empty id contributes zero bytes here and is skipped
        // there.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapClubShopEquip) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because this writer prepends, which leaves them at the end of the
      // output just as the forward encoder does.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapClubShopEquip) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): TapClubShopEquip {
        var id: String = ""
        // forEachTag returns the bytes of every field routed to readUnknownField, and those become
        // this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapClubShopEquip(
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id is kept as is; only unknownFields is cleared.
      public override fun redact(`value`: TapClubShopEquip): TapClubShopEquip = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
