package com.zenreria.zdzq.activty

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.SpStore
import com.zenreria.zdzq.adapter.RecordAdapter
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityMainBinding
import com.zenreria.zdzq.entity.RecordModel
import java.util.Calendar

/**
 * 首页：开始专注、锁机、目标、统计，以及今日记录
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val adapter = RecordAdapter()

    override fun onInitialize() {
        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRecords.adapter = adapter

        binding.btnStartFocus.setOnClickListener {
            FocusRunningActivity.start(this, readMinutes(), binding.etFocusType.text.toString())
        }
        binding.btnLock.setOnClickListener {
            LockScreenActivity.start(this, readMinutes(), binding.etFocusType.text.toString())
        }
        binding.btnGoals.setOnClickListener { startActivity(Intent(this, GoalActivity::class.java)) }
        binding.btnStats.setOnClickListener { startActivity(Intent(this, FocusStatsActivity::class.java)) }

        resumeRunningLock()
    }

    override fun onResume() {
        super.onResume()
        // 每次回到首页都重新加载今日记录
        val startOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        adapter.replaceRecords(RecordModel.findRecordsSince(startOfToday))
    }

    /**
     * A blank or unreadable field gives the default 5 minutes.
     */
    private fun readMinutes(): Int = binding.etMinutes.text.toString().trim().toIntOrNull() ?: 5

    /**
     * 应用关闭时仍在进行的锁机：按剩余分钟数（向上取整）重新打开锁屏页
     */
    private fun resumeRunningLock() {
        val sp = SpStore(this, "lock_screen_prefs")
        val leftMillis = sp.getLong("lock_end_time", 0L) - System.currentTimeMillis()
        if (sp.getBoolean("is_locked", false) && leftMillis > 0) {
            LockScreenActivity.start(this, ((leftMillis + 59_999) / 60_000).toInt())
        }
    }
}
