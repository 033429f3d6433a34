package warnings

/** The lineup can no longer hold minCount cards of the category. */
data class LineupRequirementWarning(val minCount: Int, val category: String)
