/*
 * Runs one timed focus session. onInitialize reads the minutes, type and tag extras, then starts a
 * one-second CountDownTimer and a 50 ms Handler loop that rotates three progress rings. Both loops
 * share elapsedSeconds: the timer's ticks advance it, and the rings, the minute label, saving,
 * giving up and destruction all read it. Pausing cancels the timer and keeps the remaining time,
 * and resuming builds a fresh timer from it. saveRecord stores at most one RecordModel per
 * session, because recordSaved blocks repeats.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import com.focus.timer.app.R
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityFocusRunningBinding
import com.zenreria.zdzq.entity.RecordModel

import java.util.Date

/**
 * 专注执行页面
 */
class FocusRunningActivity : BaseActivity<ActivityFocusRunningBinding>() {
    
    /**
     * A new instance replaces this on every resume, and only the current one is cancelled on
     * pause, give-up and destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set once in bindIntentData and not reset on resume, so the saved record's time is when the
     * page opened.
     */
    private var startTime: Long = 0
    // 已专注的秒数
    private var elapsedSeconds: Int = 0
    // 总专注时间（秒）
    private var totalSeconds: Int = 0
    // 是否暂停
    private var paused = false
    // 暂停时剩余的毫秒数
    private var remainingMillis = 0L
    // 本次专注是否已保存记录，避免重复保存
    private var recordSaved = false
    
    // 保存从Intent传递过来的数据
    private var focusMinutes: Int = 5
    private var focusType: String = "学习"
    private var secondTag: String = ""
    
    /**
     * 初始化沉浸式状态栏
     */
    private fun setupImmersiveStatusBar() {
        try {
            // 设置沉浸式状态栏
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 初始化方法
     */
    override fun onInitialize() {
        // Order matters: bindIntentData must set totalSeconds before setupCountdown sizes the
        // timer and before the ring loop divides by it.
        setupImmersiveStatusBar()
        bindIntentData()
        setupCountdown()
        bindClickListeners()
        
        // 启动UI定时刷新
        startTicking()
    }
    
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Reschedules itself on the main looper until stopTicking removes it. It keeps running while
     * paused, but the rings stay still because only timer ticks change elapsedSeconds.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            // 更新环形进度展示（约 50ms 刷新一次）
            refreshRing()
            handler.postDelayed(this, 50L)
        }
    }
    
    private fun startTicking() {
        handler.post(tickRunnable)
    }
    
    private fun stopTicking() {
        handler.removeCallbacks(tickRunnable)
    }
    
    /**
     * Example: with totalSeconds 300 and elapsedSeconds 75 the angle is 75/300 × 360 = 90°, and
     * all three rings get that same rotation.
     */
    private fun refreshRing() {
        // 根据已用秒数计算旋转角度（360度/总秒数）
        val rotationAngle = (elapsedSeconds.toFloat() / totalSeconds.toFloat()) * 360f
        
        // 设置内外环的旋转角度
        binding.circleOuterProgress.rotation = rotationAngle
        binding.circleMiddleProgress.rotation = rotationAngle
        binding.circleInnerProgress.rotation = rotationAngle
    }
    
    /**
     * 绑定Intent传递的数据
     */
    private fun bindIntentData() {
        // 从intent参数中获取时间、类型和标签
        intent.extras?.let { bundle ->
            focusMinutes = bundle.getInt("focus_time", 5)
            // A missing key or null string falls back to the default. An empty focus_type stays
            // empty and hides cardTag1 below.
            focusType = bundle.getString("focus_type") ?: "学习"
            secondTag = bundle.getString("second_tag") ?: ""
        }
        
        // 设置专注类型
        binding.tvFocusType.text = focusType
        
        // 设置标签信息
        binding.tvCurrentTag1.text = focusType
        
        // 设置标签
        if (focusType.isNotEmpty()) {
            binding.cardTag1.visibility = View.VISIBLE
            binding.tvCurrentTag2.text = focusType
        } else {
            binding.cardTag1.visibility = View.GONE
        }
        
        // 时间无效时使用默认的5分钟
        if (focusMinutes <= 0) {
            // Only zero or negative minutes are replaced, so a positive value such as 1 is kept
            // and gives 60 seconds.
            focusMinutes = 5
        }
        
        // 设置总时间（秒）
        totalSeconds = focusMinutes * 60
        
        // 调试日志
        Log.d("FocusRunning", "专注页面初始化：时间=${focusMinutes}分钟(${totalSeconds}秒)，类型=$focusType")
        println("专注页面初始化：时间=${focusMinutes}分钟(${totalSeconds}秒)，类型=$focusType")
        
        // 初始化开始时间
        startTime = System.currentTimeMillis()
    }
    
