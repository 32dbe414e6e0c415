/*
 * Robolectric tests of MainActivity check that its buttons open the focus, lock, goals and stats
 * screens, passing on the minutes and type typed in. They also check that today's record list
 * picks up records written by other activities once MainActivity resumes. A third test checks that
 * a lock saved in "lock_screen_prefs" is reopened only while its end time is still ahead.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.widget.TextView
import app.util.SpStore
import com.ctojovhibpp.sueyhmzsqke.yuyv.R
import com.zenreria.zdzq.entity.GoalModel
import com.zenreria.zdzq.entity.RecordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Each call pops one intent from the queue, so calls must follow the order of the clicks.
     */
    private fun started(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun eachButtonOpensItsScreenWithTheInputGiven() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.etMinutes.setText("25")
        main.binding.etFocusType.setText("阅读")

        main.binding.btnStartFocus.performClick()
        val focus = started(main)
        assertEquals(FocusRunningActivity::class.java.name, focus.component!!.className)
        assertEquals(25, focus.getIntExtra("focus_time", 0))
        assertEquals("阅读", focus.getStringExtra("focus_type"))

        main.binding.btnLock.performClick()
        val lock = started(main)
        assertEquals(LockScreenActivity::class.java.name, lock.component!!.className)
        // The lock screen gets the minutes under "lock_time", not "focus_time".
        assertEquals(25, lock.getIntExtra("lock_time", 0))
        assertEquals("阅读", lock.getStringExtra("focus_type"))

        main.binding.btnGoals.performClick()
        assertEquals(GoalActivity::class.java.name, started(main).component!!.className)
        main.binding.btnStats.performClick()
        assertEquals(FocusStatsActivity::class.java.name, started(main).component!!.className)

        // A blank or unreadable field gives the default 5 minutes.
        for (minutes in listOf("", "abc")) {
            main.binding.etMinutes.setText(minutes)
            main.binding.btnStartFocus.performClick()
            assertEquals(5, started(main).getIntExtra("focus_time", 0))
        }
    }

    @Test
    fun recordsOfAFocusALockAndAGoalShowInTodaysList() {
        // The controller is kept so MainActivity can be paused and resumed later to reload its
        // list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = main.get().binding.rvRecords
        assertEquals(0, list.adapter!!.itemCount)

        Robolectric.buildActivity(FocusRunningActivity::class.java,
            Intent().putExtra("focus_time", 1).putExtra("focus_type", "阅读")).setup()
        Robolectric.buildActivity(LockScreenActivity::class.java, Intent().putExtra("lock_time", 1)).setup()
        // One looper advance of 61 seconds ends both one-minute timers, and each saves its record.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        GoalModel().apply { title = "读书" }.save()
        val goals = Robolectric.buildActivity(GoalActivity::class.java).setup().get()
        // Lets the goal list lay out so the view holder at position 0 exists.
        ShadowLooper.idleMainLooper()
        goals.binding.recyclerView.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.view.View>(R.id.btn_complete).performClick()

        // The resume reloads the list, so the adapter now holds the three new records.
        main.pause().resume()
        val adapter = list.adapter!!
        assertEquals(3, adapter.itemCount)
        val shown = (0 until 3).map {
            // A holder is created and bound for each position directly, so the rows are read
            // whether or not they are laid out.
            val row = adapter.createViewHolder(list, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView
            row.findViewById<TextView>(R.id.tv_record_title).text.toString() + "/" +
                row.findViewById<TextView>(R.id.tv_record_desc).text
        }
        // Compared as a set, so the order of the rows is not checked.
        assertEquals(setOf("专注时间/阅读", "专注锁机/1分钟锁机", "读书/完成打卡"), shown.toSet())
    }

    @Test
    fun aLockStillRunningIsReopenedForTheMinutesLeft() {
        val sp = SpStore(org.robolectric.RuntimeEnvironment.getApplication(), "lock_screen_prefs")
        sp.putBoolean("is_locked", true)
        sp.putLong("lock_end_time", System.currentTimeMillis() - 1000)
        // With the end time a second in the past, nothing is started.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).nextStartedActivity)

        sp.putLong("lock_end_time", System.currentTimeMillis() + 10 * 60_000 + 30_000)
        val reopened = started(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertEquals(LockScreenActivity::class.java.name, reopened.component!!.className)
        // 10 minutes 30 seconds left (630,000 ms) reopens the lock with 11, so the minutes are
        // rounded up.
        assertEquals(11, reopened.getIntExtra("lock_time", 0))
    }
}
