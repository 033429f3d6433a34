/*
 * Reaches the app-wide AppContainer from any Context through its application object.
 */
package app.di

import android.content.Context
import com.garvirio.app.mobile.GarvirioApp

fun Context.getAppContainer(): AppContainer {
    return (applicationContext as GarvirioApp).appContainer()
}
