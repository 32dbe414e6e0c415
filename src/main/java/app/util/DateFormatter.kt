/*
 * Formats dates with SimpleDateFormat patterns built once in the default locale. Only
 * formatDateTime is exposed, and it gives year-month-day plus 24-hour time with seconds.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    
    // 日期格式化器 - 仅日期部分
    private val dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    
    // 日期格式化器 - 仅时间部分
    private val timeOnlyFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    
    // 日期格式化器 - 日期和时间部分
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    
    fun formatDateTime(date: Date): String {
        return dateTimeFormat.format(date)
    }
}
