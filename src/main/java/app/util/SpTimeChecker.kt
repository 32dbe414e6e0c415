/*
 * Stores and checks a per-key timestamp in a SpStore. recordTime writes the current time under the
 * key plus "time", and isWithinTwoDays reports whether that time is under two days old, checked
 * only for one build channel.
 */
package app.util

import android.content.Context
import android.util.Log

import com.focus.timer.app.R

object SpTimeChecker {
    
    fun isWithinTwoDays(mContext: Context, spStr: String): Boolean {
        var withinPeriod = false
        if ("xiaomi" == mContext.getString(R.string.channel)) {
            val sp = SpStore(mContext, spStr)
            sp.getBoolean(spStr, false)
            
            val endTime = System.currentTimeMillis()
            // With no stored time the default equals now, so distance is 0 and the result is
            // false. Two days is 172,800,000 ms.
            val startTime = sp.getLong(spStr + "time", endTime)
            Log.i("8989", "getSP: $startTime")
            val distance = endTime - startTime
            // 距上次记录不足两天且不是同一时刻
            withinPeriod = distance < 1000L * 60L * 60L * 24L * 2L && distance != 0L
        }
        return withinPeriod
    }
    
    fun recordTime(mContext: Context, spStr: String) {
        val ed = SpStore(mContext, spStr)
        ed.putBoolean(spStr, true)
        val time = System.currentTimeMillis()
        ed.putLong(spStr + "time", time)
        Log.i("8989", "setSp: $time")
    }
}
