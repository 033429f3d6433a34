/*
 * Implements the LoginUser proto3 message in Wire's style: an immutable value with copy, value
 * equality and a cached hash, plus a ProtoAdapter that sizes, encodes, decodes and redacts it.
 * encodedSize and both encode methods skip every field that sits at its default, so sizing and
 * writing must keep the same conditions. Decoding starts from the defaults and fills tags as they
 * come. Anything it doesn't recognise stays in unknownFields so that it is written back out.
 */
package analytics.so5.mobile.events

import analytics.so5.mobile.events.LoginUser.Method.UNKNOWN
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Proto3 message: a sign-in attempt, how it was made, whether it asked for a second factor and
 * whether it failed. Fields at their defaults are not written.
 */
class LoginUser(
  @field:WireField(
    tag = 1,
    adapter = "analytics.so5.mobile.events.LoginUser${'$'}Method#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val method: Method = UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "twoFactorRequired",
  )
  val two_factor_required: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val failed: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginUser, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable here; create changed values with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    method: Method = this.method,
    two_factor_required: Boolean = this.two_factor_required,
    failed: Boolean = this.failed,
    unknownFields: ByteString = this.unknownFields,
  ): LoginUser = LoginUser(method, two_factor_required, failed, unknownFields)

  /**
   * Two messages differ if their unknown fields differ, even when every known field matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginUser) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (two_factor_required != other.two_factor_required) return false
    if (failed != other.failed) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message's hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + two_factor_required.hashCode()
      result = result * 37 + failed.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """method=$method"""
    result += """two_factor_required=$two_factor_required"""
    result += """failed=$failed"""
    return result.joinToString(prefix = "LoginUser{", separator = ", ", postfix = "}")
  }

  /**
   * Each value is the number on the wire.
   */
  enum class Method(
    override val value: Int,
  ) : WireEnum {
    /**
     * UNKNOWN is the proto3 default: decoding yields it for an absent field, and it is never
     * written.
     */
    UNKNOWN(0),
    EMAIL(1),
    GOOGLE(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Method> = object : EnumAdapter<Method>(
        Method::class,
        PROTO_3,
        UNKNOWN
      ) {
        // Unmatched numbers give null, which the EnumAdapter reports as
        // EnumConstantNotFoundException while decoding.
        override fun fromValue(`value`: Int): Method? = Method.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Method? = when (value) {
        0 -> UNKNOWN
        1 -> EMAIL
        2 -> GOOGLE
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoginUser> = object : ProtoAdapter<LoginUser>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginUser::class, 
      "type.googleapis.com/analytics.so5.mobile.events.LoginUser", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/events/custom_events.proto"
    ) {
      override fun encodedSize(`value`: LoginUser): Int {
        var size = value.unknownFields.size
        // Example: method EMAIL with failed true and no unknown fields is 2 bytes for tag 1 plus 2
        // bytes for tag 3, 4 in all.
        if (value.method != UNKNOWN) size += Method.ADAPTER.encodedSizeWithTag(1, value.method)
        if (value.two_factor_required) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.two_factor_required)
        if (value.failed) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.failed)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LoginUser) {
        // Fields go out in tag order with the unknown fields last, matching what encodedSize
        // counted.
        if (value.method != UNKNOWN) Method.ADAPTER.encodeWithTag(writer, 1, value.method)
        if (value.two_factor_required) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.two_factor_required)
        if (value.failed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.failed)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LoginUser) {
        // ReverseProtoWriter fills its buffer from back to front, so the steps run in the opposite
        // order to produce the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.failed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.failed)
        if (value.two_factor_required) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.two_factor_required)
        if (value.method != UNKNOWN) Method.ADAPTER.encodeWithTag(writer, 1, value.method)
      }

      override fun decode(reader: ProtoReader): LoginUser {
        var method: Method = UNKNOWN
        var two_factor_required: Boolean = false
        var failed: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build doesn't know is kept as an unknown varint field instead of
            // failing, so re-encoding still carries it. Meanwhile method keeps its current value.
            1 -> try {
              method = Method.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> two_factor_required = ProtoAdapter.BOOL.decode(reader)
            3 -> failed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoginUser(
          method = method,
          two_factor_required = two_factor_required,
          failed = failed,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; no known field here is marked for redaction.
      override fun redact(`value`: LoginUser): LoginUser = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
