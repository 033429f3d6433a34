/*
 * Shared result shapes: pages with a cursor, claim outcomes, countable lists of choices and the
 * debug identity-check mode.
 */
package ce

/** A page of items and where the next one starts. */
data class Paginated<T>(val info: PageInfo, val items: List<T>)

data class PageInfo(val endCursor: String?, val hasNextPage: Boolean)

sealed class ClaimResult {
    object Success : ClaimResult()

    /** The server refused, with its reason. */
    data class Error(val message: String) : ClaimResult()

    /**
     * The server answered without a claim; ClaimReferralRewardAction returns this when its call
     * yields false.
     */
    object Unclaimed : ClaimResult()
}

/** Items to choose from, and how many there are in all. */
data class Choices<T>(val totalCount: Int, val items: List<T>)

/** How identity checks answer in a debug build. */
enum class KycMode { LIVE, APPROVED, DECLINED }
