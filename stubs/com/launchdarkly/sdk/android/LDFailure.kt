// Stand-in for LaunchDarkly's Android SDK (not served): the failure an SDK call reports.
package com.launchdarkly.sdk.android

class LDFailure(message: String, val failureType: FailureType) : Exception(message) {
    enum class FailureType { NETWORK_FAILURE, INVALID_RESPONSE_BODY, UNEXPECTED_RESPONSE_CODE, UNKNOWN_ERROR }
}
