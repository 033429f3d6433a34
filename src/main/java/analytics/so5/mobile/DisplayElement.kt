/*
 * Maps the wire numbers 0 through 9 to constants and back, so protobuf messages can carry a
 * display element as an integer; ADAPTER hands every lookup to fromValue and uses UNKNOWN_ELEMENT
 * as the proto3 default.
 */
package analytics.so5.mobile

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DisplayElement(
  override val value: Int
) : WireEnum {
  UNKNOWN_ELEMENT(0),

  LINEUP(1),

  GAME_WEEK(2),

  PLAYER_APPEARANCE(3),

  REWARD(4),

  TOAST(5),

  PLAYER_CARD(6),

  PROFILE(7),

  LIVE_MATCH(8),

  LIVE_PLAYER(9);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayElement> = object : EnumAdapter<DisplayElement>(
      DisplayElement::class,
      Syntax.PROTO_3,
      UNKNOWN_ELEMENT
    ) {
      override fun fromValue(value: Int): DisplayElement? = DisplayElement.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DisplayElement? = when (value) {
      0 -> UNKNOWN_ELEMENT
      1 -> LINEUP
      2 -> GAME_WEEK
      3 -> PLAYER_APPEARANCE
      4 -> REWARD
      5 -> TOAST
      6 -> PLAYER_CARD
      7 -> PROFILE
      8 -> LIVE_MATCH
      9 -> LIVE_PLAYER
      else -> null
    }
  }
}
