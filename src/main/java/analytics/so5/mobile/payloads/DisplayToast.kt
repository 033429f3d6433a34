/*
 * Holds one immutable proto3 message made of a toast kind and optional leaderboard data, and its
 * companion ADAPTER converts that message to and from protobuf bytes. decode collects tag values
 * into locals and then builds one instance. encodedSize and both encode methods skip the default
 * values, UNKNOWN and null, so those fields take no bytes. They always re-emit the unknownFields
 * kept from decoding, and redact removes them. hashCode is computed lazily and cached in the
 * inherited hashCode field.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

public class DisplayToast(
  toast: Toast = Toast.UNKNOWN,
  leaderboard_data: LeaderboardData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayToast, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "analytics.so5.mobile.payloads.DisplayToast${'$'}Toast#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val toast: Toast = toast

  /**
   * The leaderboard data associated with the toast.
   */
  @WireField(
      tag = 2,
      adapter = "analytics.so5.mobile.payloads.LeaderboardData#ADAPTER",
      jsonName = "leaderboardData",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val leaderboard_data: LeaderboardData? = leaderboard_data

  /**
   * Always throws, so callers must use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayToast) return false
    // Preserved unknown bytes take part in equality, so two messages with the same toast and
    // leaderboard can still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (toast != other.toast) return false
    if (leaderboard_data != other.leaderboard_data) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means "not yet computed", so a message whose real hash is 0 recomputes it on every
    // call; fields are immutable, so caching is consistent.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + toast.hashCode()
      result = result * 37 + (leaderboard_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """toast=$toast"""
    // toast is always printed, while leaderboard_data appears only when set.
    if (leaderboard_data != null) result += """leaderboard_data=$leaderboard_data"""
    return result.joinToString(prefix = "DisplayToast{", separator = ", ", postfix = "}")
  }

  public fun copy(
    toast: Toast = this.toast,
    leaderboard_data: LeaderboardData? = this.leaderboard_data,
    unknownFields: ByteString = this.unknownFields
  ): DisplayToast = DisplayToast(toast, leaderboard_data, unknownFields)

  public enum class Toast(
    override val value: Int
  ) : WireEnum {
    // Value 0 is the proto3 default, which encode omits and decode falls back to when tag 1 is
    // absent.
    UNKNOWN(0),
    PHONE_VERIFICATION_NEEDED(1);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Toast> = object : EnumAdapter<Toast>(
          Toast::class, 
          Syntax.PROTO_3, 
          UNKNOWN
      ) {
        // A null from fromValue makes the enum adapter throw EnumConstantNotFoundException, which
        // decode catches.
        override fun fromValue(value: Int): Toast? = Toast.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): Toast? = when (value) {
        0 -> UNKNOWN
        1 -> PHONE_VERIFICATION_NEEDED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DisplayToast> = object :
        ProtoAdapter<DisplayToast>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayToast::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.DisplayToast", 
      Syntax.PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/event_payloads.proto"
    ) {
      override fun encodedSize(value: DisplayToast): Int {
        var size = value.unknownFields.size
        // The skip conditions here must match encode exactly. For example,
        // PHONE_VERIFICATION_NEEDED with no leaderboard and no unknown bytes gives one tag byte
        // plus one varint byte, 2 in total.
        if (value.toast != DisplayToast.Toast.UNKNOWN) size +=
            DisplayToast.Toast.ADAPTER.encodedSizeWithTag(1, value.toast)
        if (value.leaderboard_data != null) size +=
            LeaderboardData.ADAPTER.encodedSizeWithTag(2, value.leaderboard_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayToast) {
        if (value.toast != DisplayToast.Toast.UNKNOWN) DisplayToast.Toast.ADAPTER.encodeWithTag(writer, 1, value.toast)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2, value.leaderboard_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so steps run in the opposite order of the forward
      // encode and yield the same bytes: tag 1, then tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: DisplayToast) {
        writer.writeBytes(value.unknownFields)
        if (value.leaderboard_data != null) LeaderboardData.ADAPTER.encodeWithTag(writer, 2, value.leaderboard_data)
        if (value.toast != DisplayToast.Toast.UNKNOWN) DisplayToast.Toast.ADAPTER.encodeWithTag(writer, 1, value.toast)
      }

      override fun decode(reader: ProtoReader): DisplayToast {
        var toast: DisplayToast.Toast = DisplayToast.Toast.UNKNOWN
        var leaderboard_data: LeaderboardData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised number such as 5 leaves toast at UNKNOWN and is stored as an unknown
            // VARINT field, so re-encoding keeps it.
            1 -> try {
              toast = DisplayToast.Toast.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 occurs more than once, the last value read replaces earlier ones.
            2 -> leaderboard_data = LeaderboardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayToast(
          toast = toast,
          leaderboard_data = leaderboard_data,
          unknownFields = unknownFields
        )
      }

      // Keeps toast, redacts the nested leaderboard through its own adapter, and discards the
      // preserved unknown bytes.
      override fun redact(value: DisplayToast): DisplayToast = value.copy(
        leaderboard_data = value.leaderboard_data?.let(LeaderboardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
