/*
 * Models a purchase tap payload carrying a string id and an integer price as an immutable proto3
 * message, and supplies the adapter that converts it to and from the wire format. The companion
 * ADAPTER is handed to the Message base class, so encoding, sizing, decoding and redaction of
 * every instance route through it. Fields at their default values (empty id, zero price) are left
 * out of the bytes. Tags the decoder does not know are kept in unknownFields and written back out
 * unchanged.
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

public class TapClubShopBuy(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val price: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapClubShopBuy, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapClubShopBuy) return false
    // Messages whose fields match but whose retained unknown bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (price != other.price) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + price.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """price=$price"""
    return result.joinToString(prefix = "TapClubShopBuy{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    price: Int = this.price,
    unknownFields: ByteString = this.unknownFields,
  ): TapClubShopBuy = TapClubShopBuy(id, price, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TapClubShopBuy> = object :
        ProtoAdapter<TapClubShopBuy>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapClubShopBuy::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapClubShopBuy", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      public override fun encodedSize(`value`: TapClubShopBuy): Int {
        var size = value.unknownFields.size
        // Example: with id "" and price 0 both checks fail and add nothing, so the size is just
        // the unknown bytes, which is what encode writes for that case.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.price != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.price)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TapClubShopBuy) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so fields are written last-to-first to end
      // up in the same tag order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: TapClubShopBuy) {
        writer.writeBytes(value.unknownFields)
        if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): TapClubShopBuy {
        var id: String = ""
        var price: Int = 0
        // If a tag appears more than once, the last value read is kept; fields never seen keep
        // their defaults, which matches what encode omits.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> price = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapClubShopBuy(
          id = id,
          price = price,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so only unknownFields is dropped.
      public override fun redact(`value`: TapClubShopBuy): TapClubShopBuy = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
