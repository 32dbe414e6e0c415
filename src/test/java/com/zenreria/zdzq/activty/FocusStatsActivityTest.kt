package com.zenreria.zdzq.activty

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenreria.zdzq.entity.RecordModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusStatsActivityTest {

    private fun daysAgo(days: Int, hour: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.time

    private fun record(minutes: Int, description: String, time: Date, type: Int = RecordModel.TYPE_FOCUS) =
        RecordModel().apply {
            title = "专注$description"
            this.description = description
            duration = minutes
            recordType = type
            recordTime = time
        }.save()

    private fun day(days: Int) = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(daysAgo(days, 12))

    // 600 px wide: a step of 100 px; 300 px high less 40 for labels.
    private fun layOut(chart: View) = chart.apply {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 300)
    }

    private var time = SystemClock.uptimeMillis()

    private fun touch(chart: View, action: Int, x: Float, after: Long = 0) {
        time += after
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 52f, 0))
    }

    /** Draws the chart and taps at x on the line where the largest values are drawn. */
    private fun tap(chart: View, x: Float) {
        chart.draw(Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)))
        touch(chart, MotionEvent.ACTION_DOWN, x)
        touch(chart, MotionEvent.ACTION_UP, x)
    }

    @Test
    fun todaysFocusIsSummedComparedWithYesterdayAndSplitByCategory() {
        val now = Date()
        record(45, "今天学习", now)
        record(25, "工作会议", now)
        record(10, "阅读", now)
        record(5, "冥想", now)
        record(120, "锁机", now, RecordModel.TYPE_LOCK)
        record(100, "学习", daysAgo(1, 10))

        val stats = Robolectric.buildActivity(FocusStatsActivity::class.java).setup().get().binding
        assertEquals("1h 25m", stats.tvTotalFocusTime.text.toString())
        assertEquals("4", stats.tvFocusSessions.text.toString())
        assertEquals("15% ↓", stats.tvFocusTimeChange.text.toString())
        assertEquals("+3 ↑", stats.tvFocusSessionsChange.text.toString())
        assertEquals(listOf("学习", "工作", "阅读"),
            listOf(stats.tvCategory1, stats.tvCategory2, stats.tvCategory3).map { it.text.toString() })
        assertEquals(listOf("52%", "29%", "11%"),
            listOf(stats.tvPercent1, stats.tvPercent2, stats.tvPercent3).map { it.text.toString() })
        assertEquals(52, stats.progressCategory1.progress)
    }

    @Test
    fun tappingADayOnTheTrendShowsThatDaysRecords() {
        record(60, "学习", daysAgo(1, 9))
        record(30, "运动", daysAgo(1, 18))
        val stats = Robolectric.buildActivity(FocusStatsActivity::class.java).setup().get().binding
        assertEquals(View.GONE, stats.cardDateDetail.visibility)

        // Yesterday's 90 minutes are the maximum, so its point is at (100, 260 - 260 * 0.8).
        tap(layOut(stats.chartView), 100f)

        assertEquals(View.VISIBLE, stats.cardDateDetail.visibility)
        assertEquals(day(1), stats.tvDateDetailTitle.text.toString())
        assertEquals("2次专注", stats.tvDateDetailSessions.text.toString())
        assertEquals("1小时30分钟", stats.tvDateDetailTime.text.toString())
        assertEquals(2, stats.layoutDetailRecords.childCount)

        stats.btnCloseDetail.performClick()
        assertEquals(View.GONE, stats.cardDateDetail.visibility)
    }

    @Test
    fun draggingAndFlingingTheTrendMoveItDayByDay() {
        record(60, "学习", daysAgo(1, 9))
        record(60, "学习", daysAgo(2, 9))
        val stats = Robolectric.buildActivity(FocusStatsActivity::class.java).setup().get().binding
        val chart = layOut(stats.chartView)

        // A slow drag to the right, 10 px a move: 1000 px at 0.15 of the finger's motion is
        // 1.5 steps, so the first day shown is yesterday.
        touch(chart, MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..100) touch(chart, MotionEvent.ACTION_MOVE, i * 10f, after = 100)
        touch(chart, MotionEvent.ACTION_UP, 1000f, after = 500)
        tap(chart, 0f)
        assertEquals(day(1), stats.tvDateDetailTitle.text.toString())

        // A quick fling the same way carries on by about a day, not to the oldest one.
        touch(chart, MotionEvent.ACTION_DOWN, 0f, after = 1000)
        for (i in 1..5) touch(chart, MotionEvent.ACTION_MOVE, i * 40f, after = 10)
        touch(chart, MotionEvent.ACTION_UP, 200f)
        repeat(200) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            chart.computeScroll()
        }
        tap(chart, 0f)
        assertEquals(day(2), stats.tvDateDetailTitle.text.toString())
    }
}
