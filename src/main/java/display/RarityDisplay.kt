package display

import leaderboards.LeaderboardRarity

/** Unique leaderboards reward socio cards. */
fun LeaderboardRarity.isSocio(): Boolean = this == LeaderboardRarity.UNIQUE
