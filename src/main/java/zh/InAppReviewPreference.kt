package zh

/** Whether and when the app last asked the user for a review. */
class InAppReviewPreference
