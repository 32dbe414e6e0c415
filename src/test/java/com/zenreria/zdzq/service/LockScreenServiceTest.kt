/*
 * LockScreenService is driven through two start commands on one controller, checking that the
 * "active" extra turns its ongoing foreground notification on and then stops the service.
 */
package com.zenreria.zdzq.service

import android.app.Notification
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenServiceTest {

    @Test
    fun activeKeepsAnOngoingNotificationAndInactiveEndsIt() {
        val controller = Robolectric.buildService(LockScreenService::class.java,
            Intent().putExtra("active", true)).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        // The ongoing flag keeps the notification from being swiped away while the lock runs.
        assertTrue(service.lastForegroundNotification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // withIntent swaps the intent, so the second command (start id 2) carries "active" set to
        // false.
        controller.withIntent(Intent().putExtra("active", false)).startCommand(0, 2)
        assertTrue(service.isForegroundStopped)
        assertTrue(service.isStoppedBySelf)
    }
}
