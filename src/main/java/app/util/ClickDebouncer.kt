package app.util

import android.view.View

// 防抖点击工具

// 记录上次点击时间
private var lastClickTime: Long = 0

/**
 * 给View设置防抖点击监听
 * @receiver 要设置监听的View
 * @param interval 点击间隔时间（毫秒），默认500ms
 * @param action 点击事件处理
 */
fun View.setDebouncedClickListener(interval: Long = 500, action: (View) -> Unit) {
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        // lastClickTime is shared at file level, so a click on any debounced view blocks clicks on
        // every other one for the interval.
        if (currentTime - lastClickTime < interval && lastClickTime != 0L) {
            // 间隔内的重复点击直接忽略
            return@setOnClickListener
        }
        lastClickTime = currentTime
        
        // 执行点击操作
        action(v)
    }
}
