/*
 * Style extensions on Rarity: whether loading lines show, which reuses the light-background rule,
 * and each rarity's text colour resource.
 */
package styles

import androidx.annotation.ColorRes
import com.garvirio.app.android.R
import so5models.So5Leaderboard
import so5ui.rarityHasLightBackground

/** Only common leaderboards sit on a light background, where the loading lines show. */
fun So5Leaderboard.Rarity.showsLoadingLines(): Boolean = rarityHasLightBackground(this)

@ColorRes
fun So5Leaderboard.Rarity.getTextColorRes(): Int = when (this) {
    So5Leaderboard.Rarity.COMMON -> R.color.rarity_common
    So5Leaderboard.Rarity.LIMITED -> R.color.rarity_limited
    So5Leaderboard.Rarity.RARE -> R.color.rarity_rare
    So5Leaderboard.Rarity.SUPER_RARE -> R.color.rarity_super_rare
    So5Leaderboard.Rarity.UNIQUE -> R.color.rarity_unique
}
