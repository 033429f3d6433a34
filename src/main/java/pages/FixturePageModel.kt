/*
 * GameWeekViewModel implements this; fixture may be null, and refresh reloads the page.
 */
package pages

import fixtures.So5Fixture
import gameweeks.GameWeekType

/** One page of the home pager: a game week of one type. */
interface FixturePageModel {
    val type: GameWeekType
    val fixture: So5Fixture?

    fun refresh()
}
