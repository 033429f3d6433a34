/*
 * Turns the settings' rewards and kyc modes into their displayed text, taken from string
 * resources.
 */
package jm

import ai.RewardsMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ce.KycMode
import com.garvirio.app.android.R

object ItemLabels {
    /**
     * Composable because stringResource reads resources from the composition. Each when is
     * exhaustive, so adding a mode fails to compile until it gets a label.
     */
    @Composable
    fun label(mode: RewardsMode): String = stringResource(
        when (mode) {
            RewardsMode.LIVE -> R.string.settings_rewards_live
            RewardsMode.MOCKED -> R.string.settings_rewards_mocked
        },
    )

    @Composable
    fun kyc(mode: KycMode): String = stringResource(
        when (mode) {
            KycMode.LIVE -> R.string.settings_kyc_live
            KycMode.APPROVED -> R.string.settings_kyc_approved
            KycMode.DECLINED -> R.string.settings_kyc_declined
        },
    )
}
