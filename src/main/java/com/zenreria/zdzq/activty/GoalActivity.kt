/*
 * Shows the stored check-in goals in a list, lets the user toggle a goal's completion in place,
 * and opens GoalEditActivity to add, view or edit one. Toggling saves through LitePal directly,
 * writing a RecordModel as well when the goal becomes completed. Creates, edits and deletes made
 * on the edit screen come back as result codes 100, 101 or 102 and trigger refreshGoals, which
 * reloads every goal from the database.
 */
package com.zenreria.zdzq.activty

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctojovhibpp.sueyhmzsqke.yuyv.R
import com.zenreria.zdzq.adapter.GoalAdapter
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityGoalBinding
import com.zenreria.zdzq.entity.GoalModel
import com.zenreria.zdzq.entity.RecordModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal
import java.util.ArrayList
import java.util.Date

class GoalActivity : BaseActivity<ActivityGoalBinding>() {

    /**
     * The single adapter instance is attached in initViews and refilled by refreshGoals, and its
     * listener is installed once in setupListeners.
     */
    private val adapter=GoalAdapter()
    /**
     * Holds the last list loaded from the database and is replaced as a whole on each refresh
     * rather than edited.
     */
    private var goals:MutableList<GoalModel> =ArrayList()
    /**
     * These views are lateinit and assigned only in initViews, so any method that touches them
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var topBar:QMUITopBarLayout
    private lateinit var recyclerView:RecyclerView
    private lateinit var tvNoGoals:TextView
    private lateinit var btnAddGoal:Button


    private fun initViews() {
        topBar = findViewById(R.id.topbar)
        recyclerView = findViewById(R.id.recycler_view)
        tvNoGoals = findViewById(R.id.tv_no_goals)
        btnAddGoal = findViewById(R.id.btn_add_goal)

        topBar.setTitle("我的目标")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
    /**
     * Registered as a property initializer so registration happens while the activity is created,
     * before it starts, as the AndroidX result API requires. Every launch of GoalEditActivity
     * shares this callback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEditResult(result)
    }

    private fun onEditResult(result: ActivityResult) {
        // GoalEditActivity returns 100 after creating, 101 after saving an edit and 102 after
        // deleting. Any other code, such as the default RESULT_CANCELED from a back press, skips
        // the reload here.
        if (result.resultCode == 100 || result.resultCode == 101 || result.resultCode == 102) {
            refreshGoals()
        }
    }

    private fun setupListeners() {
        btnAddGoal.setOnClickListener {
            val intent = Intent(this@GoalActivity, GoalEditActivity::class.java)
            resultLauncher.launch(intent)
        }

        adapter.setListener(object : GoalAdapter.GoalActionListener {
            override fun onComplete(goal: GoalModel, position: Int) {
                // Toggles rather than sets, so a tap on a completed goal marks it incomplete
                // again.
                goal.isCompleted = !goal.isCompleted
                if (goal.isCompleted) {
                    goal.completedTime = Date()
                    // A RecordModel is written only on the change from incomplete to complete.
                    // Unchecking clears completedTime but leaves earlier records in place.
                    val record = RecordModel()
                    record.title = goal.title
                    record.description = "完成打卡"
                    record.recordType = RecordModel.TYPE_GOAL
                    record.recordTime = Date()
                    record.save()
                } else {
                    goal.completedTime = null
                }
                // The goal is saved in both branches, and only its own row is rebound instead of
                // reloading the whole list.
                goal.save()
                adapter.notifyItemChanged(position)
                if (goal.isCompleted) {
                    Toast.makeText(this@GoalActivity, "已完成打卡: " + goal.title, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onLongClick(goal: GoalModel, position: Int) {
                showOptionsDialog(goal)
            }

            override fun onItemClick(goal: GoalModel, position: Int) {
                val intent = Intent(this@GoalActivity, GoalEditActivity::class.java)
                // GoalEditActivity uses this id to load the goal and switch into edit mode;
                // without it the screen would create a new goal.
                intent.putExtra("goal_id", goal.id)
                resultLauncher.launch(intent)
            }
        })
    }

    private fun refreshGoals() {
        // Reloads every goal from LitePal each time, so the list shows changes made on other
        // screens.
        goals= LitePal.findAll(GoalModel::class.java)
        // When the table is empty only the visibility changes. The adapter keeps whatever it last
        // held, hidden behind the empty-state text.
        if (goals.isEmpty()) {
            tvNoGoals.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            tvNoGoals.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            adapter.replaceGoals(goals)
        }
    }

    private fun showOptionsDialog(goal: GoalModel) {
        val options = arrayOf<String?>("查看", "删除")
        AlertDialog.Builder(this)
            .setItems(options) { _, which ->
                when (which) {
                    // Index 0 matches the first option, so viewing opens the same edit screen as a
                    // normal tap.
                    0 -> {
                        val intent = Intent(this@GoalActivity, GoalEditActivity::class.java)
                        intent.putExtra("goal_id", goal.id)
                        resultLauncher.launch(intent)
                    }

                    1 -> confirmDelete(goal)
                }
            }
            .create().show()
    }

    private fun confirmDelete(goal: GoalModel) {
        AlertDialog.Builder(this)
            .setTitle("删除确认")
            .setMessage("确定要删除此打卡目标吗？")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(
                    dialog: DialogInterface?,
                    which: Int
                ) {
                    // The row is deleted straight from the database and the whole list is
                    // reloaded, rather than removing the item from the adapter by position.
                    goal.delete()
                    refreshGoals()
                }
            })
            .setNegativeButton("取消", null)
            .create().show()
    }
    /**
     * Order matters: initViews assigns the lateinit views that setupListeners and refreshGoals
     * then use.
     */
    override fun onInitialize() {
        initViews()
        setupListeners()
        refreshGoals()
    }

    /**
     * Reloads every time the activity returns to the foreground, in addition to the result-code
     * refresh, so the database is queried again after each edit.
     */
    override fun onResume() {
        super.onResume()
        refreshGoals()
    }
}
