/*
 * Runs a timed full-screen focus lock. onInitialize reads the minutes and focus type from the
 * launching intent, starts a CountDownTimer, binds the buttons and starts LockScreenService, and
 * each timer tick updates the clock text and the two progress rings. The locked flag gates the
 * back, key, pause and focus-loss handling, which hide the system bars again or try to move this
 * task back to the front. Leaving early takes a chain of three confirmation dialogs, while
 * reaching zero clears the saved state, saves a record, stops the service and finishes. The camera
 * and dialer buttons set externalAppOpen so that leaving for them is not undone, and onRestart
 * clears it again.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.focus.lock.app.R
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityLockScreenBinding
import com.zenreria.zdzq.entity.RecordModel
import com.zenreria.zdzq.service.LockScreenService

import java.util.Date
import java.util.Locale

/**
 * 功能：专注锁屏页
 */
class LockScreenActivity : BaseActivity<ActivityLockScreenBinding>() {

    /**
     * Created once in startLock and kept only so onDestroy can cancel the countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Gates every lockout path: swallowing keys, refusing back, asking for exit confirmation and
     * pulling the task forward. It becomes true at the end of startLock and false only when the
     * timer finishes or the final exit confirmation runs.
     */
    private var locked: Boolean = false
    /**
     * Whole seconds left, truncated from the timer's milliseconds. saveLockState reads it to
     * compute the stored end time, and the dialog's timer button reads it for its toast.
     */
    private var remainingSeconds: Long = 0
    /**
     * Counts the exit dialogs shown in the current attempt. showExitDialog increments it before
     * building each dialog, and both the cancel button and a failure to show the dialog reset it
     * to 0.
     */
    private var confirmCount = 0
    /**
     * True from opening the camera or dialer until this screen comes back in onRestart, so
     * leaving for them does not pull the task back to the front.
     */
    private var externalAppOpen = false
    /**
     * Falls back to 5 when the lock_time extra is absent. It sets the countdown length and is
     * written both to preferences and to the focus record.
     */
    private var lockMinutes = 5
    private val TAG = "LockScreenActivity"
    /**
     * Taken from the focus_type extra, with 学习 used when the extra is missing or null.
     */
    private var focusType: String = "学习"
    /**
     * These codes let onRequestPermissionsResult send a grant back to dialPhone or openCamera. The
     * two values only need to differ from each other.
     */
    private val callPermissionRequestCode = 1001
    private val cameraPermissionRequestCode = 1002

    override fun onInitialize() {
        // Returning false leaves each touch unconsumed, so the buttons still get their clicks
        // while every touch also hides the bars again.
        binding.root.setOnTouchListener { _, _ ->
            hideSystemUi()
            false
        }

        lockMinutes = intent.getIntExtra("lock_time", 5)
        focusType = intent.getStringExtra("focus_type") ?: "学习"

        // startLock sets remainingSeconds and locked before the buttons are bound, so the first
        // tap on exit already sees the locked state. initProgressViews then makes the rings
        // transparent, and updateProgress raises their alpha as time passes.
        startLock()
        bindClickListeners()
        initProgressViews()
        // Started with active=true. Both finish paths that end the lock call stopLockService
        // before finish.
        startLockService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets the layout extend into the cutout area, and the API check keeps the
            // attribute off releases before P that lack it.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 隐藏系统UI
        hideSystemUi()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press, including one that is passed on, hides the system bars again.
        hideSystemUi() // 每次按键都重新隐藏系统UI

        // Returning true consumes the key. Returning false for the two volume keys lets their
        // default handling run, so the volume can still be changed while locked.
        return if (locked) {
            // 锁定时拦截除音量键外的按键，音量键交给系统处理
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP,
                KeyEvent.KEYCODE_VOLUME_DOWN -> false
                else -> true
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * onUserLeaveHint fires when the user chooses to navigate away, for example with the home key.
     * While locked, that departure is answered with an attempt to bring this task back.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        if (locked) {
            bringToFront()
        }
    }

    /**
     * Shared by onUserLeaveHint, onWindowFocusChanged(false) and onPause. moveTaskToFront can
     * throw when the caller may not reorder tasks, so a failure is only logged. While the camera
     * or dialer opened from here is in front, the task is left where it is.
     */
    private fun bringToFront() {
        if (externalAppOpen) return
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // taskId is this activity's own task, and the flags value 0 requests no extra move
            // options.
            activityManager.moveTaskToFront(taskId, 0)
        } catch (e: Exception) {
            Log.e(TAG, "移动任务到前台失败", e)
        }
    }

