/*
 * Draws a scrollable line chart of per-day focus values for the last 30 days, showing seven
 * consecutive days at a time with today in the left-most slot when not scrolled. setDailyData
 * fills dailyData and maxValue and clamps the scroll range. onDraw then draws the grid, date
 * labels, filled line and a range bubble for the window starting at scrollOffset, and rebuilds the
 * points list used for hit testing. Horizontal drags and flings move scrollOffset in whole days
 * through the GestureDetector and OverScroller. onTouchEvent separately decides whether a release
 * was a tap and, if so, selects the nearest point and notifies the listener.
 */
package com.zenreria.zdzq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.focus.stats.app.R
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 专注趋势图视图
 * 用于展示近期专注数据的趋势图，支持触摸交互
 */
class FocusTrendChartView : View {

    // 颜色属性
    private var lineColor = 0
    private var accentColor = 0
    private var highlightColor = 0
    private var fillStartColor = 0
    private var fillEndColor = 0
    private var gridColor = 0
    private var whiteColor = 0

    // 画笔和路径
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePath = Path()
    private val fillPath = Path()  // 用于填充区域的路径
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tooltipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tooltipRect = RectF()
    private var gradient: LinearGradient? = null

    // 数据相关
    // 总数据天数(从当前日期开始到之前的天数)
    private var totalDays = 30
    
    // 近期的专注数据（最多业务定义的最大天数）
    private var dailyData = IntArray(totalDays) { 0 }
    /**
     * Scale ceiling for point heights; setDailyData keeps it at least 60 and never below the
     * largest stored value, so no point rises above 80% of the chart height.
     */
    private var maxValue = 100 // 默认最大值
    /**
     * Holds a day index into dailyData, not a visible slot; -1 means nothing is selected.
     */
    private var selectedIndex = -1 // 选中的数据点索引
    /**
     * Screen positions of the points drawn in the last onDraw, in slot order. It is cleared each
     * frame and stays empty when all visible days are zero, so taps then find nothing.
     */
    private var points = ArrayList<PointF>()

    // 滚动相关
    private val scroller = OverScroller(context)
    /**
     * Index of the day shown in the left-most slot, kept within 0..maxScrollOffset.
     */
    private var scrollOffset = 0
    /**
     * With 30 days and 7 visible slots this is 23, so the right-most slot can reach index 29.
     */
    private var maxScrollOffset = 0
    
    // 触摸相关变量
    private var lastTouchX = 0f
    private var isDragging = false
    /**
     * Raw pixel distance, not scaled by density, that a move must exceed before onTouchEvent
     * treats the gesture as a drag instead of a tap.
     */
    private val touchSlop = 20f
    /**
     * Shrinks drag distance before it is turned into days, so dragging one full step width moves
     * the window by only 0.15 of a day.
     */
    private val scrollFactor = 0.15f
    // 拖动中尚未满一个数据点的滚动量
    private var scrollRemainder = 0f
    
    // 显示相关常量
    private val visibleCount = 7  // 可见数据点数量
    /**
     * Formats the labels for days before today as month/day with the device locale.
     */
    private val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
    
    // X轴标签（日期标签）
    private val labels = Array(totalDays) { "" }  // 总数据长度的日期标签
    /**
     * Shared with initLabels, which moves it back one day per label. All property initializers run
     * before the constructor body, so it, dateFormat and labels already exist when initPaints
     * calls initLabels.
     */
    private val calendar = Calendar.getInstance()  // 用于生成日期标签
    
    // 检测触摸事件
    private val gestureDetector: GestureDetector = createGestureDetector()

    // 尺寸属性
    private val pointRadius = 8.0f
    private val selectedPointRadius = 12.0f
    private val lineStrokeWidth = 2.0f
    private val gridStrokeWidth = 1f
    private val labelTextSize = 30f
    /**
     * Vertical distance in pixels between horizontal grid lines, which are drawn upward from the
     * chart bottom.
     */
    private val gridSpacing = 35f

    // 构造函数
    constructor(context: Context) : super(context) {
        // Each constructor ends in initPaints, which reads colors, configures paints, builds the
        // date labels and sets the scroll bound.
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    ) {
        initPaints()
    }

