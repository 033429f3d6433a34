/*
 * A sealed ComposeTeamState whose one case is Loading, beside the notifications service.
 */
package notifications

/** Shows the app's notifications. */
class NotificationsService

sealed class ComposeTeamState {
    object Loading : ComposeTeamState()
}
