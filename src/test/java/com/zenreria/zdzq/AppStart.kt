package com.zenreria.zdzq

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenreria.zdzq.activty.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as its host does: the manifest's launcher, then prints the texts its screen
 * shows. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("== ${launcher.simpleName} ==")
        texts.forEach { println(it) }

        assertEquals(MainActivity::class.java, launcher)
        assertTrue(texts.containsAll(listOf("学习", "开始专注", "锁机", "我的目标", "专注统计", "今日记录")))
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val shown = if (view is EditText && view.text.isEmpty()) "[${view.hint}]" else view.text.toString()
            if (shown.isNotEmpty()) texts.add(shown)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
