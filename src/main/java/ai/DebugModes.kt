/*
 * Debug-build settings enums: a rewards mode and the backend environments, each environment with a
 * localized label.
 */
package ai

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garvirio.app.android.R

/** How rewards are served in a debug build. */
enum class RewardsMode { LIVE, MOCKED }

/** The backend a debug build talks to. */
enum class EnvironmentType(private val labelRes: Int) {
    PRODUCTION(R.string.settings_environment_production),
    STAGING(R.string.settings_environment_staging),
    MOCK(R.string.settings_environment_mock),
    ;

    /**
     * Resolved from the string resource on every read, so it can only be read from composable
     * code.
     */
    val label: String
        @Composable get() = stringResource(labelRes)
}
