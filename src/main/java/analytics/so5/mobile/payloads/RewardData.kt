/*
 * Holds one reward entry (tier, index, kind of reward, claimed flag and sport) as an immutable
 * proto3 message, and moves it to and from protobuf bytes through its companion ADAPTER. The
 * nested Type enum maps the reward kind to wire numbers 0 to 5 and has its own adapter, which the
 * message adapter uses for tag 3. On encode, every field at its default (empty string, 0, false or
 * UNKNOWN) is left out, and encodedSize must test the same conditions. Decode starts from those
 * defaults. Unread tags, and tag 3 numbers that Type does not list, are kept in unknownFields and
 * written back.
 */
package analytics.so5.mobile.payloads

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Basic reward data
 */
public class RewardData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val tier: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val index: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "analytics.so5.mobile.payloads.RewardData${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val type: Type = Type.UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val claimed: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sport: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any argument not given keeps the current value, unknownFields included.
   */
  public fun copy(
    tier: String = this.tier,
    index: Int = this.index,
    type: Type = this.type,
    claimed: Boolean = this.claimed,
    sport: String = this.sport,
    unknownFields: ByteString = this.unknownFields,
  ): RewardData = RewardData(tier, index, type, claimed, sport, unknownFields)

  /**
   * Unknown field bytes count too, so a message that holds an unlisted reward kind there differs
   * from one that does not.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardData) return false
    if (unknownFields != other.unknownFields) return false
    if (tier != other.tier) return false
    if (index != other.index) return false
    if (type != other.type) return false
    if (claimed != other.claimed) return false
    if (sport != other.sport) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. type.hashCode() is
   * the enum's identity hash, so this value can differ between runs of the process.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tier.hashCode()
      result = result * 37 + index.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + claimed.hashCode()
      result = result * 37 + sport.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * tier and sport go through sanitize, while type prints its constant name, for example
   * type=CARD.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tier=${sanitize(tier)}"""
    result += """index=$index"""
    result += """type=$type"""
    result += """claimed=$claimed"""
    result += """sport=${sanitize(sport)}"""
    return result.joinToString(prefix = "RewardData{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so instances can only be made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each constant carries its wire number in value. UNKNOWN(0) is the proto3 default, so the
   * message adapter never writes it.
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    CARD(1),
    ETH(2),
    COINS(3),
    CREDIT(4),
    FIAT(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        PROTO_3, 
        UNKNOWN
      ) {
        // EnumAdapter calls this while decoding; a null result makes it raise
        // EnumConstantNotFoundException, which the decode of RewardData catches.
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> CARD
        2 -> ETH
        3 -> COINS
        4 -> CREDIT
        5 -> FIAT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardData> = object : ProtoAdapter<RewardData>(
      FieldEncoding.LENGTH_DELIMITED, 
      RewardData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.RewardData", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      // Must agree with encode: it starts from the unknown bytes and adds each field only when
      // that field differs from its default.
      override fun encodedSize(`value`: RewardData): Int {
        var size = value.unknownFields.size
        if (value.tier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tier)
        if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
        if (value.type != Type.UNKNOWN) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.claimed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.claimed)
        if (value.sport != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sport)
        return size
      }

      // Writes tags 1 to 5 in order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: RewardData) {
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tier)
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index)
        if (value.type != Type.UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.claimed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.claimed)
        if (value.sport != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sport)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run backwards (unknown bytes, then tags 5 down
      // to 1). This gives the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RewardData) {
        writer.writeBytes(value.unknownFields)
        if (value.sport != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sport)
        if (value.claimed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.claimed)
        if (value.type != Type.UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index)
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tier)
      }

      // Locals start at their defaults, so missing tags decode as an empty string, 0, UNKNOWN or
      // false; a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): RewardData {
        var tier: String = ""
        var index: Int = 0
        var type: Type = Type.UNKNOWN
        var claimed: Boolean = false
        var sport: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tier = ProtoAdapter.STRING.decode(reader)
            2 -> index = ProtoAdapter.INT32.decode(reader)
            // An unlisted number such as 7 leaves type as it was (UNKNOWN if not yet set). It is
            // stored as a VARINT unknown field, so re-encoding writes tag 3 with 7 again.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            4 -> claimed = ProtoAdapter.BOOL.decode(reader)
            5 -> sport = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardData(
          tier = tier,
          index = index,
          type = type,
          claimed = claimed,
          sport = sport,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, which also drops any unlisted reward kind kept there; tier,
      // index, type, claimed and sport are unchanged.
      override fun redact(`value`: RewardData): RewardData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
