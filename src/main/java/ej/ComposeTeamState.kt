/*
 * A generic state for a screen's content; Loading is typed Nothing, so it fits any T.
 */
package ej

/** A screen's content of type T as it loads. */
sealed class ComposeTeamState<out T> {
    object Loading : ComposeTeamState<Nothing>()
}