    /**
     * 刷新已专注分钟数显示
     */
    private fun updateFocusedMinutesText() {
        // Integer division floors, so 119 elapsed seconds still show 1 minute and 59 show 0.
        val minutes = elapsedSeconds / 60
        binding.tvFocusedTime.text = "已专注 ${minutes}分钟"
    }
    
    /**
     * 更新时间显示
     * @param seconds 剩余的秒数
     */
    private fun updateTimeDisplay(seconds: Int) {
        // Example: 125 seconds gives mins 2 and secs 5, shown as "02:05".
        val mins = seconds / 60
        val secs = seconds % 60
        binding.tvTimer.text = String.format("%02d:%02d", mins, secs)
    }
    
    /**
     * 设置专注倒计时
     */
    private fun setupCountdown() {
        // 记录调试信息
        Log.d("FocusRunning", "setupCountdown: 开始设置倒计时，总时间=${totalSeconds}秒")
        
        // If this throws, countDownTimer can stay null, and the later ?.cancel() calls then do
        // nothing.
        try {
            // 初始化显示
            updateTimeDisplay(totalSeconds)
            updateFocusedMinutesText()
            
            // 创建并启动倒计时器，使用totalSeconds作为总时间（已是秒）
            countDownTimer = object : CountDownTimer(totalSeconds * 1000L, 1000) {
                // The paused check ignores any tick delivered after pauseTimer has set the flag.
                override fun onTick(millisUntilFinished: Long) {
                    if (!paused) {
                        // Division truncates. For example, 299,980 ms left becomes 299 seconds, so
                        // with a 300-second total elapsedSeconds is 1, which also triggers the log
                        // below.
                        val remainingSeconds = (millisUntilFinished / 1000).toInt()
                        // 更新已专注的秒数
                        elapsedSeconds = totalSeconds - remainingSeconds
                        
                        // 更新UI显示
                        updateTimeDisplay(remainingSeconds)
                        updateFocusedMinutesText()
                        
                        // 记录调试信息 - 但不要太频繁，每30秒记录一次
                        if (elapsedSeconds % 30 == 0 || elapsedSeconds == 1) {
                            Log.d("FocusRunning", "专注倒计时: 总时间=${totalSeconds}秒，剩余=${remainingSeconds}秒，已专注=${elapsedSeconds}秒")
                        }
                    }
                }
                
                // This first timer updates and saves on completion but leaves the page open. Only
                // the resumed timer's onFinish also calls finish().
                override fun onFinish() {
                    elapsedSeconds = totalSeconds
                    updateTimeDisplay(0)
                    updateFocusedMinutesText()
                    
                    // 保存到数据库
                    saveRecord()
                    
                    Log.d("FocusRunning", "专注完成: 总时间=${totalSeconds}秒")
                    Toast.makeText(this@FocusRunningActivity, "专注时间已完成！", Toast.LENGTH_SHORT).show()
                }
            }.start()
            
            Log.d("FocusRunning", "倒计时已开始: 总时间=${totalSeconds}秒")
        } catch (e: Exception) {
            Log.e("FocusRunning", "设置倒计时出错: ${e.message}", e)
            Toast.makeText(this, "初始化倒计时出错，请重新开始", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 暂停计时器
     */
    private fun pauseTimer() {
        if (!paused) {
            paused = true
            // remainingMillis is built from whole elapsed seconds, so the fraction of the current
            // second is dropped. For example, a total of 300 and elapsed 100 give 200,000 ms.
            countDownTimer?.cancel()
            // 记录当前剩余的毫秒数
            remainingMillis = (totalSeconds - elapsedSeconds) * 1000L
            println("暂停专注：已专注${elapsedSeconds}秒，剩余${remainingMillis / 1000}秒")
        }
    }
    
    /**
     * 继续计时器
     */
    private fun resumeTimer() {
        // Acts only from a paused state. totalSeconds stays fixed, so elapsedSeconds keeps
        // counting against the full session length.
        if (paused) {
            paused = false
            // 使用保存的剩余毫秒数继续倒计时
            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!paused) {
                        val remainingSeconds = (millisUntilFinished / 1000).toInt()
                        elapsedSeconds = totalSeconds - remainingSeconds
                        updateTimeDisplay(remainingSeconds)
                        updateFocusedMinutesText()
                        
                        // 记录调试信息 - 但不要太频繁，每30秒记录一次
                        if (remainingSeconds % 30 == 0) {
                            // This log tests remainingSeconds, not elapsedSeconds. totalSeconds is
                            // minutes × 60, a multiple of 30, so both tests pick the same ticks.
                            println("继续专注倒计时: 剩余${remainingSeconds}秒，已专注${elapsedSeconds}秒")
                        }
                    }
                }
                
                override fun onFinish() {
                    elapsedSeconds = totalSeconds
                    updateTimeDisplay(0)
                    updateFocusedMinutesText()
                    saveRecord()
                    Toast.makeText(this@FocusRunningActivity, "专注时间已完成！", Toast.LENGTH_SHORT).show()
                    // The record is saved just above. After finish(), onDestroy sees isFinishing
                    // and skips its own save.
                    finish()
                }
            }.start()
            println("继续专注：已专注${elapsedSeconds}秒，剩余${remainingMillis / 1000}秒")
        }
    }
    
