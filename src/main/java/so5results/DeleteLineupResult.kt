/*
 * The three outcomes of deleting a lineup, which an exhaustive when must all handle.
 */
package so5results

sealed class DeleteLineupResult {
    object Success : DeleteLineupResult()

    /** The server refused, with its reason. */
    class Error(val message: String) : DeleteLineupResult()

    /** Nothing was deleted and the server gave no reason. */
    object Unknown : DeleteLineupResult()
}
