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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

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

        // 600 px wide: a step of 100 px; 300 px high less 40 for labels. Yesterday's 90 minutes
        // are the maximum, so its point is at (100, 260 - 260 * 0.8).
        val chart = stats.chartView
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 600, 300)
        chart.draw(Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, 52f, 0))
        }

        assertEquals(View.VISIBLE, stats.cardDateDetail.visibility)
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(daysAgo(1, 12)),
            stats.tvDateDetailTitle.text.toString())
        assertEquals("2次专注", stats.tvDateDetailSessions.text.toString())
        assertEquals("1小时30分钟", stats.tvDateDetailTime.text.toString())
        assertEquals(2, stats.layoutDetailRecords.childCount)

        stats.btnCloseDetail.performClick()
        assertEquals(View.GONE, stats.cardDateDetail.visibility)
    }
}
