// Stand-in for Braze's push SDK (an engagement service, not rebuilt): it posts, through the
// NotificationManager, the notification that a routed push's extras describe ("title", "body").
package com.braze.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

object BrazePushReceiver {
    const val CHANNEL_ID = "push"

    /**
     * isOriginalIntent is ignored, and title and body come from plain "title" and "body" extras,
     * not from Braze's own push keys.
     */
    fun handleReceivedIntent(context: Context, intent: Intent, isOriginalIntent: Boolean) {
        val extras = intent.extras ?: return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(extras.getString("title"))
            .setContentText(extras.getString("body"))
            .setExtras(extras)
            .build()
        manager.notify(extras.keySet().sorted().joinToString { "$it=${extras.getString(it)}" }.hashCode(), notification)
    }
}
