/*
 * Holds the appearance screen's data and maps a So5Appearance into it.
 */
package appearancemappers

import analytics.AnalyticsController
import so5models.So5Appearance
import so5models.So5Projection

/** What the appearance screen shows; pastPerformances is empty until they are loaded. */
data class PlayerAppearance(
    val id: String,
    val playerName: String,
    val score: Double,
    val projectedScore: Double,
    val pastPerformances: List<Double>,
)

/**
 * The projected score comes from the separate projection, and a null list of past performances
 * becomes an empty one.
 */
fun So5Appearance.createAppearance(analyticsController: AnalyticsController, projection: So5Projection) =
    PlayerAppearance(id, playerName, score, projection.score, pastPerformances.orEmpty())
