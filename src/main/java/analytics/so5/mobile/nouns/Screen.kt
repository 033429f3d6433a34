package analytics.so5.mobile.nouns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Screen(override val value: Int) : WireEnum {
  UNKNOWN_SCREEN(0),
  LOGIN_SCREEN(1),
  HOME_SCREEN(2),
  GAME_WEEK_SCREEN(3),
  SETTINGS_SCREEN(4),
  LINEUP_SCREEN(5),
  PLAYER_APPEARANCE_SCREEN(6),
  TUTORIAL_SCREEN(7),
  NOTIFICATIONS_SCREEN(8),
  CLAIM_REWARDS_SCREEN(9),
  COMPOSE_LINEUP_SCREEN(10),
  TERMS_CONDITIONS_UPDATE(11),
  PLAYER_CARD_SCREEN(12),
  PHONE_VERIFICATION_SCREEN(13),
  PROFILE_SCREEN(14),
  LINEUP_RANKING(15),
  ONBOARDING_INTERSTITIAL(16),
  UPCOMING_LEADERBOARD(17),
  LIVE_MATCH_SCREEN(18),
  LIVE_PLAYER_SCREEN(19),
  FIRST_SPORT_PICKER_SCREEN(20),
  PLAYER_STATS_SCREEN(21);

  companion object {
    /**
     * UNKNOWN_SCREEN (0) is passed as the identity value, the one proto3 reads for a field that
     * was never set.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Screen> = object : EnumAdapter<Screen>(
        Screen::class, 
        Syntax.PROTO_3, 
        UNKNOWN_SCREEN
    ) {
      override fun fromValue(value: Int): Screen? = Screen.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Screen? = when (value) {
      0 -> UNKNOWN_SCREEN
      1 -> LOGIN_SCREEN
      2 -> HOME_SCREEN
      3 -> GAME_WEEK_SCREEN
      4 -> SETTINGS_SCREEN
      5 -> LINEUP_SCREEN
      6 -> PLAYER_APPEARANCE_SCREEN
      7 -> TUTORIAL_SCREEN
      8 -> NOTIFICATIONS_SCREEN
      9 -> CLAIM_REWARDS_SCREEN
      10 -> COMPOSE_LINEUP_SCREEN
      11 -> TERMS_CONDITIONS_UPDATE
      12 -> PLAYER_CARD_SCREEN
      13 -> PHONE_VERIFICATION_SCREEN
      14 -> PROFILE_SCREEN
      15 -> LINEUP_RANKING
      16 -> ONBOARDING_INTERSTITIAL
      17 -> UPCOMING_LEADERBOARD
      18 -> LIVE_MATCH_SCREEN
      19 -> LIVE_PLAYER_SCREEN
      20 -> FIRST_SPORT_PICKER_SCREEN
      21 -> PLAYER_STATS_SCREEN
      else -> null
    }
  }
}
