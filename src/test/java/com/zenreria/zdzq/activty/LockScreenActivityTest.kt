/*
 * Robolectric tests drive LockScreenActivity through its own start helper and check the whole
 * lock: the countdown text, the "is_locked" and "lock_end_time" preferences, the LockScreenService
 * start and stop intents, refusing the back press, the three-step early exit dialog and the record
 * saved when a lock runs out. CountingActivityManager replaces moveTaskToFront with a static
 * counter, so the last test can see when leaving the screen is pulled back and when a trip to the
 * dialer is allowed. The counter is shared static state, so a test reads it only after resetting
 * it.
 */
package com.zenreria.zdzq.activty

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.focus.lock.app.R
import com.zenreria.zdzq.entity.RecordModel
import com.zenreria.zdzq.service.LockScreenService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Counts the lock screen's attempts to pull its task back to the front. */
@Implements(ActivityManager::class)
class CountingActivityManager : ShadowActivityManager() {
    @Implementation
    protected fun moveTaskToFront(taskId: Int, flags: Int) {
        // Replaces the platform call so no task is really moved; each call the lock screen makes
        // only adds one here.
        moves++
    }

    companion object {
        /**
         * Static so the test can read and reset it without reaching the shadow instance.
         */
        var moves = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountingActivityManager::class])
class LockScreenActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read reopens the same "lock_screen_prefs" file the activity writes.
     */
    private val prefs get() = app.getSharedPreferences("lock_screen_prefs", Context.MODE_PRIVATE)

    private fun launch(minutes: Int): ActivityController<LockScreenActivity> {
        LockScreenActivity.start(app, minutes)
        // The intent is taken from the application's started-activity queue, so the activity gets
        // the extras its own start helper put in; setup() runs create, start and resume.
        return Robolectric.buildActivity(LockScreenActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun start(minutes: Int): LockScreenActivity = launch(minutes).get()

    @Test
    fun aLockHoldsTheScreenUntilItEndsAndIsRecorded() {
        val lock = start(1)
        // Right after setup a one-minute lock already shows 00:59, not 01:00.
        assertEquals("00:59", lock.binding.tvTimer.text.toString())
        assertTrue(prefs.getBoolean("is_locked", false))
        assertTrue(prefs.getLong("lock_end_time", 0) > System.currentTimeMillis())
        val service = shadowOf(app).nextStartedService
        assertEquals(LockScreenService::class.java.name, service.component!!.className)
        // The service is started with "active" set to true, which keeps it in the foreground.
        assertTrue(service.getBooleanExtra("active", false))

        lock.onBackPressedDispatcher.onBackPressed()
        // Back is refused while the lock runs: the activity keeps going and only shows a toast.
        assertFalse(lock.isFinishing)
        assertEquals("锁定未结束，无法退出", ShadowToast.getTextOfLatestToast())

        // 61 seconds of main-looper time passes the 60-second end, so the timer finishes the
        // activity.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(lock.isFinishing)
        assertFalse(prefs.getBoolean("is_locked", true))
        // The end time is removed, not just reset to zero.
        assertFalse(prefs.contains("lock_end_time"))
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // single() fails on zero or several records, so exactly one record is saved per finished
        // lock.
        val record = LitePal.findAll(RecordModel::class.java).single()
        assertEquals(RecordModel.TYPE_LOCK, record.recordType)
        assertEquals(1, record.duration)
    }

    @Test
    fun leavingEarlyTakesThreeConfirmationsAndCancelStartsOver() {
        val lock = start(5)
        // Idles the looper so the newest dialog is shown, then reads its remaining-count text and
        // its confirm button.
        fun round(): Pair<String, View> {
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog()
            return dialog.findViewById<TextView>(R.id.tv_confirm_count).text.toString() to dialog.findViewById(R.id.btn_confirm)
        }
        lock.binding.btnExit.performClick()
        assertEquals("还需确认2次", round().first)
        // Cancel closes the dialog and drops the count; the next exit starts again at two.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()

        lock.binding.btnExit.performClick()
        var (count, confirm) = round()
        assertEquals("还需确认2次", count)
        confirm.performClick()
        // Each confirm opens a fresh dialog, so the button is fetched again every round.
        round().also { count = it.first; confirm = it.second }
        assertEquals("还需确认1次", count)
        confirm.performClick()
        round().also { count = it.first; confirm = it.second }
        assertEquals("最后一次确认", count)
        // After two confirms the lock still holds.
        assertFalse(lock.isFinishing)

        confirm.performClick()
        assertTrue(lock.isFinishing)
        assertFalse(prefs.getBoolean("is_locked", true))
        // An early exit ends the lock but saves no record.
        assertTrue(LitePal.findAll(RecordModel::class.java).isEmpty())
    }

    @Test
    fun theEmergencyButtonReachesTheDialerAndTheLockLetsItThrough() {
        // Reset first, since the counter is static and only grows.
        CountingActivityManager.moves = 0
        val controller = launch(5)
        val lock = controller.get()
        controller.pause()
        // Pausing the lock screen pulls its task back once.
        assertEquals(1, CountingActivityManager.moves)
        controller.resume()

        // Without the call permission the dial screen still opens, and leaving for it is not
        // pulled back.
        lock.binding.btnEmergency.performClick()
        // Drains every queued started activity until the queue returns null.
        val started = generateSequence { shadowOf(lock).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:112" })
        controller.pause().stop()
        // Leaving for the dialer adds no move.
        assertEquals(1, CountingActivityManager.moves)

        // Back on the lock screen, leaving it is pulled back again.
        controller.restart().start().resume().pause()
        // After the return the normal pull-back works again, so the count reaches 2.
        assertEquals(2, CountingActivityManager.moves)
    }
}
