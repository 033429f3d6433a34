/*
 * Wraps a team slug, which is read back through teamSlug().
 */
package jj

/** A claim of the referral reward of a team. */
class ClaimRequest(private val teamSlug: String) {
    fun teamSlug() = teamSlug
}
