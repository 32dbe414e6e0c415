/*
 * Fills the LitePal store with random focus records for a run of days ending today, and can delete
 * focus-type records again. generateTestData steps the calendar back one day per pass and hands
 * each date to addFocusRecords. addFocusRecords picks a count, topics, durations and clock times
 * with Random2 and saves each record as soon as it is built. Failures in either public method are
 * printed and swallowed.
 */
package app.testdata

import app.random.Random2
import com.zenreria.zdzq.entity.RecordModel
import org.litepal.LitePal
import java.util.Calendar
import java.util.Date

object TestDataGenerator {
    
    /**
     * 生成测试数据
     */
    fun generateTestData(days: Int) {
        try {
            val calendar = Calendar.getInstance()
            
            // 从当前日期开始，向前推days天
            for (i in 0 until days) {
                // The first pass sets today and every later pass steps back one day, so with days
                // = 3 the dates are today, yesterday and the day before.
                if (i > 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                } else {
                    calendar.time = Date() // 设置为当前日期
                }
                
                if (i == 0) {
                    // 今天 - 5到8条记录
                    addFocusRecords(calendar.time, 5, 8)
                } else if (i % 7 == 0) {
                    // 每七天有一次专注记录量为4-7条
                    addFocusRecords(calendar.time, 4, 7)
                } else {
                    // 正常情况 - 2到5条记录
                    addFocusRecords(calendar.time)
                }
            }
            
            println("测试数据生成完成，共生成${days} 天的数据")
        } catch (e: Exception) {
            e.printStackTrace()
            println("生成测试数据失败：${e.message}")
        }
    }
    
    /**
     * 清除测试数据
     */
    fun clearTestData() {
        try {
            // 删除所有专注记录类型的数据
            val recordsToDelete = LitePal.where("recordType = ?", RecordModel.TYPE_FOCUS.toString())
                .find(RecordModel::class.java)

            println("找到${recordsToDelete.size}条专注记录，准备删除")
            
            // Every record whose recordType equals TYPE_FOCUS is deleted, whether or not this
            // generator created it.
            for (record in recordsToDelete) {
                record.delete()
            }
            
            println("测试数据清除完成")
        } catch (e: Exception) {
            e.printStackTrace()
            println("清除测试数据失败：${e.message}")
        }
    }
    
    /**
     * 添加专注记录
     */
    private fun addFocusRecords(date: Date, minCount: Int = 2, maxCount: Int = 5) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        // 随机生成专注记录数量，被调用者指定范围内
        val focusCount = Random2.nextIntRange(minCount, maxCount + 1)
        
        // 固定的八个专注主题
        val fixedTopics = listOf("学习", "工作", "阅读", "冥想", "写作", "思考", "运动", "休息")
        
        // 确保每天有足够的不同专注内容
        val selectedTopics = if (focusCount >= fixedTopics.size) {
            // 如果需要生成的记录数多于主题数，则随机选择可能重复
            fixedTopics.toMutableList().apply {
                while (size < focusCount) {
                    // The upper bound is exclusive, so indices 0..7 reach every topic.
                    add(fixedTopics[Random2.nextIntRange(0, fixedTopics.size )])
                }
            }.shuffled()
        } else {
            // 否则不重复地选择主题
            fixedTopics.shuffled().take(focusCount)
        }
        
        // 获取星期几（1=周日，2=周一，...，7=周六）
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        
        // selectedTopics holds at least focusCount entries in both branches, so indexing by j
        // stays in range.
        for (j in 0 until focusCount) {
            val topic = selectedTopics[j]
            
            // 根据星期几生成时长：周末(1,7)生成更长的时长，工作日生成较短的时长
            val duration = if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                // 周末 - 40到120分钟
                Random2.nextIntRange(40, 121)
            } else {
                // 工作日 - 30到90分钟
                Random2.nextIntRange( 30, 91)
            }
            
            // 设置合理的时间（上午8:00到晚上9:00）
            calendar.set(Calendar.HOUR_OF_DAY, Random2.nextIntRange(8, 21))
            // The hour is drawn from 8..20 and the minute from 0..59 on one shared calendar. Each
            // record therefore keeps the date but overwrites the previous record's time, while
            // seconds and milliseconds stay as taken from the passed date.
            calendar.set(Calendar.MINUTE, Random2.nextIntRange( 0, 60))
            
            val record = RecordModel().apply {
                title = "专注$topic"
                description = "今天专注${duration}分钟$topic"
                this.duration = duration
                recordTime = calendar.time
                recordType = RecordModel.TYPE_FOCUS
            }
            
            // Each record is persisted immediately, so an exception partway through leaves the
            // records saved earlier in the run stored.
            record.save()
            println("生成专注记录：${record.title}, 时长=${record.duration}分钟, 时间=${record.recordTime}")
        }
    }
}
