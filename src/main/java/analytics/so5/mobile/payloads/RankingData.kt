/*
 * Holds one ranking entry (an id, an integer ranking, a score and a percentile) as an immutable
 * proto3 message, and converts it to and from protobuf bytes through its companion ADAPTER. On
 * encode, any field still at its default (empty string or zero) is left out, so encodedSize and
 * both encode methods must test the same conditions. Decode rebuilds the object from those
 * defaults plus whatever tags appear. Tags the class does not read are kept in unknownFields, take
 * part in equality and hashing, and are written back on encode.
 */
package analytics.so5.mobile.payloads

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * contains ranking data
 */
public class RankingData(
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
  public val ranking: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val score: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rankingPercentile",
  )
  public val ranking_percentile: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankingData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance; any argument left out keeps this object's value, unknownFields
   * included.
   */
  public fun copy(
    id: String = this.id,
    ranking: Int = this.ranking,
    score: Double = this.score,
    ranking_percentile: Double = this.ranking_percentile,
    unknownFields: ByteString = this.unknownFields,
  ): RankingData = RankingData(id, ranking, score, ranking_percentile, unknownFields)

  /**
   * Unknown field bytes are compared too, so two messages with the same four values but different
   * unread tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankingData) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (ranking != other.ranking) return false
    if (score != other.score) return false
    if (ranking_percentile != other.ranking_percentile) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; a
   * combination that really hashes to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + ranking.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + ranking_percentile.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only id goes through sanitize; the three numbers are printed as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """ranking=$ranking"""
    result += """score=$score"""
    result += """ranking_percentile=$ranking_percentile"""
    return result.joinToString(prefix = "RankingData{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so instances can only be made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RankingData> = object : ProtoAdapter<RankingData>(
      FieldEncoding.LENGTH_DELIMITED, 
      RankingData::class, 
      "type.googleapis.com/analytics.so5.mobile.payloads.RankingData", 
      PROTO_3, 
      null, 
      "analytics/so5/mobile/payloads/common_payloads.proto"
    ) {
      // Must match encode byte for byte: it starts from the unknown bytes and adds each field only
      // under the same non-default test used when writing.
      override fun encodedSize(`value`: RankingData): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.ranking != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.ranking)
        // Double.equals tells -0.0 from 0.0, so a score of -0.0 is counted and written, while 0.0
        // is omitted.
        if (!value.score.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.score)
        if (!value.ranking_percentile.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.ranking_percentile)
        return size
      }

      // Forward order writes tags 1 to 4 and then the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: RankingData) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.ranking != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ranking)
        if (!value.score.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
        if (!value.ranking_percentile.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.ranking_percentile)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so the unknown bytes go first and the tags run from 4 down to
      // 1. The finished bytes then read as tags 1 to 4 followed by the unknown bytes, the same as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RankingData) {
        writer.writeBytes(value.unknownFields)
        if (!value.ranking_percentile.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.ranking_percentile)
        if (!value.score.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
        if (value.ranking != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ranking)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each local starts at its proto3 default, so an absent tag decodes as an empty string or 0.
      // If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): RankingData {
        var id: String = ""
        var ranking: Int = 0
        var score: Double = 0.0
        var ranking_percentile: Double = 0.0
        // forEachTag walks every tag and returns the bytes of the tags handed to readUnknownField;
        // these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> ranking = ProtoAdapter.INT32.decode(reader)
            3 -> score = ProtoAdapter.DOUBLE.decode(reader)
            4 -> ranking_percentile = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RankingData(
          id = id,
          ranking = ranking,
          score = score,
          ranking_percentile = ranking_percentile,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; id, ranking, score and ranking_percentile are kept
      // unchanged.
      override fun redact(`value`: RankingData): RankingData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
