package app.testdata

import com.zenreria.zdzq.entity.RecordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TestDataGeneratorTest {

    @Test
    fun eachDayGetsItsCountOfFocusRecordsAndClearingKeepsOtherRecords() {
        RecordModel().apply { title = "专注锁机"; recordType = RecordModel.TYPE_LOCK; duration = 30 }.save()
        TestDataGenerator.generateTestData(8)

        val focus = LitePal.where("recordType = ?", "3").find(RecordModel::class.java)
        fun dayStart(date: Date) = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val today = dayStart(Date())
        val byDay = focus.groupBy { Math.round((today - dayStart(it.recordTime)) / 86_400_000.0).toInt() }
        assertEquals((0..7).toSet(), byDay.keys)
        assertTrue(byDay.getValue(0).size in 5..8)
        assertTrue(byDay.getValue(7).size in 4..7)
        (1..6).forEach { assertTrue(byDay.getValue(it).size in 2..5) }
        for (record in focus) {
            val hour = Calendar.getInstance().apply { time = record.recordTime }.get(Calendar.HOUR_OF_DAY)
            assertTrue(hour in 8..20)
            assertTrue(record.duration in 30..120)
            assertTrue(record.description.contains(record.title.removePrefix("专注")))
        }
        // Topics are not repeated within a day while fewer than eight records are made.
        byDay.values.forEach { day -> assertEquals(day.size, day.map { it.title }.toSet().size) }

        TestDataGenerator.clearTestData()
        assertEquals(listOf(RecordModel.TYPE_LOCK), LitePal.findAll(RecordModel::class.java).map { it.recordType })
    }
}
