/*
 * Shows focus statistics for the current day and the last 30 days, and a detail panel for one
 * chosen day. onCreate wires the buttons and chart listener, then loadFocusData queries records
 * and fills the counters, trend array and day cache, and updateStatsViews draws them. The order
 * matters: the views only read the fields that the loading step has already computed. Tapping a
 * chart point sets dayOffset, then getFocusRecordsForDay serves that day from dayRecordCache or
 * queries it, and the detail panel is redrawn. The test-data button clears and regenerates
 * records, then repeats the same load-and-draw sequence.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.testdata.TestDataGenerator
import com.doris.media.picker.R as PickerR
import com.focus.timer.app.R
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityFocusStatsBinding
import com.zenreria.zdzq.entity.RecordModel
import com.zenreria.zdzq.view.FocusTrendChartView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class FocusStatsActivity : BaseActivity<ActivityFocusStatsBinding>() {
    override fun onInitialize() {
    }

    // 统计数据变量
    private var totalFocusMinutes = 0
    /**
     * Count of today's focus-type records; stays 0 when today has none.
     */
    private var focusCount = 0
    /**
     * Whole-number percent change of today's focus minutes against yesterday's, truncated toward
     * zero; forced to 0 when yesterday has no focus minutes.
     */
    private var changeRatePercent = 0
    /**
     * Signed difference of today's and yesterday's focus session counts, e.g. 3 today and 5
     * yesterday gives -2.
     */
    private var countChange = 0
    /**
     * Minutes per category name from classifyDescription, rebuilt from scratch for today's records
     * on each load.
     */
    private val categoryMinutes = mutableMapOf<String, Int>()
    // 记录过去30天的数据（0 表示今天，1 表示昨天，以此类推）
    private val dailyMinutes = IntArray(30)

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // 跟踪当前查看的天数偏移
    private var dayOffset = 0

    // 日期格式化
    private val titleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    // 缓存已查询的日期记录
    private val dayRecordCache = arrayOfNulls<List<RecordModel>>(30)

    // 时间比较器，用于排序记录
    class RecordTimeComparator : Comparator<RecordModel> {
        // Ascending by recordTime, so the detail list reads earliest first.
        override fun compare(o1: RecordModel, o2: RecordModel): Int {
            return compareValues(o1.recordTime, o2.recordTime)
        }
    }

    // 时长比较器，用于排序时长
    class DurationComparator : Comparator<Map.Entry<String, Int>> {
        /**
         * The arguments are swapped on purpose, so entries sort by value in descending order and
         * the largest category comes first.
         */
        override fun compare(o1: Map.Entry<String, Int>, o2: Map.Entry<String, Int>): Int {
            return compareValues(o2.value, o1.value)
        }
    }

    /**
     * The listeners are attached before the first load, but none of them can fire until onCreate
     * returns, so every handler sees loaded data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created here rather than in onInitialize, which is empty, so binding is
        // ready before any setup below uses it.
        binding = ActivityFocusStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置状态栏透明和导航栏透明
        setupWindowStyle()

        setupTrendListener()

        binding.btnBack.setOnClickListener { finish() }
        // Clearing first keeps old and new test records from mixing; reloading then refreshes
        // every counter and the cache before the views are redrawn.
        binding.btnGenerateTestData.setOnClickListener {
            TestDataGenerator.clearTestData()
            TestDataGenerator.generateTestData(30)
            loadFocusData()
            updateStatsViews()
            Toast.makeText(this, "测试数据生成完成", Toast.LENGTH_SHORT).show()
        }

        // 初始化视图
        initViews()

        // 初始化数据
        loadFocusData()

        // 更新统计视图
        updateStatsViews()
    }

    /**
     * Only the detail card's start state and close button are set here; its content is filled
     * later by updateSummaryViews.
     */
    private fun initViews() {
        // 初始隐藏当天详情
        binding.cardDateDetail.visibility = View.GONE

        binding.btnCloseDetail.setOnClickListener {
            // 隐藏当天详情
            setDetailVisible(false)
        }
    }
    /**
     * Flags let the layout draw under a transparent status bar; any exception is printed so a
     * styling failure does not stop onCreate.
     */
    private fun setupWindowStyle() {
        try {
            // 布局延伸到状态栏下方
            window.decorView.systemUiVisibility = 
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or 
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            
            // 确保状态栏透明
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Loads today and yesterday, derives today's totals, the 30-day trend and the day-over-day
     * change, then empties dayRecordCache and refills slots 0 and 1. Emptying the cache matters
     * after test data is regenerated, because otherwise older lists would still be served for past
     * days. If a query throws, the catch only logs, so fields keep whatever was set before the
     * failure.
     */
    private fun loadFocusData() {
        try {
            // 获取当前时间
            val calendar = Calendar.getInstance()
            // Today's window runs from midnight up to this moment, not to the end of the day.
            val endOfDay = calendar.time

            // 设置当天开始时间（00:00:00）
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val startOfDay = calendar.time

            // 计算昨天开始和结束时间
            val yesterdayCalendar = Calendar.getInstance()
            // Yesterday's end keeps the current milliseconds, since only the start has MILLISECOND
            // cleared further down.
            yesterdayCalendar.add(Calendar.DATE, -1)
            yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 23)
            yesterdayCalendar.set(Calendar.MINUTE, 59)
            yesterdayCalendar.set(Calendar.SECOND, 59)
            val yesterdayEnd = yesterdayCalendar.time

            yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            yesterdayCalendar.set(Calendar.MINUTE, 0)
            yesterdayCalendar.set(Calendar.SECOND, 0)
            yesterdayCalendar.set(Calendar.MILLISECOND, 0)
            val yesterdayStart = yesterdayCalendar.time
            println("今天范围: $startOfDay 至 $endOfDay")
            println("昨天范围: $yesterdayStart 至 $yesterdayEnd")

            // 获取今日和昨日数据用于比较
            val todayRecords = RecordModel.findRecordsBetween(startOfDay, endOfDay)
            val yesterdayRecords = RecordModel.findRecordsBetween(yesterdayStart, yesterdayEnd)

            println("今天专注记录: ${todayRecords.size}条")
            println("昨天专注记录: ${yesterdayRecords.size}条")

            // 计算今日统计数据
            computeTodayStats(todayRecords)

            // 计算过去30天趋势
            computeTrendData()

            // 与昨天数据比较
            compareWithYesterday(todayRecords, yesterdayRecords)

            // 缓存今天和昨天的数据
            dayRecordCache.fill(null)
            // 缓存今天的数据
            dayRecordCache[0] = todayRecords.filter { it.recordType == RecordModel.TYPE_FOCUS }
            // 缓存昨天的数据
            dayRecordCache[1] = yesterdayRecords.filter { it.recordType == RecordModel.TYPE_FOCUS }

        } catch (e: Exception) {
            e.printStackTrace()
            println("专注统计数据加载错误：${e.message}")
        }
    }

    /**
     * Resets the totals first, so a day with no focus records shows zeros and not the previous
     * load's numbers.
     */
    private fun computeTodayStats(records: List<RecordModel>) {
        // 重置今日数据
        totalFocusMinutes = 0
        focusCount = 0
        categoryMinutes.clear()

        // 过滤出专注记录
        val focusRecords = records.filter { it.recordType == RecordModel.TYPE_FOCUS }

        if (focusRecords.isEmpty()) {
            println("今天没有专注记录")
            return
        }

        // 计算总时长和次数
        totalFocusMinutes = focusRecords.sumOf { it.duration }
        // Each focus record counts as one session, whatever its duration.
        focusCount = focusRecords.size

        // 按分类统计时长
        for (record in focusRecords) {
            // Every record lands in exactly one category, with "其他" as the fallback.
            val category = classifyDescription(record.description)
            // Adds to the running total, e.g. two "学习" records of 25 and 40 minutes give 65.
            categoryMinutes[category] = (categoryMinutes[category] ?: 0) + record.duration
        }

        println("今天专注统计: 总时长=${totalFocusMinutes}分钟, 次数=${focusCount}, 分类=${categoryMinutes}")
    }

    /**
     * Recomputes the focus filter and sums on its own instead of reusing computeTodayStats'
     * fields, so it depends only on the two lists passed in.
     */
    private fun compareWithYesterday(todayRecords: List<RecordModel>, yesterdayRecords: List<RecordModel>) {
        try {
            // 计算今天的专注数据
            val todayFocusRecords = todayRecords.filter { it.recordType == RecordModel.TYPE_FOCUS }
            val totalTodayMinutes = todayFocusRecords.sumOf { it.duration }
            val todayCount = todayFocusRecords.size
            
            // 计算昨天的专注数据
            val yesterdayFocusRecords = yesterdayRecords.filter { it.recordType == RecordModel.TYPE_FOCUS }
            val totalYesterdayMinutes = yesterdayFocusRecords.sumOf { it.duration }
            val yesterdayCount = yesterdayFocusRecords.size
            
            // 计算变化率（百分比）
            if (totalYesterdayMinutes > 0) {
                // Integer math: today 90 and yesterday 60 gives 30*100/60 = 50; today 50 and
                // yesterday 60 gives -1000/60 = -16.
                changeRatePercent = (totalTodayMinutes - totalYesterdayMinutes) * 100 / totalYesterdayMinutes
                println("专注时间变化率：今天=${totalTodayMinutes}分钟，昨天=${totalYesterdayMinutes}分钟，变化=${changeRatePercent}%")
            } else {
                // With no minutes yesterday there is no base to divide by, so the change is shown
                // as +0%.
                changeRatePercent = 0
                println("专注时间变化率：昨天没有专注记录，变化率为0")
            }
            
            // 计算专注次数变化
            countChange = todayCount - yesterdayCount
            println("专注次数变化：今天=${todayCount}次，昨天=${yesterdayCount}次，变化=${countChange}次")
            
        } catch (e: Exception) {
            e.printStackTrace()
            println("计算变化率出错：${e.message}")
        }
    }

    /**
     * Builds 30 day windows (index 0 is today from midnight to now, index i is i days back from
     * 00:00:00 to 23:59:59), runs one query across the whole span, then adds each focus record's
     * duration to the window that holds it.
     */
    private fun computeTrendData() {
        try {
            // 重置所有统计数据
            dailyMinutes.fill(0)

            // 获取当前时间作为结束时间
            val calendar = Calendar.getInstance()
            val endDate = calendar.time

            // The calendar is rewound to today's midnight and then stepped back one day per loop
            // pass, so the end and start of each earlier day come from the same moving instance.
            calendar.time = endDate
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 今天的开始时间
            val todayStart = calendar.time

            // 每天的开始和结束时间
            val dayStarts = mutableListOf<Date>()
            val dayEnds = mutableListOf<Date>()

            // 第一天（今天）的时间范围
            dayStarts.add(todayStart)
            dayEnds.add(endDate)

            // 计算剩余29天的时间范围
            for (i in 1 until dailyMinutes.size) {
                // 前一天的结束时间（23:59:59）
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                // Milliseconds were cleared above and are never set again, so every later boundary
                // falls on a whole second.
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                val dayEnd = calendar.time
                dayEnds.add(dayEnd)

                // 前一天的开始时间（00:00:00）
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                // This start is also the base for the next pass, so dayStarts is in descending
                // date order.
                val dayStart = calendar.time
                dayStarts.add(dayStart)
            }

            // 获取开始和结束时间
            val startDate = dayStarts[dailyMinutes.size - 1]

            // The query covers the earliest day's start up to now, so one call supplies the
            // records for all 30 windows.
            val records = RecordModel.findRecordsBetween(startDate, endDate)
            
            // 只处理专注记录
            val focusRecords = records.filter { it.recordType == RecordModel.TYPE_FOCUS }
            println("过去${dailyMinutes.size}天专注记录: ${focusRecords.size}条, 从${startDate}到$endDate")

            // 按天统计
            for (record in focusRecords) {
                // recordTime is compared as epoch milliseconds against each window's bounds, with
                // both ends included.
                val recordTime = record.recordTime.time
                // 找到记录所属的天
                for (i in 0 until dailyMinutes.size) {
                    // Linear search over the windows; the first match wins, and a record outside
                    // every window is skipped.
                    if (recordTime >= dayStarts[i].time && recordTime <= dayEnds[i].time) {
                        dailyMinutes[i] += record.duration
                        println("记录时间 ${record.recordTime} 属于第${i}天，累计${dailyMinutes[i]}分钟")
                        break
                    }
                }
            }

            // 打印最终趋势数据
            println("过去${dailyMinutes.size}天趋势数据: ${dailyMinutes.joinToString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            println("处理趋势数据出错: ${e.message}")
        }
    }


    private fun setupTrendListener() {
        // The chart reports the tapped point's dayIndex, which is used directly as dayOffset, so
        // it must be in 0..29 to index dayRecordCache.
        binding.chartView.setOnDataPointClickListener(object : FocusTrendChartView.OnDataPointClickListener {
            override fun onDataPointClick(dayIndex: Int, value: Int, date: String) {
                // 根据偏移量显示对应日期的统计信息
                setDayOffset(this@FocusStatsActivity,dayIndex)
                // The offset is set before refreshing, because updateSummaryViews reads dayOffset
                // both to choose the records and to build the title date.
                refreshUi(this@FocusStatsActivity)
                // 显示当天详情
                applyDetailVisible(this@FocusStatsActivity, true)
            }
        })
    }

    /**
     * Shows or hides the day detail panel.
     */
    private fun setDetailVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden card takes no layout space.
        binding.cardDateDetail.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows at most three categories by descending minutes and hides the other rows. Each
     * percentage is measured against the total of all categories, not just the top three.
     */
    private fun updateCategoryViews() {
        // Ties in minutes keep the map's iteration order, since sortedWith is a stable sort.
        val topCategories = categoryMinutes.entries
            .sortedWith(DurationComparator())
            .take(3)

        println("更新分类统计：找到${topCategories.size}个分类")

        // 计算总分钟数，用于计算百分比
        val totalMinutes = categoryMinutes.values.sum().toFloat()

        // 创建分类视图数组以便于管理
        val categoryViews = arrayOf(
            Triple(binding.tvCategory1, binding.progressCategory1, binding.tvPercent1),  // 第一个分类的（名称，进度条，百分比）
            Triple(binding.tvCategory2, binding.progressCategory2, binding.tvPercent2),  // 第二个分类的（名称，进度条，百分比）
            Triple(binding.tvCategory3, binding.progressCategory3, binding.tvPercent3)   // 第三个分类的（名称，进度条，百分比）
        )

        // 重置所有分类视图为不可见
        for ((name, progress, percent) in categoryViews) {
            // All three rows are hidden first, so a row from a previous load with more categories
            // does not stay on screen.
            name.visibility = View.GONE
            progress.visibility = View.GONE
            percent.visibility = View.GONE
        }

        // 如果没有分类数据，保持所有视图隐藏
        if (topCategories.isEmpty()) {
            println("没有分类数据，隐藏所有分类视图")
            return
        }

        // 显示并更新有数据的分类
        for (i in topCategories.indices) {
            // take(3) already limits the list, so this only matters if that limit is raised beyond
            // the three view rows.
            if (i >= 3) break  // 最多显示3个分类

            val (nameView, progressBar, percentView) = categoryViews[i]
            val categoryName = topCategories[i].key
            val minutes = topCategories[i].value
            // Truncates, e.g. 学习 50, 工作 25, 阅读 25 of 100 gives 50, 25 and 25; 1 of 3 minutes gives
            // 33, so the shown percentages can add up to less than 100.
            val percentage = if (totalMinutes > 0) ((minutes / totalMinutes) * 100).toInt() else 0

            println("分类${i + 1}: $categoryName = ${minutes}分钟 ($percentage%)")

            // 更新视图并显示
            nameView.text = categoryName
            nameView.visibility = View.VISIBLE

            // The percentage is used as progress directly, which assumes the bar's range is
            // 0..100.
            progressBar.progress = percentage
            progressBar.visibility = View.VISIBLE

            percentView.text = "$percentage%"
            percentView.visibility = View.VISIBLE
        }
    }


    /**
     * 更新统计视图
     */
    private fun updateStatsViews() {
        // 格式化时长为小时和分钟
        val hours = totalFocusMinutes / 60
        // Splits whole minutes, e.g. 135 becomes "2h 15m".
        val minutes = totalFocusMinutes % 60

        binding.tvTotalFocusTime.text = "${hours}h ${minutes}m"

        // 更新专注次数
        binding.tvFocusSessions.text = "$focusCount"

        // 更新专注时间变化率（跟昨天比较）
        val changeSign = if (changeRatePercent >= 0) "+" else ""
        // Zero counts as a rise, so no change is shown as "+0% ↑" in the accent color.
        val arrowSign = if (changeRatePercent >= 0) "↑" else "↓"

        // 设置专注时间的变化率
        binding.tvFocusTimeChange.text = "$changeSign${abs(changeRatePercent)}% $arrowSign"
        // abs() strips the minus sign so the arrow alone shows the direction, and the color
        // repeats it.
        binding.tvFocusTimeChange.setTextColor(
            if (changeRatePercent >= 0) ContextCompat.getColor(this, R.color.focus_stats_accent)
            else ContextCompat.getColor(this, R.color.home_gradient_start_red)
        )

        // 设置专注次数的变化
        val countChangeSign = if (countChange >= 0) "+" else ""
        // Same sign, arrow and color rules as the time change, but the value is a raw count with
        // no percent sign.
        val countArrowSign = if (countChange >= 0) "↑" else "↓"
        binding.tvFocusSessionsChange.text = "$countChangeSign${abs(countChange)} $countArrowSign"
        binding.tvFocusSessionsChange.setTextColor(
            if (countChange >= 0) ContextCompat.getColor(this, R.color.focus_stats_accent)
            else ContextCompat.getColor(this, R.color.home_gradient_start_red)
        )

        // 更新分类视图
        updateCategoryViews()

        // Drawn last so the chart gets the dailyMinutes filled by the latest load.
        updateTrendChart()
    }

    /**
     * These helpers are called from the anonymous chart listener and take the activity explicitly
     * to reach its private members.
     */
    companion object {

        /**
         * Forwards to setDetailVisible on the given instance.
         */
        private fun applyDetailVisible(focusStatsActivity: FocusStatsActivity, visible: Boolean) {
            focusStatsActivity.setDetailVisible(visible)
        }

        /**
         * Redraws only the day detail panel, not the overall stats.
         */
        private fun refreshUi(focusStatsActivity: FocusStatsActivity) {
            focusStatsActivity.updateSummaryViews()
        }

        /**
         * Only stores the offset; nothing redraws until refreshUi is called.
         */
        private fun setDayOffset(focusStatsActivity: FocusStatsActivity,dayOffset: Int) {
            focusStatsActivity.dayOffset = dayOffset
        }
    }

    /**
     * Matching is a plain substring check in list order, so the first keyword found wins: a
     * description containing both "工作" and "学习" is classed as "学习".
     */
    private fun classifyDescription(description: String): String {
        // 简单的关键词匹配分类
        val categories = listOf("学习", "工作", "阅读", "冥想", "写作", "思考", "运动", "休息")
        for (category in categories) {
            // A description with no keyword, the empty one included, falls through to "其他".
            if (description.contains(category)) {
                return category
            }
        }
        return "其他"
    }
    /**
     * 获取选定日期范围内的专注记录
     */
    private fun getFocusRecordsForDay(): List<RecordModel> {
        // 检查缓存
        dayRecordCache[dayOffset]?.let {
            // Any non-null entry counts as a hit, including an empty list, so a day without
            // records is queried only once per load.
            return it
        }

        // Indexes dayRecordCache by dayOffset, so an offset outside 0..29 throws before and after
        // the query.
        val calendar = Calendar.getInstance()
        // 设置日期偏移
        calendar.add(Calendar.DAY_OF_YEAR, -dayOffset)
        // Offset 0 keeps the end at the current moment, matching how slot 0 is filled in
        // loadFocusData; earlier days run to 23:59:59.
        if (dayOffset > 0) {
            // 过去的日期取到当天结束
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
        }
        // The end date is taken before the time fields are reset, because the same calendar is
        // reused for the start.
        val endDate = calendar.time

        // 设置开始日期
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Start and end fall on the same calendar day, because only the time fields change after
        // the day shift.
        val startDate = calendar.time

        // 获取当天记录
        val allRecords = RecordModel.findRecordsBetween(startDate, endDate)
        
        // 只处理专注记录
        val focusRecords = allRecords.filter { it.recordType == RecordModel.TYPE_FOCUS }.sortedWith(
            RecordTimeComparator()
        )

        // 缓存结果
        dayRecordCache[dayOffset] = focusRecords

        // The sorted list returned here is the same one stored in the cache, so a later hit
        // returns it unchanged.
        return focusRecords
    }

    /**
     * Reads dayOffset as set by the chart tap and fills the title, session count, total time and
     * record rows for that day.
     */
    private fun updateSummaryViews() {
        // 获取当前日期的数据
        val records = getFocusRecordsForDay()

        // 获取和显示日期
        val calendar = Calendar.getInstance()
        // The date is rebuilt from the current time, not taken from the cached records, so an
        // empty day still gets a title.
        calendar.add(Calendar.DAY_OF_YEAR, -dayOffset)
        val selectedDate = calendar.time

        // 更新日期标题
        val dateTitle = if (dayOffset == 0) "今天 (${titleDateFormat.format(selectedDate)})"
        else titleDateFormat.format(selectedDate)

        // Offset 0 gets a "今天" prefix in front of the formatted date; other days show the date
        // alone.
        binding.tvDateDetailTitle.text = dateTitle

        // 更新总结信息
        binding.tvDateDetailSessions.text = "${records.size}次专注"

        // 计算总时间
        val totalMinutes = records.sumOf { it.duration }
        // Uses the day's own records, not the fields for today, e.g. 95 minutes shows as 1小时35分钟.
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60

        binding.tvDateDetailTime.text = "${hours}小时${minutes}分钟"

        // 渲染记录列表
        renderRecordList(records)
    }

    /**
     * Rebuilds the detail rows from scratch on each call, so repeated taps do not pile up rows.
     */
    private fun renderRecordList(records: List<RecordModel>) {
        // 清空容器
        binding.layoutDetailRecords.removeAllViews()

        // An empty day gets a single message line instead of rows.
        if (records.isEmpty()) {
            // 显示空状态
            val emptyText = TextView(this)
            emptyText.text = "当天没有专注记录"
            // The padding of 16 on each side is in pixels, since setPadding takes raw pixel
            // values.
            emptyText.setTextColor(ContextCompat.getColor(this, PickerR.color.white))
            emptyText.textSize = 16f
            emptyText.setPadding(16, 16, 16, 16)
            binding.layoutDetailRecords.addView(emptyText)
            return
        }

        // 为每条记录创建一个视图
        for (record in records) {
            // Passing the container with attachToRoot false lets the row use its layout params
            // without being added twice.
            val itemView = layoutInflater.inflate(R.layout.item_focus_record, binding.layoutDetailRecords, false)

            // 设置标题
            itemView.findViewById<TextView>(R.id.tv_record_title).text = record.title

            // 格式化时长
            val hours = record.duration / 60
            // Durations are whole minutes: 75 shows as "1h 15m", 45 as "45m".
            val minutes = record.duration % 60
            val formattedDuration = if (hours > 0) {
                "${hours}h ${minutes}m"
            } else {
                "${minutes}m"
            }
            itemView.findViewById<TextView>(R.id.tv_record_duration).text = formattedDuration

            // 设置时间
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Only the time of day is shown, since every row in the panel belongs to the same
            // date.
            itemView.findViewById<TextView>(R.id.tv_record_time).text = timeFormat.format(record.recordTime)

            // 添加到容器
            binding.layoutDetailRecords.addView(itemView)
        }
    }

    /**
     * 更新趋势图表
     */
    private fun updateTrendChart() {
        // 更新趋势图表
        binding.chartView.setDailyData(dailyMinutes)
    }
}
