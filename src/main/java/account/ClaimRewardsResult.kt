/*
 * Names the two outcomes a reward claim can report: success or failure.
 */
package account

enum class ClaimRewardsResult { Claimed, Failed }
