package com.zenreria.zdzq.activty

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zenreria.zdzq.entity.RecordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusRunningActivityTest {

    // The launcher is the screen the app starts a focus from.
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun start(minutes: Int, tag: String = ""): FocusRunningActivity {
        FocusRunningActivity.start(main, minutes, "阅读", tag)
        return Robolectric.buildActivity(FocusRunningActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    private fun records() = LitePal.findAll(RecordModel::class.java)

    @Test
    fun aFocusRunToTheEndIsRecorded() {
        val focus = start(1, "A")
        // The first tick comes at once and shows whole seconds left, truncated.
        assertEquals("00:59", focus.binding.tvTimer.text.toString())
        assertEquals("阅读", focus.binding.tvFocusType.text.toString())

        idle(61)
        assertEquals("00:00", focus.binding.tvTimer.text.toString())
        assertEquals("已专注 1分钟", focus.binding.tvFocusedTime.text.toString())
        val record = records().single()
        assertEquals(RecordModel.TYPE_FOCUS, record.recordType)
        assertEquals(1, record.duration)
        assertEquals("阅读 - A", record.description)

        // The page stays open; giving up now does not store the same session again.
        focus.binding.btnGiveUp.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(focus.isFinishing)
        assertEquals(1, records().size)

        // A missing or non-positive time falls back to 5 minutes.
        assertEquals("04:59", start(0).binding.tvTimer.text.toString())
    }

    @Test
    fun pauseHoldsTheCountdownAndResumeFinishesIt() {
        val focus = start(2)
        idle(30)
        focus.binding.btnPause.performClick()
        assertEquals("继续", focus.binding.tvPause.text.toString())
        val held = focus.binding.tvTimer.text.toString()
        idle(120)
        assertEquals(held, focus.binding.tvTimer.text.toString())
        assertTrue(records().isEmpty())

        focus.binding.btnPause.performClick()
        assertEquals("暂停", focus.binding.tvPause.text.toString())
        idle(91)
        assertEquals(2, records().single().duration)
        assertTrue(focus.isFinishing)
    }

    @Test
    fun givingUpRecordsOnlyAMinuteOrMore() {
        for ((seconds, saved) in listOf(30L to 0, 90L to 1)) {
            val focus = start(5)
            idle(seconds)
            focus.binding.btnGiveUp.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(focus.isFinishing)
            assertEquals(saved, records().size)
        }
        assertEquals(1, records().single().duration)
        assertFalse(records().single().description.contains(" - "))
    }
}
