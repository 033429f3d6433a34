/*
 * Gives each leaderboard rarity a background colour and counts only COMMON as a light background.
 * showsLoadingLines relies on that rule.
 */
package so5ui

import androidx.compose.ui.graphics.Color
import so5models.So5Leaderboard

fun rarityHasLightBackground(rarity: So5Leaderboard.Rarity): Boolean = rarity == So5Leaderboard.Rarity.COMMON

fun rarityBackgroundColor(rarity: So5Leaderboard.Rarity): Color = when (rarity) {
    So5Leaderboard.Rarity.COMMON -> Color(0xFF5A5A5A)
    So5Leaderboard.Rarity.LIMITED -> Color(0xFFB8860B)
    So5Leaderboard.Rarity.RARE -> Color(0xFFC62828)
    So5Leaderboard.Rarity.SUPER_RARE -> Color(0xFF1565C0)
    So5Leaderboard.Rarity.UNIQUE -> Color(0xFF212121)
}
