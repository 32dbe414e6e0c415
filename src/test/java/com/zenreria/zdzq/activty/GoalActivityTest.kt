package com.zenreria.zdzq.activty

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ctojovhibpp.sueyhmzsqke.yuyv.R
import com.zenreria.zdzq.entity.GoalModel
import com.zenreria.zdzq.entity.RecordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoalActivityTest {

    private fun goals() = LitePal.findAll(GoalModel::class.java)
    private fun records() = LitePal.findAll(RecordModel::class.java)

    private fun edit(intent: Intent) = Robolectric.buildActivity(GoalEditActivity::class.java, intent).setup().get()

    private fun confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aGoalIsAddedCheckedInUncheckedAndDeleted() {
        val screen = Robolectric.buildActivity(GoalActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.binding.tvNoGoals.visibility)

        screen.binding.btnAddGoal.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val editor = edit(request)
        editor.binding.btnConfirm.performClick()
        assertEquals("请输入打卡标题", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        editor.binding.etGoalTitle.setText(" 读书 ")
        editor.binding.etGoalDesc.setText("每天30页")
        editor.binding.btnConfirm.performClick()
        assertEquals(100, shadowOf(editor).resultCode)

        shadowOf(screen).receiveResult(request, 100, null)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
        fun row() = screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("读书", row().findViewById<TextView>(R.id.tv_goal_title).text.toString())

        row().findViewById<View>(R.id.btn_complete).performClick()
        assertTrue(goals().single().isCompleted)
        assertNotNull(goals().single().completedTime)
        assertEquals("读书/完成打卡/2", records().single().let { "${it.title}/${it.description}/${it.recordType}" })
        ShadowLooper.idleMainLooper()
        assertTrue(row().findViewById<TextView>(R.id.tv_goal_time).text.startsWith("完成于"))

        // Unchecking is saved too, and the record already written stays.
        row().findViewById<View>(R.id.btn_complete).performClick()
        assertFalse(goals().single().isCompleted)
        assertNull(goals().single().completedTime)
        assertEquals(1, records().size)

        row().performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        confirmLatestDialog()
        assertTrue(goals().isEmpty())
        assertEquals(View.VISIBLE, screen.binding.tvNoGoals.visibility)
    }

    @Test
    fun anEditedGoalIsSavedAndADeletedOneRemoved() {
        val goal = GoalModel().apply { title = "跑步"; description = "5公里" }
        goal.save()
        val editor = edit(Intent().putExtra("goal_id", goal.id))
        assertEquals("编辑打卡目标", editor.binding.tvTitle.text.toString())
        assertEquals("跑步", editor.binding.etGoalTitle.text.toString())
        assertEquals(View.VISIBLE, editor.binding.btnDelete.visibility)

        editor.binding.cbCompleted.isChecked = true
        assertTrue(editor.binding.tvGoalDate.text.startsWith("完成于: "))
        editor.binding.etGoalTitle.setText("晨跑")
        editor.binding.btnConfirm.performClick()
        assertEquals(101, shadowOf(editor).resultCode)
        val saved = goals().single()
        assertEquals("晨跑", saved.title)
        assertTrue(saved.isCompleted)
        assertEquals("晨跑", records().single().title)

        // Saving a goal that was already completed writes no second completion record.
        val again = edit(Intent().putExtra("goal_id", goal.id))
        again.binding.etGoalDesc.setText("10公里")
        again.binding.btnConfirm.performClick()
        assertEquals("10公里", goals().single().description)
        assertEquals(1, records().size)

        val deleter = edit(Intent().putExtra("goal_id", goal.id))
        deleter.binding.btnDelete.performClick()
        confirmLatestDialog()
        assertEquals(102, shadowOf(deleter).resultCode)
        assertTrue(goals().isEmpty())

        // A goal that is gone closes the screen with a message.
        assertTrue(edit(Intent().putExtra("goal_id", goal.id)).isFinishing)
        assertEquals("找不到该打卡目标", ShadowToast.getTextOfLatestToast())
    }
}
