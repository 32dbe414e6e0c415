/*
 * Edits or creates one check-in goal, choosing the mode from the goal_id extra, where -1 means
 * create. In edit mode loadGoal fills the form from LitePal and wires the completion checkbox,
 * which changes the loaded goal only in memory until saveGoal writes it. saveGoal and the delete
 * dialog each set a result code (100 for create, 101 for edit, 102 for delete) and then finish,
 * which makes GoalActivity reload its list.
 */
package com.zenreria.zdzq.activty

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import app.util.DateFormatter
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityGoalEditBinding
import com.zenreria.zdzq.entity.GoalModel
import com.zenreria.zdzq.entity.RecordModel
import org.litepal.LitePal
import java.util.Date

/**
 * 打卡目标编辑页面
 */
class GoalEditActivity : BaseActivity<ActivityGoalEditBinding>() {

    /**
     * -1 is the value used when no goal was passed, and isEditMode is derived from it once in
     * onInitialize.
     */
    private var goalId: Long = -1
    private var isEditMode: Boolean = false
    /**
     * Stays null in create mode and when the id matches no row. Both the edit save and the delete
     * dialog do nothing while it is null.
     */
    private var goal: GoalModel? = null
    // 打开页面时目标是否已完成
    private var completedOnLoad: Boolean = false

    override fun onInitialize() {
        // 获取传递的参数
        goalId = intent.getLongExtra("goal_id", -1L)
        isEditMode = goalId != -1L

        // 初始化UI
        updateUiText()

        // 设置监听器
        setClickListeners()

        // 如果是编辑模式，加载目标数据
        if (isEditMode) {
            loadGoal()
        }
    }

    /**
     * 更新UI文本
     */
    private fun updateUiText() {
        // 根据模式设置标题和按钮文本
        binding.tvTitle.text = if (isEditMode) "编辑打卡目标" else "添加打卡目标"
        binding.btnConfirm.text = if (isEditMode) "保存" else "创建"
        binding.btnDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * 设置点击监听器
     */
    private fun setClickListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener { finish() }

        // 确认按钮（创建/保存）
        binding.btnConfirm.setOnClickListener { saveGoal() }

        // 删除按钮
        binding.btnDelete.setOnClickListener { showDeleteConfirm() }
    }

    /**
     * 加载编辑的目标
     */
    private fun loadGoal() {
        // LitePal.find returns null when no row has this id, and the else branch handles that by
        // showing a message and finishing.
        goal = LitePal.find(GoalModel::class.java, goalId)

        if (goal != null) {
            // 填充表单数据
            binding.etGoalTitle.setText(goal!!.title)
            binding.etGoalDesc.setText(goal!!.description)

            // 设置日期显示
            if (goal!!.isCompleted && goal!!.completedTime != null) {
                // The !! on completedTime is covered by the null check in the condition just
                // above.
                binding.tvGoalDate.text = "完成于: " + DateFormatter
                    .formatDateTime(goal!!.completedTime!!)
            } else {
                binding.tvGoalDate.text = "创建于: " + DateFormatter
                    .formatDateTime(goal!!.createTime)
            }
            binding.tvGoalDate.visibility = View.VISIBLE

            // 显示完成状态选项
            binding.cbCompleted.visibility = View.VISIBLE
            binding.cbCompleted.isChecked = goal!!.isCompleted
            // Set before the listener is attached, so the isChecked assignment above does not fire
            // the listener. This flag therefore holds the stored state, not the user's later
            // changes.
            completedOnLoad = goal!!.isCompleted
            // Changes made here touch only the in-memory goal and the label. Leaving with the back
            // button discards them, because only saveGoal calls save.
            binding.cbCompleted.setOnCheckedChangeListener { _, isChecked ->
                goal!!.isCompleted = isChecked
                if (isChecked) {
                    // Each check stamps a fresh time, so checking, unchecking and checking again
                    // keeps the latest time.
                    goal!!.completedTime = Date()
                    binding.tvGoalDate.text = "完成于: " + DateFormatter
                        .formatDateTime(goal!!.completedTime!!)
                } else {
                    goal!!.completedTime = null
                    binding.tvGoalDate.text = "创建于: " + DateFormatter
                        .formatDateTime(goal!!.createTime)
                }
            }
        } else {
            Toast.makeText(this, "找不到该打卡目标", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * 保存目标（创建或更新）
     */
    private fun saveGoal() {
        // Both fields are trimmed, so a title of only spaces counts as empty and is rejected
        // below.
        val title = binding.etGoalTitle.text.toString().trim()
        val description = binding.etGoalDesc.text.toString().trim()

        // 验证输入
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入打卡标题", Toast.LENGTH_SHORT).show()
            return
        }

        val resultCode: Int
        // In edit mode the checkbox listener has already written the completion flag and time to
        // goal, so the save below stores them along with the new title and description.
        if (isEditMode) {
            // 编辑模式 - 更新目标
            if (goal == null) return

            // 更新直接实体字段
            goal!!.title = title
            goal!!.description = description

            // 保存更新
            goal!!.save()
            // A record is written only when this edit marks the goal completed. A goal that was
            // already completed when opened gets no second record.
            if (goal!!.isCompleted && !completedOnLoad && goal!!.completedTime != null) {
                val record = RecordModel()
                record.title = goal!!.title
                record.description = "完成打卡"
                record.recordType = RecordModel.TYPE_GOAL
                record.recordTime = Date()
                record.save()
            }
            resultCode = 101 // 编辑成功
        } else {
            // 创建模式 - 新建目标
            val newGoal = GoalModel()
            newGoal.title = title
            newGoal.description = description
            // Only creation sets createTime. Later edits leave it as stored, and loadGoal shows it
            // while the goal is incomplete.
            newGoal.createTime = Date() // 设置创建时间
            newGoal.save()

            resultCode = 100 // 创建成功
        }

        // 返回结果
        setResult(resultCode)
        // The result code set just before this call reaches GoalActivity's launcher callback once
        // the activity finishes.
        finish()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirm() {
        AlertDialog.Builder(this)
            .setTitle("删除确认")
            .setMessage("确定要删除此打卡目标吗？")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    // In create mode the delete button is hidden and goal is null, so this block
                    // is skipped and the screen stays open.
                    goal?.let {
                          it.delete()

                        // 102 tells GoalActivity to reload, because the deleted goal is still held
                        // in its adapter.
                        setResult(102)
                        finish()
                    }
                }
            })
            .setNegativeButton("取消", null)
            .create().show()
    }
}