    /**
     * Called at creation, on resume, when focus returns, on every key and touch, when back is
     * refused, and about once a second from the timer, because a swipe can show the bars again.
     * Any exception is logged and swallowed so that UI errors never break the lock.
     */
    private fun hideSystemUi() {
        try {
            // API 30 and later use the WindowInsetsController, with
            // setDecorFitsSystemWindows(false) so content draws under the bars. Older releases use
            // the deprecated systemUiVisibility flags, where IMMERSIVE_STICKY gives the same
            // temporary swipe-to-show behaviour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 针对Android 11及以上版本
                window.setDecorFitsSystemWindows(false)
                val insetsController = window.insetsController
                insetsController?.let {
                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // 针对Android 10及以下版本 - 使用传统方式
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "隐藏系统UI失败", e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Regaining focus re-hides the bars. Losing focus while locked, for example to the
        // notification shade, triggers the same pull-back as leaving the app.
        if (hasFocus) {
            hideSystemUi()
        } else {
            // 当失去焦点时尝试快速返回
            if (locked) {
                bringToFront()
            }
        }
    }

    override fun handleBackPressed() {
        // While locked, back is refused with a toast. Once the lock has ended, the inherited back
        // handling runs.
        if (locked) {
            // 锁定状态下禁止返回
            Toast.makeText(this, "锁定未结束，无法退出", Toast.LENGTH_SHORT).show()
            hideSystemUi() // 再次隐藏系统UI
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * Writes is_locked together with an absolute end time. For example, remainingSeconds 300 at
     * the start gives now + 300000 ms. Unlocking removes the end time and the minutes but keeps
     * is_locked, now false. apply() commits asynchronously, and any failure is only logged.
     */
    private fun saveLockState(isLocked: Boolean) {
        try {
            val sharedPref = getSharedPreferences("lock_screen_prefs", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putBoolean("is_locked", isLocked)
                if (isLocked) {
                    // 保存结束时间戳而不是剩余时间，以应对用户关闭应用后重新打开的情况
                    val endTimeMillis = System.currentTimeMillis() + (remainingSeconds * 1000)
                    putLong("lock_end_time", endTimeMillis)
                    putInt("lock_time_minutes", lockMinutes)
                } else {
                    // 解锁时清除保存的状态
                    remove("lock_end_time")
                    remove("lock_time_minutes")
                }
                apply()
            }
            Log.d(TAG, "保存锁屏状态: ${isLocked}, 剩余时间: ${remainingSeconds} 秒")
        } catch (e: Exception) {
            Log.e(TAG, "保存锁屏状态失败", e)
        }
    }

    /**
     * Called only from the timer's onFinish, so only a countdown that runs to zero produces a
     * record.
     */
    private fun saveFocusRecord() {
        try {
            val record = RecordModel().apply {
                title = "专注锁机"
                // With lockMinutes 25 the description becomes 锁机25分钟, and duration holds the same
                // number of minutes.
                description = "锁机" + lockMinutes + "分钟"
                duration = lockMinutes
                recordType = RecordModel.TYPE_LOCK
                recordTime = Date()
            }
            record.save()
        } catch (e: Exception) {
            Log.e(TAG, "保存记录出错", e)
        }
    }

    /**
     * Neither the camera button nor the emergency button touches locked. Each relies on
     * externalAppOpen, set inside openCamera and dialPhone, to stop the pull-back while the other
     * app is in front.
     */
    private fun bindClickListeners() {
        // 相机按钮点击事件
        binding.btnCamera.setOnClickListener {
            // 保持locked状态不变，只是临时打开相机
            openCamera()
        }

        // 紧急拨号按钮点击事件
        binding.btnEmergency.setOnClickListener {
            // 保持locked状态不变，只是临时打开电话界面
            dialPhone()
        }

        binding.btnExit.setOnClickListener {
            // Before the lock starts, exit stops the service and finishes at once. Once locked,
            // every exit must pass the confirmation chain.
            if (!locked) {
                // 如果尚未锁定，直接停止服务并关闭Activity
                stopLockService()
                finish()
            } else {
                // 如果已经锁定，显示确认对话框
                showExitDialog()
            }
        }
    }

    /**
     * 功能：显示退出确认对话框，需要连续确认多次才能退出
     */
    private fun showExitDialog() {
        try {
            // Each call builds a new dialog for the next step, so three dialogs are shown in
            // sequence before the exit actually happens.
            val maxOuterClicks = 3   // 最大确认次数

            // setCancelable(false) keeps back presses and outside touches from dismissing the
            // dialog, so only its buttons close it. After show(), the window is widened to 85% of
            // the screen width; for example, 1080 px becomes 918 px.
            val dialog = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).setCancelable(false).create()
            val view = layoutInflater.inflate(R.layout.dialog_exit_confirm, null)
            dialog.setView(view)
            // 绑定控件
            val tvDialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
            val tvDialogMessage = view.findViewById<TextView>(R.id.tv_dialog_message)
            val tvConfirmCount = view.findViewById<TextView>(R.id.tv_confirm_count)
            val btnConfirm = view.findViewById<View>(R.id.btn_confirm)
            val btnCancel = view.findViewById<View>(R.id.btn_cancel)
            val btnShowTimer = view.findViewById<View>(R.id.btn_show_timer)
            val progressConfirm = view.findViewById<ProgressBar>(R.id.progress_confirm)

            // The prefix ++ increments before the subtraction. The first dialog gets confirmCount
            // 1 and remainingClicks 2, the second gets 2 and 1, and the third gets 3 and 0, which
            // selects the final-warning branch.
            val remainingClicks = maxOuterClicks - ++confirmCount

            // 根据已确认次数更新UI
            if (remainingClicks > 0) {
                tvDialogTitle.text = "确定要放弃专注吗？"
                tvDialogMessage.text = "提前结束专注将导致本次记录无效，请再考虑一下吧~"
                tvConfirmCount.text = "还需确认${remainingClicks}次"
                btnConfirm.setBackgroundResource(R.drawable.bg_button_warn)
                // This gives 33 and then 66 on the first two steps. The last step sets 100
                // directly.
                progressConfirm.progress = confirmCount * 33  // 更新进度条
            } else {
                tvDialogTitle.text = "真的要放弃专注吗？"
                tvDialogMessage.text = "一旦退出，所有努力将付诸东流..."
                tvConfirmCount.text = "最后一次确认"
                btnConfirm.setBackgroundResource(R.drawable.bg_button_danger)
                progressConfirm.progress = 100
            }

            btnConfirm.setOnClickListener {
                // A confirm that is not the last one dismisses this dialog and recursively shows
                // the next step. The final confirm clears locked before finish(), so the following
                // pause and focus loss no longer pull the task back, then clears the saved state
                // and stops the service.
                if (remainingClicks > 0) {
                    dialog.dismiss()
                    showExitDialog()  // 弹出下一次确认
                } else {
                    locked = false
                    saveLockState(false)
                    stopLockService()
                    Toast.makeText(this@LockScreenActivity, "已放弃专注", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    finish()
                }
            }

            btnCancel.setOnClickListener {
                // Cancelling resets the count, so the next exit attempt must again pass all three
                // steps.
                confirmCount = 0  // 重置计数器
                dialog.dismiss()
                Toast.makeText(this@LockScreenActivity, "继续专注！加油~",
                    Toast.LENGTH_SHORT).show()
            }

            btnShowTimer.setOnClickListener {
                // For example, remainingSeconds 125 gives 2 and 5, shown as 还剩 2分5秒.
                val remainingMins = remainingSeconds / 60
                val remainingSecs = remainingSeconds % 60
                Toast.makeText(
                    this@LockScreenActivity,
                    "再坚持一下！还剩 ${remainingMins}分${remainingSecs}秒",
                    Toast.LENGTH_LONG
                ).show()
            }

            /* 显示对话框 */
            dialog.show()

            // 设置宽度
            dialog.window?.setLayout(((resources.displayMetrics.widthPixels * 0.85).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            Log.e(TAG, "显示退出对话框失败", e)
            Toast.makeText(this, "操作失败，请稍后再试", Toast.LENGTH_SHORT).show()
            // After a failure the count is reset, so a failed dialog does not use up a
            // confirmation step.
            confirmCount = 0
        }
    }

    /**
     * 功能：开启专注锁屏类目
     */

    private fun startLock() {
        // 总时长（毫秒）
        val totalTime = lockMinutes * 60 * 1000L

        // 初始化remainingSeconds
        remainingSeconds = totalTime / 1000
        // Five minutes gives totalTime 300000 ms, so remainingSeconds starts at 300 and the clock
        // shows 05:00 before the first tick.
        updateTimerText(remainingSeconds)

        // The 100 ms interval drives both the text and the smooth ring animation. The text only
        // changes when the truncated second count changes.
        countDownTimer = object : CountDownTimer(totalTime, 100) {  // 每100ms更新一次，更平滑
            override fun onTick(millisUntilFinished: Long) {
                // 统一更新剩余秒数
                remainingSeconds = millisUntilFinished / 1000
                updateTimerText(remainingSeconds)
                updateProgress(millisUntilFinished, totalTime)

                // 大约每秒重新隐藏一次系统UI
                if (millisUntilFinished % 1000 < 100) {
                    // Ticks arrive about every 100 ms, so roughly one tick per second falls in the
                    // 0–99 ms remainder window. For example, 299050 ms leaves 50 and re-hides the
                    // bars, while 299950 ms leaves 950 and does not.
                    hideSystemUi()
                }
            }

            override fun onFinish() {
                // locked is cleared first so that finish() does not trigger a pull-back. The saved
                // state is then cleared, the record saved and the service stopped before the
                // activity closes.
                locked = false
                saveLockState(false)
                saveFocusRecord()
                stopLockService()
                Toast.makeText(this@LockScreenActivity, "专注时间已结束", Toast.LENGTH_SHORT).show()
                finish()
            }
        }.start()

        // This runs after remainingSeconds holds the full length, so the stored end time equals
        // now plus the whole session.
        locked = true
        saveLockState(true)
    }

    /**
     * 功能：初始化专注进度环
     */

    private fun initProgressViews() {
        // The rings start fully transparent. updateProgress fades them in in step with the elapsed
        // fraction.
        try {
            // 设置进度环初始状态
            binding.circleProgressLarge.alpha = 0f
            binding.circleProgressSmall.alpha = 0f

        } catch (e: Exception) {
            Log.e(TAG, "设置进度环出错", e)
        }
    }

    /**
     * 功能：调用外部应用
     * 目的：打开相机和电话
     */

    private fun openCamera() {
        // Without CAMERA permission this only requests it and returns, and a grant calls
        // openCamera again. externalAppOpen is set only when some activity resolves
        // ACTION_IMAGE_CAPTURE, just before launching it, so the pause that follows is let
        // through.
        try {
            // 检查相机权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 请求相机权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraPermissionRequestCode
                )
                return
            }

            // 打开相机的Intent
            val cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)

            // 检查是否有应用能处理这个Intent
            if (cameraIntent.resolveActivity(packageManager) != null) {
                externalAppOpen = true
                startActivity(cameraIntent)
                Toast.makeText(this, "正在启动相机", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e(TAG, "启动相机失败", e)
            Toast.makeText(this, "启动相机失败", Toast.LENGTH_SHORT).show()
        }
    }

    // 处理权限请求结果(相机和电话权限)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            cameraPermissionRequestCode -> {
                // An empty grantResults, which happens when the request is interrupted, is treated
                // as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    Toast.makeText(this, "需要相机权限才能使用此功能", Toast.LENGTH_SHORT).show()
                }
            }

            callPermissionRequestCode -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone()
                } else {
                    Toast.makeText(this, "需要电话权限才能使用此功能", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Tries a cascade of ways to reach a dialer. Each stage but the settings page returns on its
     * first successful startActivity, and a thrown exception falls through to the next stage.
     * The startTime timestamp is used only to log elapsed time.
     */
    private fun dialPhone() {
        // Used only for the elapsed-time logs near the end.
        val startTime = System.currentTimeMillis()
        val phoneNumber = "112" // 紧急号码

        // 首先显示Toast通知
        Toast.makeText(this, "尝试打开电话应用...", Toast.LENGTH_SHORT).show()
        // This is set before any attempt, because every successful startActivity pauses this
        // screen. Only the final failure branch resets it, so pull-back resumes when no dialer
        // could be opened.
        externalAppOpen = true

        // 检查CALL_PHONE权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 如果没有权限，我们将跳过直接拨号方式，因为需要用户权限确认
            Log.d(TAG, "没有CALL_PHONE权限，跳过直接拨号方式")
        } else try {
            // 方案A: 尝试直接拨打电话
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = "tel:$phoneNumber".toUri()
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(callIntent)
            Log.d(TAG, "使用ACTION_CALL打开电话应用成功")
            return // 成功后直接返回，不再执行后续方案
        } catch (e: Exception) {
            // Handle any exceptions from startActivity
            Log.e(TAG, "使用ACTION_CALL打开电话失败", e)
            // 继续尝试其他方法，不要直接返回
        }

        // 方案B: 尝试通过设置打开电话应用
        try {
            // Opens the system app-details page for the named package, if the system can resolve
            // it.
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            settingsIntent.data = Uri.fromParts("package", "com.android.phone", null)
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This settings page is no dial screen, so the later stages still run after it opens.
            startActivity(settingsIntent)
            Log.d(TAG, "通过设置打开电话应用设置页面")
        } catch (e: Exception) {
            Log.e(TAG, "无法通过设置打开电话应用", e)
            // 继续尝试其他方法
        }

        // 方案C: 尝试使用ACTION_DIAL
        try {
            // ACTION_DIAL needs no permission and opens a dialer with the hard-coded number filled
            // in but not yet called.
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = "tel:$phoneNumber".toUri()
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(dialIntent)
            Log.d(TAG, "使用紧急号码打开拨号界面成功")
            return
        } catch (e: Exception) {
            Log.e(TAG, "无法使用紧急号码打开拨号界面", e)
            // 继续尝试其他方法
        }

        // 方案D: 尝试使用最基本的ACTION_DIAL，不带数据
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // This is the same action without data. NEW_TASK combined with CLEAR_TASK clears the
            // dialer's task before starting it.
            dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(dialIntent)
            Log.d(TAG, "使用标准ACTION_DIAL打开电话应用")
            return
        } catch (e: Exception) {
            Log.e(TAG, "无法使用标准ACTION_DIAL打开", e)
            // 继续尝试其他方法
        }

        // 方案R: 尝试使用TelecomManager
        try {
            // When CALL_PHONE is held, this stage calls showInCallScreen and returns. Without the
            // permission it does nothing and falls through.
            val telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

            // 有权限时直接使用TelecomManager
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                telecomManager.showInCallScreen(false)
                Log.d(TAG, "使用TelecomManager打开电话界面")
                return
            }
        } catch (e: Exception) {
            Log.e(TAG, "无法使用TelecomManager", e)
            // 继续尝试其他方法
        }

        // 方案E: 查找所有可能的电话相关应用
        try {
            // 查询所有包含特定关键词的包名
            val allInstalledPackages = packageManager.getInstalledPackages(0)
            Log.d(TAG, "总共找到${allInstalledPackages.size}个已安装应用")

            // The regex matches anywhere in the package name. Matches are tried in the order
            // getInstalledPackages returned them, and the first one that launches ends the search.
            val possibleDialers = allInstalledPackages.filter {
                Regex("(dialer|phone|contacts|telekom|call|telephone|dial|communication)")
                    .containsMatchIn(it.packageName)
            }

            Log.d(TAG, "找到${possibleDialers.size}个可能的电话应用: ${possibleDialers.map { it.packageName }}")

            for (app in possibleDialers) {
                // launchDialerPackage returns false without throwing for a package that cannot be
                // opened, so the loop moves on to the next candidate.
                if (launchDialerPackage(app.packageName)) {
                    Log.d(TAG, "通过正则匹配打开成功: ${app.packageName}")
                    return
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "无法使用getInstalledPackages查找电话应用", e)
            // 继续尝试其他方法
        }

        // 方案F: 尝试特定厂商的专用方式
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The manufacturer string was lowercased with Locale.ROOT, so these substring tests do not
        // depend on the device language. Only the first matching branch runs, and a failed branch
        // falls through to the package lists below.
        when {
            manufacturer.contains("xiaomi") || manufacturer.contains("redmi") -> {
                try {
                    val vendorIntent = Intent()
                    vendorIntent.component = ComponentName(
                        "com.android.contacts",
                        "com.android.contacts.activities.TwelveKeyDialer"
                    )
                    vendorIntent.action = Intent.ACTION_DIAL
                    vendorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(vendorIntent)
                    Log.d(TAG, "使用小米特殊方式打开拨号界面")
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "无法使用小米特殊方式", e)
                }
            }

            manufacturer.contains("huawei") || manufacturer.contains("honor") -> {
                try {
                    val vendorIntent = Intent()
                    vendorIntent.component = ComponentName(
                        "com.android.contacts",
                        "com.android.contacts.activities.DialtactsActivity"
                    )
                    vendorIntent.action = Intent.ACTION_DIAL
                    vendorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(vendorIntent)
                    Log.d(TAG, "使用华为特殊方式打开拨号界面")
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "无法使用华为特殊方式", e)
                }
            }

            manufacturer.contains("oppo") || manufacturer.contains("realme") -> {
                try {
                    val vendorIntent = Intent()
                    vendorIntent.component = ComponentName(
                        "com.android.contacts",
                        "com.android.contacts.activities.DialtactsActivity"
                    )
                    vendorIntent.action = Intent.ACTION_DIAL
                    vendorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(vendorIntent)
                    Log.d(TAG, "使用OPPO特殊方式打开拨号界面")
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "无法使用OPPO特殊方式", e)
                }
            }

            manufacturer.contains("vivo") || manufacturer.contains("iqoo") -> {
                try {
                    val vendorIntent = Intent()
                    vendorIntent.component = ComponentName(
                        "com.android.contacts",
                        "com.android.contacts.activities.TwelveKeyDialer"
                    )
                    vendorIntent.action = Intent.ACTION_DIAL
                    vendorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(vendorIntent)
                    Log.d(TAG, "使用vivo特殊方式打开拨号界面")
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "无法使用vivo特殊方式", e)
                }
            }
        }

        // The model is lowercased the same way. It is used only in the first condition of the
        // vendor list and in this log.
        val model = Build.MODEL.lowercase(Locale.ROOT)
        Log.d(TAG, "设备制造商: $manufacturer, 型号: $model")

        // 方案G: 使用广泛的包名列表
        val commonDialerPackages = listOf(
            // 基本应用
            "com.android.dialer",
            "com.google.android.dialer",
            "com.android.contacts",
            "com.android.phone",
            "com.android.server.telecom",
            
            // 小米相关
            "com.xiaomi.miuicontacts",
            "com.miui.contacts",
            "com.mi.android.contacts",
            "com.xiaomi.simcontacts",
            
            // 华为相关
            "com.huawei.contacts",
            "com.honor.contacts",
            "com.android.huawei.telephony",
            
            // OPPO相关
            "com.oppo.contacts",
            "com.color.contacts",
            "com.android.contacts.activities.TwelveKeyDialer",
            "com.oppo.quicksearchbox",
            
            // vivo相关
            "com.vivo.contacts",
            "com.bbk.contacts",
            "com.android.bbkcontacts",
            "com.android.bbktelephony",
            
            // 三星相关
            "com.samsung.android.dialer",
            "com.sec.android.app.dialertab",
            "com.sec.android.app.contacts",
            "com.sec.android.phone",
            
            // 一加
            "com.oneplus.dialer",
            
            // 魅族
            "com.meizu.contacts",
            "com.meizu.dialer",
            
            // 联想
            "com.lenovo.ideafriend",
            "com.lenovo.contacts",
            
            // 中兴
            "com.zte.contacts",
            "cn.nubia.contacts",
            
            // 酷派
            "com.yulong.android.contacts",
            
            // 索尼
            "com.sonyericsson.android.socialphonebook",
            
            // 摩托罗拉
            "com.motorola.dialer",
            
            // LG
            "com.lge.contacts",
            
            // 宏达电(HTC)
            "com.htc.contacts",
            
            // 原生Android
            "com.android.incallui",
            "com.android.phone.PhoneApp"
        )

        // 特定厂商的专用包名
        val manufacturerSpecificPackages = when {
            // As in any when, the first true condition wins. That vendor's list is tried before
            // the common list, so the same package may be tried twice.
            manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || model.contains("mi") ->
                listOf("com.xiaomi.miuicontacts", "com.miui.contacts", "com.mi.android.contacts", "com.xiaomi.simcontacts")

            manufacturer.contains("huawei") ->
                listOf("com.huawei.contacts", "com.android.huawei.telephony")

            manufacturer.contains("honor") ->
                listOf("com.honor.contacts", "com.huawei.contacts")

            manufacturer.contains("oppo") || manufacturer.contains("realme") ->
                listOf("com.oppo.contacts", "com.color.contacts", "com.android.contacts.activities.TwelveKeyDialer")

            manufacturer.contains("vivo") || manufacturer.contains("iqoo") ->
                listOf("com.vivo.contacts", "com.bbk.contacts", "com.android.bbkcontacts", "com.android.bbktelephony")

            manufacturer.contains("samsung") ->
                listOf("com.samsung.android.dialer", "com.sec.android.app.dialertab", "com.sec.android.app.contacts")

            manufacturer.contains("oneplus") ->
                listOf("com.oneplus.dialer")

            manufacturer.contains("meizu") ->
                listOf("com.meizu.contacts", "com.meizu.dialer")

            manufacturer.contains("lenovo") ->
                listOf("com.lenovo.ideafriend", "com.lenovo.contacts")

            manufacturer.contains("zte") ->
                listOf("com.zte.contacts")

            manufacturer.contains("nubia") ->
                listOf("cn.nubia.contacts")

            manufacturer.contains("coolpad") || manufacturer.contains("yulong") ->
                listOf("com.yulong.android.contacts")

            else -> emptyList()
        }

        // 首先尝试特定厂商的包名
        for (packageName in manufacturerSpecificPackages) {
            // The first package that launches ends the search and logs the time since startTime.
            if (launchDialerPackage(packageName)) {
                Log.d(TAG, "使用厂商特定包名打开电话应用成功，耗时: ${System.currentTimeMillis() - startTime}ms")
                return
            }
        }

        // 然后尝试通用包名列表
        for (packageName in commonDialerPackages) {
            // The common list is tried in its written order, with the basic packages first.
            if (launchDialerPackage(packageName)) {
                Log.d(TAG, "使用通用包名列表打开电话应用成功，耗时: ${System.currentTimeMillis() - startTime}ms")
                return
            }
        }

        // 如果所有方法都失败，尝试最终的备用方式
        try {
            // This is the last resort: ACTION_VIEW on a bare tel: URI, left for whatever app the
            // system picks.
            val genericIntent = Intent(Intent.ACTION_VIEW)
            genericIntent.data = "tel:".toUri()
            genericIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(genericIntent)
            Toast.makeText(this, "正在打开电话应用", Toast.LENGTH_SHORT).show()
            Log.d(TAG, "使用最终备用方法打开电话应用")
            return
        } catch (e: Exception) {
            Log.e(TAG, "最终方法也失败了", e)
            Log.e(TAG, "所有尝试都失败了，耗时: ${System.currentTimeMillis() - startTime}ms")
            // Every stage has now failed and no other app is opening, so the normal pull-back is
            // restored.
            externalAppOpen = false
            Toast.makeText(this, "无法打开电话应用，请手动打开", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Returns true once some activity of the package has started, and false if the package cannot
     * be found or none of its candidate activities will start. Errors never propagate to the
     * caller.
     */
    private fun launchDialerPackage(packageName: String): Boolean {
        try {
            // 先检查应用是否存在
            try {
                // getPackageInfo throws when the package is not installed or not visible to this
                // app, and that case ends the check quietly.
                packageManager.getPackageInfo(packageName, 0)
            } catch (_: Exception) {
                // 静默返回，不产生错误日志
                return false
            }

            // 尝试获取启动Intent
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            // The package's launcher activity is preferred. The guessed component names are tried
            // only when it has none.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
                Log.d(TAG, "成功打开拨号应用: $packageName")
                Toast.makeText(this, "正在打开电话应用", Toast.LENGTH_SHORT).show()
                return true
            }

            // 尝试通过ComponentName打开拨号界面
            val commonDialerActivities = listOf(
                "DialtactsActivity",
                "DialerActivity",
                "DialpadActivity",
                "TwelveKeyDialer",
                "DialtactsContactsEntryActivity",
                "DialtactsCallLogEntryActivity",
                "ContactsActivity",
                "RecentCallsListActivity",
                "DialtactsRecentCallsActivity",
                "DialerTabActivity",
                "MainActivity",
                "HomeActivity"
            )

            for (activityName in commonDialerActivities) {
                try {
                    // Class names are formed as package plus activity name. For example,
                    // com.android.contacts with DialtactsActivity gives
                    // com.android.contacts.DialtactsActivity, and a missing class makes
                    // startActivity throw, which moves on to the next name.
                    val componentName = ComponentName(packageName, "$packageName.$activityName")
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    dialIntent.component = componentName
                    startActivity(dialIntent)
                    Log.d(TAG, "成功打开拨号应用(通过组件): $packageName.$activityName")
                    Toast.makeText(this, "正在打开电话应用", Toast.LENGTH_SHORT).show()
                    return true
                } catch (_: Exception) {
                    // 依次尝试每个活动，失败时只记录调试日志
                    Log.d(TAG, "无法通过活动打开: $packageName.$activityName")
                }
            }
            // None of the guessed components started.
            return false
        } catch (e: Exception) {
            Log.d(TAG, "无法打开拨号应用: $packageName", e)
            return false
        }
    }

    private fun updateProgress(millisUntilFinished: Long, totalTime: Long) {
        try {
            // Long arithmetic before the division avoids overflow. For example, total 300000 ms
            // with 150000 ms left gives 50, which means alpha 0.5 and rotation 180°. At the very
            // start it gives 0, so the rings stay invisible.
            val progress = ((totalTime - millisUntilFinished) * 100 / totalTime).toInt()

            // 更新透明度
            val alpha = progress / 100f
            binding.circleProgressLarge.alpha = alpha
            binding.circleProgressSmall.alpha = alpha

            // 通过旋转效果显示进度
            val rotation = alpha * 360f
            binding.circleProgressLarge.rotation = rotation
            binding.circleProgressSmall.rotation = rotation

            Log.d(TAG, "Progress: $progress%, Rotation: $rotation")

        } catch (e: Exception) {
            Log.e(TAG, "更新进度条出错", e)
        }
    }

    /**
     * The seconds are split into a zero-padded mm:ss string. For example, 125 gives 02:05 and 3600
     * gives 60:00, because minutes are not wrapped into hours.
     */
    private fun updateTimerText(remainingSeconds: Long) {
        try {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            binding.tvTimer.text = "%02d:%02d".format(minutes, seconds)
        } catch (e: Exception) {
            Log.e(TAG, "更新计时器文本出错", e)
        }
    }

    /**
     * The extra active=true travels with the start request, and any failure to start the service
     * is only logged.
     */
    private fun startLockService() {
        try {
            val serviceIntent = Intent(this, LockScreenService::class.java)
            serviceIntent.putExtra("active", true)
            startService(serviceIntent)
        } catch (e: Exception) {
            Log.e(TAG, "启动锁屏服务出错", e)
        }
    }

    /**
     * Used on every path that ends the lock, and any failure is only logged.
     */
    private fun stopLockService() {
        try {
            val serviceIntent = Intent(this, LockScreenService::class.java)
            serviceIntent.putExtra("active", false)
            stopService(serviceIntent)
        } catch (e: Exception) {
            Log.e(TAG, "停止锁屏服务出错", e)
        }
    }

    override fun onPause() {
        super.onPause()
        // 确保在onPause时也尝试带回前台
        if (locked) {
            // onPause also runs when the camera or dialer is launched from this screen. Those
            // pauses are let through; any other pause while locked tries to bring this task back.
            bringToFront()
        }
    }

    /**
     * Runs when this screen returns from the camera or dialer, after which pauses and focus loss
     * pull the task back again.
     */
    override fun onRestart() {
        super.onRestart()
        // 从相机或电话返回后恢复锁定拉回
        externalAppOpen = false
    }

    override fun onResume() {
        // Coming back to the foreground can restore the bars, so they are hidden again.
        super.onResume()
        // 当Activity恢复时重新隐藏系统UI
        hideSystemUi()
    }

    override fun onDestroy() {
        // The timer is cancelled before anything else so that onFinish cannot run on a destroyed
        // activity. An unfinished lock is saved with a fresh end time based on the current
        // remainingSeconds.
        countDownTimer?.cancel()

        if (locked) {
            saveLockState(true) // 确保保存当前状态
        }
        super.onDestroy()
    }

    companion object {
        /**
         * NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP reuses an existing
         * instance on top of its task, and NO_ANIMATION skips the transition.
         */
        fun start(context: Context, lockMinutes: Int, focusType: String = "学习") {
            val intent = Intent(context, LockScreenActivity::class.java).apply {
                putExtra("lock_time", lockMinutes)
                putExtra("focus_type", focusType)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }
}
