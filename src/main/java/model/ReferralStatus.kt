/*
 * A referral's step; ReferralsListViewModel loads referrals one status at a time.
 */
package model

enum class ReferralStatus { PENDING, ACCEPTED, REWARDED }
