/*
 * Wraps a Lifecycle so that only observer registration is exposed, not the Lifecycle itself.
 */
package com.garvirio.app.android.shared.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** The lifecycle of the screen that hosts a ViewModel. */
class LifecycleHolder(private val lifecycle: Lifecycle) {
    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
