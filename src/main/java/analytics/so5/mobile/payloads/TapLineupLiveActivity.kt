/*
 * Defines an immutable proto3 message pairing an optional tap context with an enabling flag, plus
 * the Wire adapter that encodes, decodes and redacts it. Instances come from the constructor or
 * copy because newBuilder always throws. The adapter omits a null context and a false flag from
 * the output and restores both defaults on decode. It carries unrecognised tags through
 * unknownFields so they are written back unchanged.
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

class TapLineupLiveActivity(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.payloads.TapContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val context: TapContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val enabling: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapLineupLiveActivity, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    context: TapContext? = this.context,
    enabling: Boolean = this.enabling,
    unknownFields: ByteString = this.unknownFields,
  ): TapLineupLiveActivity = TapLineupLiveActivity(context, enabling, unknownFields)

  /**
   * unknownFields is compared along with context and enabling, so preserved unknown bytes can make
   * otherwise matching messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapLineupLiveActivity) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (enabling != other.enabling) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class's hashCode field; a computed value of 0 is not remembered and is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + enabling.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    // enabling always prints, so TapLineupLiveActivity() renders as
    // TapLineupLiveActivity{enabling=false}.
    result += """enabling=$enabling"""
    return result.joinToString(prefix = "TapLineupLiveActivity{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapLineupLiveActivity> = object : ProtoAdapter<TapLineupLiveActivity>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapLineupLiveActivity::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.TapLineupLiveActivity", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/tap_event_payloads.proto"
    ) {
      override fun encodedSize(`value`: TapLineupLiveActivity): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += TapContext.ADAPTER.encodedSizeWithTag(1, value.context)
        // Only true is encoded: one key byte for tag 2 plus one varint byte, so enabling = true
        // adds 2 bytes and false adds none.
        if (value.enabling != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabling)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TapLineupLiveActivity) {
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        if (value.enabling != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabling)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TapLineupLiveActivity) {
        // Writes in reverse tag order because ReverseProtoWriter prepends, yielding the same
        // layout as the forward encode above.
        writer.writeBytes(value.unknownFields)
        if (value.enabling != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabling)
        if (value.context != null) TapContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): TapLineupLiveActivity {
        var context: TapContext? = null
        var enabling: Boolean = false
        // Each known tag overwrites its local variable. Any other tag is read by readUnknownField
        // and collected into the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = TapContext.ADAPTER.decode(reader)
            2 -> enabling = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapLineupLiveActivity(
          context = context,
          enabling = enabling,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested context and clears unknownFields, while enabling is copied as is.
      override fun redact(`value`: TapLineupLiveActivity): TapLineupLiveActivity = value.copy(
        context = value.context?.let(TapContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
