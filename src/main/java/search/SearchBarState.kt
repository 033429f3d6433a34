package search

/** A search bar's query, what takes a new one, and its placeholder. */
data class SearchBarState(val query: String, val onQueryChange: (String) -> Unit, val placeholder: String)
