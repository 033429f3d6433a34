package analytics.so5.mobile.nouns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * value is the integer written on the wire. The 65 constants run from 0 to 64 with no gaps or
 * repeats, so a new constant takes 65.
 */
enum class TapTarget(override val value: Int) : WireEnum {
  /**
   * Holding 0 makes this the proto3 default for an unset field, which is why the adapter below
   * names it as identity.
   */
  UNKNOWN_TARGET(0),
  LINEUP(1),
  LINEUP_PLAYER(2),
  SETTINGS_ICON(3),
  LIVE_SCORING_NOTIFICATION_SETTING(4),
  GAME_WEEK_NOTIFICATION_SETTING(5),
  PRODUCT_UPDATES_NOTIFICATION_SETTING(6),
  HELP_CENTER_LINK(7),
  PRIVACY_POLICY_LINK(8),
  ABOUT_GARVIRIO_LINK(9),
  NOTIFICATION_PROMPT(10),
  NOTIFICATION_PERMISSION(11),
  NOTIFICATION_ICON(12),
  NOTIFICATION_ITEM(13),
  LINEUP_PLAYER_PLACEHOLDER(14),
  TOURNAMENT(15),
  TOGGLE_TOURNAMENTS_MY_TEAMS(16),
  APPLY_TOURNAMENTS_FILTERS(17),
  APPLY_TOURNAMENTS_SORT(18),
  CLAIM_REWARDS(19),
  CLAIM_REWARD_REVEAL(20),
  CLAIM_REWARD_SHARE(21),
  SELECT_PLAYER_FOR_LINEUP(22),
  SUBMIT_LINEUP(23),
  EDIT_LINEUP(24),
  DELETE_LINEUP(25),
  CREATE_ACCOUNT(26),
  ACCEPT_TERMS_AND_CONDITIONS_UPDATE(27),
  CLOSE_TERMS_AND_CONDITIONS_UPDATE(28),
  PLAYER_STATS_BUTTON(29),
  PLAYER_STATS_CARD(30),
  SEND_VERIFICATION_CODE(31),
  VERIFY_CODE(32),
  APPLY_FILTERS(33),
  PLAYER_CARD(34),
  TOGGLE_PORTFOLIO_VIEW(35),
  USER_AVATAR(36),
  FORGOT_PASSWORD(37),
  RANKING(38),
  DELETE_ACCOUNT(39),
  DELETE_ACCOUNT_CONFIRM(40),
  APPLY_PORTFOLIO_FILTERS(41),
  WEB_ONBOARDING(42),
  NATIVE_ONBOARDING(43),
  NEXT_COMPOSE_LINEUP(44),
  LIVE_MATCH_CARDS_FOLD(45),
  LIVE_MATCH_CARDS_UNFOLD(46),
  LIVE_MATCH(47),
  BACK_BUTTON(48),
  COMPOSE_TEAM_PLAYER_DETAILS(49),
  MARKETPLACE_LINK(50),
  NO_CARD_ROUTE_CARD(51),
  CLOSE_BUTTON(52),
  EMAIL_BUTTON(53),
  LINEUP_LIVE_ACTIVITY_BUTTON(54),
  REFER_A_FRIEND_BUTTON(55),
  COPY_LINK_BUTTON(56),
  SHARE_LINK_BUTTON(57),
  CLAIM_REFERRAL_REWARD_BUTTON(58),
  REMOVE_REFERRAL_BUTTON(59),
  REFERRAL_QR_CODE_BUTTON(60),
  SHARE_REFERRAL_QR_CODE_BUTTON(61),
  CLUB_SHOP_BUTTON(62),
  CLUB_SHOP_BUY_BUTTON(63),
  CLUB_SHOP_EQUIP_BUTTON(64);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TapTarget> = object : EnumAdapter<TapTarget>(
        TapTarget::class, 
        Syntax.PROTO_3, 
        UNKNOWN_TARGET
    ) {
      // Delegates to the companion fromValue so the adapter and direct callers share one mapping.
      // During decoding, Wire's EnumAdapter reports a null here as an unrecognized constant
      // instead of substituting a default.
      override fun fromValue(value: Int): TapTarget? = TapTarget.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TapTarget? = when (value) {
      0 -> UNKNOWN_TARGET
      1 -> LINEUP
      2 -> LINEUP_PLAYER
      3 -> SETTINGS_ICON
      4 -> LIVE_SCORING_NOTIFICATION_SETTING
      5 -> GAME_WEEK_NOTIFICATION_SETTING
      6 -> PRODUCT_UPDATES_NOTIFICATION_SETTING
      7 -> HELP_CENTER_LINK
      8 -> PRIVACY_POLICY_LINK
      9 -> ABOUT_GARVIRIO_LINK
      10 -> NOTIFICATION_PROMPT
      11 -> NOTIFICATION_PERMISSION
      12 -> NOTIFICATION_ICON
      13 -> NOTIFICATION_ITEM
      14 -> LINEUP_PLAYER_PLACEHOLDER
      15 -> TOURNAMENT
      16 -> TOGGLE_TOURNAMENTS_MY_TEAMS
      17 -> APPLY_TOURNAMENTS_FILTERS
      18 -> APPLY_TOURNAMENTS_SORT
      19 -> CLAIM_REWARDS
      20 -> CLAIM_REWARD_REVEAL
      21 -> CLAIM_REWARD_SHARE
      22 -> SELECT_PLAYER_FOR_LINEUP
      23 -> SUBMIT_LINEUP
      24 -> EDIT_LINEUP
      25 -> DELETE_LINEUP
      26 -> CREATE_ACCOUNT
      27 -> ACCEPT_TERMS_AND_CONDITIONS_UPDATE
      28 -> CLOSE_TERMS_AND_CONDITIONS_UPDATE
      29 -> PLAYER_STATS_BUTTON
      30 -> PLAYER_STATS_CARD
      31 -> SEND_VERIFICATION_CODE
      32 -> VERIFY_CODE
      33 -> APPLY_FILTERS
      34 -> PLAYER_CARD
      35 -> TOGGLE_PORTFOLIO_VIEW
      36 -> USER_AVATAR
      37 -> FORGOT_PASSWORD
      38 -> RANKING
      39 -> DELETE_ACCOUNT
      40 -> DELETE_ACCOUNT_CONFIRM
      41 -> APPLY_PORTFOLIO_FILTERS
      42 -> WEB_ONBOARDING
      43 -> NATIVE_ONBOARDING
      44 -> NEXT_COMPOSE_LINEUP
      45 -> LIVE_MATCH_CARDS_FOLD
      46 -> LIVE_MATCH_CARDS_UNFOLD
      47 -> LIVE_MATCH
      48 -> BACK_BUTTON
      49 -> COMPOSE_TEAM_PLAYER_DETAILS
      50 -> MARKETPLACE_LINK
      51 -> NO_CARD_ROUTE_CARD
      52 -> CLOSE_BUTTON
      53 -> EMAIL_BUTTON
      54 -> LINEUP_LIVE_ACTIVITY_BUTTON
      55 -> REFER_A_FRIEND_BUTTON
      56 -> COPY_LINK_BUTTON
      57 -> SHARE_LINK_BUTTON
      58 -> CLAIM_REFERRAL_REWARD_BUTTON
      59 -> REMOVE_REFERRAL_BUTTON
      60 -> REFERRAL_QR_CODE_BUTTON
      61 -> SHARE_REFERRAL_QR_CODE_BUTTON
      62 -> CLUB_SHOP_BUTTON
      63 -> CLUB_SHOP_BUY_BUTTON
      // 64 is the highest mapped value, so any constant added after CLUB_SHOP_EQUIP_BUTTON needs
      // its own branch here as well.
      64 -> CLUB_SHOP_EQUIP_BUTTON
      else -> null
    }
  }
}