    /**
     * 显示放弃专注确认对话框
     */
    private fun showGiveUpDialog() {
        // 显示确认对话框
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("确定放弃专注？")
            .setMessage("如果放弃，已专注时间仍会被记录")
            .setPositiveButton("确认放弃") { _, _ ->
                // 停止倒计时并保存记录
                countDownTimer?.cancel()
                // saveRecord applies the same one-minute floor. If onFinish already saved,
                // recordSaved stops a second record.
                if (elapsedSeconds >= 60) { // 至少专注1分钟才记录
                    saveRecord()
                    println("放弃专注但记录有效时间：专注类型=$focusType，时长=${elapsedSeconds / 60}分钟")
                }
                finish()
            }
            .setNegativeButton("继续专注", null)
            .show()
    }
    
    /**
     * 保存专注记录到数据库
     */
    private fun saveRecord() {
        // recordSaved turns true only after a successful save, so an attempt that failed or was
        // under a minute can be repeated by a later call.
        if (recordSaved) return
        try {
            val durationMinutes = elapsedSeconds / 60
            if (durationMinutes < 1) {
                println("专注时间少于1分钟，不保存记录")
                return
            }
            
            // 创建并保存记录
            val record = RecordModel().apply {
                title = "专注时间"
                // Example: type "学习" with tag "A" gives "学习 - A", and an empty tag leaves just
                // "学习".
                description = focusType + if (secondTag.isNotEmpty()) " - $secondTag" else ""
                duration = durationMinutes
                recordType = RecordModel.TYPE_FOCUS
                recordTime = Date(startTime)
            }
            
            // The result is logged and kept in recordSaved, so a later give-up or destroy does not
            // store the same session again. A failed save is not reported to the user.
            val success = record.save()
            recordSaved = success
            println(if (success) "专注记录保存成功：类型=$focusType，时长=${durationMinutes}分钟，开始时间=${Date(startTime)}" else "专注记录保存失败")
        } catch (e: Exception) {
            e.printStackTrace()
            println("保存专注记录出错：${e.message}")
        }
    }
    
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 暂停按钮点击事件
        binding.btnPause.setOnClickListener {
            // The branch reads paused before toggling, and the icon and label then show the action
            // the next press will take.
            if (paused) {
                resumeTimer()
                // 切换回暂停图标
                binding.ivPauseIcon.setImageResource(R.drawable.ic_pause)
                binding.tvPause.text = "暂停"
            } else {
                pauseTimer()
                // 切换到播放图标
                binding.ivPauseIcon.setImageResource(R.drawable.ic_play)
                binding.tvPause.text = "继续"
            }
            // Read after the toggle, so the toast reports the new state.
            Toast.makeText(this, if (paused) "专注已暂停" else "继续专注", Toast.LENGTH_SHORT).show()
        }
        
        // 放弃按钮点击事件
        binding.btnGiveUp.setOnClickListener {
            showGiveUpDialog()
        }
        
        // 设置按钮点击事件
        binding.btnSettings.setOnClickListener {
            Toast.makeText(this, "设置功能开发中", Toast.LENGTH_SHORT).show()
        }
        
        // 数据按钮点击事件
        binding.btnData.setOnClickListener {
            Toast.makeText(this, "数据统计功能开发中", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Activity销毁时停止计时器并保存可能未保存的记录
     */
    override fun onDestroy() {
        // Removing the runnable stops the Handler from posting refreshes that touch this
        // activity's views after destruction.
        countDownTimer?.cancel()
        stopTicking()
        
        // 如果至少专注了1分钟且页面不是正在结束，保存记录
        if (elapsedSeconds >= 60 && !isFinishing) {
            // Reached only when the activity is destroyed without finish(), for example by the
            // system. recordSaved still prevents a duplicate.
            saveRecord()
            println("保存专注记录：专注类型=$focusType，时长=${elapsedSeconds / 60}分钟")
        }
        
        super.onDestroy()
    }
    
    /**
     * Activity内伴随对象，提供启动方法
     */
    companion object Navigator {
        /**
         * The extra keys must match those read in bindIntentData, and focusTime is in minutes.
         */
        fun start(context: Context, focusTime: Int, focusType: String, secondTag: String = "") {
            val intent = Intent(context, FocusRunningActivity::class.java).apply {
                putExtra("focus_time", focusTime)
                putExtra("focus_type", focusType)
                putExtra("second_tag", secondTag)
            }
            context.startActivity(intent)
        }
    }
}
