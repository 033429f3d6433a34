// Stand-in for Android-only Compose UI (an AAR only): the composition's Android context, which the
// host provides around the content it composes.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
