package conflict

import com.garvirio.app.android.dto.nba.models.ComposeLineupCardData

/** A chosen card that another lineup already holds, waiting for the user to confirm the move. */
data class LineupConflictData(val otherLineupName: String, val card: ComposeLineupCardData)