    // 初始化画笔
    private fun initPaints() {
        // 获取颜色
        lineColor = ContextCompat.getColor(context, R.color.focus_stats_chart_line)
        accentColor = ContextCompat.getColor(context, R.color.focus_stats_accent)
        highlightColor = ContextCompat.getColor(context, R.color.home_gradient_start_red)
        fillStartColor = ContextCompat.getColor(context, R.color.focus_stats_chart_fill_start)
        fillEndColor = ContextCompat.getColor(context, R.color.focus_stats_chart_fill_end)
        gridColor = ContextCompat.getColor(context, R.color.focus_stats_grid_line)
        whiteColor = ContextCompat.getColor(context, android.R.color.white)
        
        // 画笔配置
        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
            color = lineColor
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        
        pointPaint.apply {
            style = Paint.Style.FILL
            color = accentColor
        }
        
        gridPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = gridStrokeWidth
            color = gridColor
            alpha = 80
        }
        
        labelPaint.apply {
            style = Paint.Style.FILL
            color = whiteColor
            textSize = labelTextSize
            alpha = 180
            textAlign = Paint.Align.LEFT  // 左对齐以便于控制位置
        }
        
        tooltipPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.focus_stats_accent)
            alpha = 180
            textSize = 36f
            textAlign = Paint.Align.CENTER
        }
        
        // 渐变填充画笔
        fillPaint.apply {
            style = Paint.Style.FILL
        }
        
        // 初始化日期标签
        initLabels()
        
        // 更新最大滚动偏移量计算
        updateMaxScrollOffset()
    }
    
    // 计算最大滚动偏移
    private fun updateMaxScrollOffset() {
        // 如果数据点数小于等于可见数，不能滚动
        maxScrollOffset = (totalDays - visibleCount).coerceAtLeast(0)
        
        // 确保当前滚动偏移量在有效范围内
        scrollOffset = scrollOffset.coerceIn(0, maxScrollOffset)
    }

    // 初始化日期标签
    private fun initLabels() {
        // 从今天开始，往前推totalDays-1天
        calendar.time = Date() // 使用当前日期和时间
        
        // 第一个标签是"今天"
        labels[0] = "今天"
        
        // 生成totalDays-1个日期标签，从最新到最旧
        for (i in 1 until totalDays) {
            // 往前一天
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            // Index i therefore holds the date i days before today, matching dailyData[i] when the
            // data passed in lists today first. The labels are built once, when the view is
            // constructed.
            labels[i] = dateFormat.format(calendar.time)
        }
        
        System.out.println("日期标签已更新: 共${labels.size}个标签")
    }

    // 创建手势检测器
    private fun createGestureDetector(): GestureDetector {
        return GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here is what lets the detector go on to report scroll and fling for
            // this gesture. A new touch also stops any running fling and drops leftover fractional
            // drag.
            override fun onDown(e: MotionEvent): Boolean {
                // 按下时立即停止所有正在进行的滚动
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                scrollRemainder = 0f
                return true
            }
            
            // Drags whose vertical part is more than 1.5 times the horizontal part are ignored, so
            // they do not move the window.
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 如果主要是垂直滑动，不处理水平滚动
                if (Math.abs(distanceY) > Math.abs(distanceX) * 1.5f) {
                    return false
                }
                
                // 计算滚动步长
                val step = getXStep()
                // 计算滚动偏移量
                val distanceInPixels = distanceX * scrollFactor
                val distanceInSteps = (distanceInPixels / step)
                // The scroll position is counted in whole data points, not pixels. Pixel motion is
                // scaled by scrollFactor and divided by the step. For example, with a step of 100,
                // distanceX = 40 becomes 6 px, which is 0.06 of a step. Fractions add up in
                // scrollRemainder until they make a whole point, in either direction.
                scrollRemainder -= distanceInSteps
                // toInt truncates toward zero. For a remainder of -1.3, the window moves back one
                // day and -0.3 is carried into the next move.
                val offset = scrollOffset + scrollRemainder.toInt()
                scrollRemainder -= scrollRemainder.toInt()
                
                val oldOffset = scrollOffset
                // Clamping after the carry keeps scrollOffset in range. A change triggers a
                // redraw, and returning false reports that nothing moved.
                scrollOffset = offset.coerceIn(0, maxScrollOffset)
                
                if (oldOffset != scrollOffset) {
                    invalidate()
                    return true
                }
                return false
            }
            
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // 如果主要是垂直滑动，不处理水平滚动
                if (Math.abs(velocityY) > Math.abs(velocityX) * 1.5f) {
                    return false
                }
                
                // 计算速度，减小速度基数使滑动更温和
                // The fling runs in pixels and keeps the drag's direction, as onScroll does.
                val vel = (velocityX.toInt() / 6).coerceIn(-2000, 2000)
                // The scroller works in pixels, so the start and the upper bound are the current
                // and maximum offsets multiplied by the step. For example, with a 150 px step,
                // offset 4 starts at 600 and the bound is 23 × 150 = 3450.
                scroller.fling(
                    (scrollOffset * getXStep()).toInt(),
                    0,  // 当前位置
                    vel,  // 水平速度
                    0,    // 垂直速度
                    0,  // 最小X
                    (maxScrollOffset * getXStep()).toInt(),  // 最大X
                    0,  // 最小Y
                    0   // 最大Y
                )
                
                // Starts the animation loop; computeScroll then pulls positions from the scroller
                // each frame.
                ViewCompat.postInvalidateOnAnimation(this@FocusTrendChartView)
                return true
            }
        })
    }

    override fun computeScroll() {
        // computeScrollOffset returns false once the fling ends, which stops the redraw loop.
        // Rounding snaps to the nearest day: with a 150 px step, currX = 620 gives 4.13 and so
        // offset 4.
        if (scroller.computeScrollOffset()) {
            // currX is in pixels; divided by the step it gives the left-most visible day.
            scrollOffset = Math.round(scroller.currX / getXStep())
            ViewCompat.postInvalidateOnAnimation(this)
            invalidate()
        }
    }

    // 计算X轴步长
    private fun getXStep(): Float {
        // Seven slots span the whole width with six gaps, so the first point sits at x = 0 and the
        // last at x = width. On a 900 px view the step is 150.
        return width.toFloat() / (visibleCount - 1)
    }
    
    // 获取当前可见的数据
    private fun getVisibleData(): IntArray {
        val startIndex = scrollOffset
        val result = IntArray(visibleCount)
        
        for (i in 0 until visibleCount) {
            val dataIndex = startIndex + i
            // Slots past the last day would stay 0. While scrollOffset is clamped to
            // maxScrollOffset, the seven-day window fits inside the 30 days.
            if (dataIndex < totalDays) {
                result[i] = dailyData[dataIndex]
            }
        }
        
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val w = width.toFloat()
        // The bottom 40 px are kept for date labels; the grid and line are drawn in the area
        // above, whose bottom edge is h.
        val h = height.toFloat() - 40 // 为日期标签留出空间
        
        // 清空点列表
        points.clear()
        
        // 绘制背景网格
        drawGrid(canvas, w, h)
        
        // 绘制X轴日期标签
        drawXLabels(canvas, w, h)
        
        // 获取当前可见数据
        val visibleData = getVisibleData()
        
        // 检查是否所有可见数据都为0
        val allZero = visibleData.all { it == 0 }
        // When every visible day is zero, the line and points are skipped. points then stays empty
        // for this frame, so a tap only clears any selection; the range bubble is still drawn.
        if (allZero) {
            // 所有可见数据都为0，只绘制网格
            System.out.println("趋势图可见数据全为0，仅绘制网格线")
            drawDateTooltip(canvas, w)
            return
        }
        
        // 绘制折线和填充
        drawTrendLine(canvas, w, h, visibleData)
        
        // 绘制日期提示
        drawDateTooltip(canvas, w)
    }
    
    // 绘制网格线
    private fun drawGrid(canvas: Canvas, w: Float, h: Float) {
        // 绘制水平网格线
        var y = h
        // Lines start at the chart bottom and step upward by gridSpacing until they pass the top,
        // so how many are drawn depends on the view height.
        while (y > 0) {
            canvas.drawLine(0f, y, w, y, gridPaint)
            y -= gridSpacing
        }
        
        // 绘制垂直网格线 - 为每个可见数据点对应的位置绘制一条垂直线
        val step = getXStep()
        // One vertical line per slot, at the same x the data points use.
        for (i in 0 until visibleCount) {
            val x = i * step
            canvas.drawLine(x, 0f, x, h, gridPaint)
        }
    }
    
    // 绘制X轴标签
    private fun drawXLabels(canvas: Canvas, w: Float, h: Float) {
        val step = getXStep()
        // Baseline 30 px below the chart bottom, inside the 40 px reserved in onDraw.
        val labelY = h + 30 // Y坐标位于图表底部下方
        
        for (i in 0 until visibleCount) {
            val dataIndex = scrollOffset + i
            if (dataIndex < labels.size) {
                val label = labels[dataIndex]
                val labelWidth = labelPaint.measureText(label)
                
                // X坐标计算：标签位于对应数据点下方，并保持居中对齐
                // 限制在视图范围内，避免超出边界
                val labelX = i * step - labelWidth / 2
                
                // The label is centered on its slot, then shifted to stay inside the view. The
                // first slot's label at x = 0 is pushed right to start at 0, and the last slot's
                // label is pulled left to end at w.
                canvas.drawText(label, labelX.coerceIn(0f, w - labelWidth), labelY, labelPaint)
            }
        }
    }
    
    // 绘制折线
    private fun drawTrendLine(canvas: Canvas, w: Float, h: Float, visibleData: IntArray) {
        // 添加调试日志
        System.out.println("绘制趋势图：宽=$w, 高=$h, 可见数据=${visibleData.joinToString()}, 最大值=$maxValue")
        
        val step = getXStep()
        
        // 重置路径
        linePath.reset()
        fillPath.reset()
        
        // 为填充区域创建渐变
        gradient = LinearGradient(
            0f, 0f, 0f, h,
            fillStartColor, fillEndColor,
            Shader.TileMode.CLAMP
        )
        // The gradient is rebuilt on every draw so it spans from the top to the current chart
        // bottom h.
        fillPaint.shader = gradient
        
        // 开始填充路径
        fillPath.moveTo(0f, h)  // 从底部开始
        
        for (i in visibleData.indices) {
            val value = visibleData[i]
            val x = i * step
            // maxValue maps to 80% of the chart height above the bottom. For h = 400 and maxValue
            // = 120, a value of 60 gives y = 400 − 0.5 × 400 × 0.8 = 240, and 0 lies on the bottom
            // line.
            val normalizedHeight = h - (value.toFloat() / maxValue * h * 0.8f)
            
            // 添加路径点到折线
            if (i == 0) {
                linePath.moveTo(x, normalizedHeight)
            } else {
                linePath.lineTo(x, normalizedHeight)
            }
            
            // 添加点到填充区域
            fillPath.lineTo(x, normalizedHeight)
            
            // 记录点位置
            points.add(PointF(x, normalizedHeight))
            
            // 绘制数据点
            if (i + scrollOffset == selectedIndex) {
                // Comparing slot plus scrollOffset with selectedIndex keeps the highlight on the
                // chosen day as the window scrolls; it is not drawn while that day is off screen.
                // The paint color is restored because the same paint draws the other points.
                pointPaint.color = highlightColor
                canvas.drawCircle(x, normalizedHeight, selectedPointRadius, pointPaint)
                pointPaint.color = accentColor
            } else {
                canvas.drawCircle(x, normalizedHeight, pointRadius, pointPaint)
            }
        }
        
        // 完成填充路径（轮廓）
        fillPath.lineTo((visibleData.size - 1) * step, h)
        // The fill outline runs from (0, h) through every point, drops to the bottom under the
        // last point and closes along the bottom edge. The fill is drawn before the line so the
        // stroke stays on top.
        fillPath.lineTo(0f, h)
        fillPath.close()
        
        // 绘制填充区域
        canvas.drawPath(fillPath, fillPaint)
        
        // 绘制折线
        canvas.drawPath(linePath, linePaint)
    }
    
    // 绘制日期气泡提示
    private fun drawDateTooltip(canvas: Canvas, w: Float) {
        // The bubble appears only when scrolled away from today. It names the visible range with
        // 1-based day numbers, so scrollOffset = 3 shows 第4天-第10天.
        if (scrollOffset > 0) {
            // 创建气泡文本
            val lastVisibleDay = scrollOffset + visibleCount - 1
            val startDayText = if (scrollOffset == 0) "今天" else "第${scrollOffset + 1}天"
            val endDayText = if (lastVisibleDay == 0) "今天" else "第${lastVisibleDay + 1}天"
            val rangeText = "$startDayText-$endDayText"
            
            // 计算气泡位置
            val textWidth = tooltipPaint.measureText(rangeText)
            // The bubble is centered horizontally with 20 px padding on each side, between y = 10
            // and y = 60, and the text baseline at 45 sits inside it.
            val tooltipX = (w / 2) - (textWidth / 2)
            
            // 绘制气泡背景
            tooltipRect.set(
                tooltipX - 20,
                10f,
                tooltipX + textWidth + 20,
                60f
            )
            
            canvas.drawRoundRect(tooltipRect, 25f, 25f, tooltipPaint)
            // 在气泡中绘制范围文本
            canvas.drawText(rangeText, w / 2, 45f, Paint().apply {
                textSize = 36f
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
            })
        }
    }

    // 选中点击位置附近的数据点
    private fun selectPointAt(x: Float, y: Float) {
        // Checks the points from the last frame in slot order and takes the first one within 24 px
        // (three times the point radius) of the touch. While the step is wider than 48 px, as with
        // a 150 px step, at most one point can match.
        for (i in points.indices) {
            val point = points[i]
            val dx = x - point.x
            val dy = y - point.y
            val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
            
            if (distance < pointRadius * 3) {
                val oldIndex = selectedIndex
                // selectedIndex is a day index, not a slot, so the highlight follows the day when
                // the chart scrolls.
                selectedIndex = i + scrollOffset
                
                // 计算实际数据点的天数索引
                val actualDayIndex = i + scrollOffset
                // 触发选择事件
                listener?.onDataPointClick(
                    actualDayIndex,
                    dailyData[actualDayIndex],
                    labels[actualDayIndex]
                )
                
                // The listener is told about every hit, including a repeat tap on the day already
                // selected, but a redraw happens only when the selection changed.
                if (oldIndex != selectedIndex) {
                    invalidate()
                }
                return
            }
        }
        
        // 没有点被选中时清除先前的选择
        if (selectedIndex != -1) {
            // A tap that hits no point clears the selection.
            selectedIndex = -1
            invalidate()
        }
    }

    // 设置每日数据
    fun setDailyData(data: IntArray) {
        // An empty array is ignored and the previous data stays in place.
        if (data.isEmpty()) {
            System.out.println("警告：趋势图数据为空")
            return
        }
        
        // 只取最近totalDays天的数据，填充到dailyData数组
        val dataSize = Math.min(data.size, totalDays)
        // Data longer than totalDays is cut to its first 30 entries, and shorter data leaves the
        // later indices at 0. For example, 10 values fill indices 0 to 9 and 10 to 29 read as
        // zero. The ceiling then becomes the larger of the stored maximum and 60, so data peaking
        // at 45 still scales against 60. selectedIndex is left unchanged.
        Arrays.fill(dailyData, 0) // 清空旧数据
        System.arraycopy(data, 0, dailyData, 0, dataSize)
        
        // 计算最大值用于缩放
        maxValue = maxOf(dailyData.maxOrNull() ?: 0, 60)
        
        System.out.println("趋势图数据已更新：最近${dataSize}天的数据, 最大值=$maxValue")
        
        // 重新计算滚动偏移量上限
        updateMaxScrollOffset()
        
        // 刷新视图
        invalidate()
    }

    // 点击事件监听器接口
    interface OnDataPointClickListener {
        /**
         * dayIndex is the index into the stored data, value is the stored number, and date is the
         * matching label, with index 0 labelled 今天.
         */
        fun onDataPointClick(dayIndex: Int, value: Int, date: String)
    }
    
    // 监听器实例
    private var listener: OnDataPointClickListener? = null
    
    // 设置点击监听器
    fun setOnDataPointClickListener(listener: OnDataPointClickListener) {
        this.listener = listener
    }

    /**
     * Every event goes to the gesture detector first, which does the scrolling. The when block
     * below only tracks whether the gesture counts as a drag, so taps are decided here and not in
     * the detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 首先让gestureDetector处理手势
        val gestureResult = gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始触摸位置
                lastTouchX = event.x
                // Parents are stopped from intercepting on down so a scrolling container cannot
                // take the gesture; interception is allowed again on up or cancel.
                isDragging = false
                
                // 请求父视图不拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Until a drag is recognised, lastTouchX stays at the down position, so dx is the
                // total horizontal travel since the press.
                val dx = event.x - lastTouchX
                
                // 只有当水平移动距离足够大时才认为是水平滑动
                if (!isDragging && Math.abs(dx) > touchSlop) {
                    // 获取Y方向移动距离确保主要是水平移动
                    val dy = try {
                        // dy compares the current position only with the first batched sample of
                        // this move event. With no history it is 0, and the horizontal test alone
                        // decides.
                        if (event.historySize > 0)
                            event.y - event.getHistoricalY(0)
                        else 0f
                    } catch (e: Exception) {
                        0f
                    }
                    
                    // 确保主要是水平移动
                    if (dy == 0f || Math.abs(dx) > Math.abs(dy) * 1.5f) {
                        isDragging = true
                    }
                }
                
                // 更新最后触摸位置；拖动开始前从按下位置计算，慢速拖动也能识别
                if (isDragging) lastTouchX = event.x
            }
            MotionEvent.ACTION_UP -> {
                // 如果没有拖动，则认为是点击事件
                if (!isDragging) {
                    // A release that never became a drag is handled as a tap at the release point.
                    selectPointAt(event.x, event.y)
                }
                isDragging = false
                
                // 允许父视图重新拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                
                // 允许父视图重新拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        
        // The detector's onDown returns true, so the down event is consumed and the view keeps
        // receiving the rest of the gesture.
        return gestureResult || super.onTouchEvent(event)
    }
}
