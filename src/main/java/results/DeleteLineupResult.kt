/*
 * The three outcomes of deleting a lineup: deleted, nothing deleted, or refused with a message.
 */
package results

sealed class DeleteLineupResult {
    object Success : DeleteLineupResult()

    /** Nothing was deleted and the server gave no reason. */
    object Failure : DeleteLineupResult()

    /** The server refused, with its reason. */
    data class Error(val message: String) : DeleteLineupResult()
}
