/*
 * Shows goals in a RecyclerView, each row with its title, its description, and either its
 * completion time with a lit star or its creation time with an unlit star. Data enters only
 * through replaceGoals, which swaps the whole list and redraws every row. Row taps, long presses
 * and star taps all go to one listener set through setListener. Until a listener is set, these
 * events are silently dropped.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ctojovhibpp.sueyhmzsqke.yuyv.R
import com.zenreria.zdzq.entity.GoalModel
import java.text.SimpleDateFormat
import java.util.Locale

class GoalAdapter : RecyclerView.Adapter<GoalAdapter.GoalViewHolder>() {

    private val goals = mutableListOf<GoalModel>()
    /**
     * Stays null until setListener is called, and every event call uses a safe call, so taps
     * before then do nothing.
     */
    private var listener: GoalActionListener? = null
    
    /**
     * One formatter is shared by every holder and gives year-month-day hour:minute in the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    interface GoalActionListener {
        fun onComplete(goal: GoalModel, position: Int)
        fun onItemClick(goal: GoalModel, position: Int)
        fun onLongClick(goal: GoalModel, position: Int)
    }

    fun setListener(listener: GoalActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_goal, parent, false)
        return GoalViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        // The position is captured when the row is bound and is passed back unchanged with each
        // event for that row.
        holder.bind(goals[position], position)
    }

    override fun getItemCount(): Int = goals.size

    fun replaceGoals(newGoals: List<GoalModel>) {
        goals.clear()
        goals.addAll(newGoals)
        // Rebinding every row also refreshes the position that each row's click handlers captured.
        notifyDataSetChanged()
    }

    inner class GoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_goal_title)
        private val descView: TextView = itemView.findViewById(R.id.tv_goal_desc)
        private val timeView: TextView = itemView.findViewById(R.id.tv_goal_time)
        private val completeButton: ImageButton = itemView.findViewById(R.id.btn_complete)

        fun bind(goal: GoalModel, position: Int) {
            titleView.text = goal.title
            descView.text = goal.description

            // 显示时间
            if (goal.isCompleted && goal.completedTime != null) {
                timeView.text = "完成于: ${dateFormat.format(goal.completedTime!!)}"
                completeButton.setImageResource(android.R.drawable.btn_star_big_on)
            } else {
                timeView.text = "创建于: ${dateFormat.format(goal.createTime)}"
                completeButton.setImageResource(android.R.drawable.btn_star_big_off)
            }

            // 完成按钮点击
            completeButton.setOnClickListener {
                listener?.onComplete(goal, position)
            }

            // 项目点击
            itemView.setOnClickListener {
                listener?.onItemClick(goal, position)
            }

            // 长按
            itemView.setOnLongClickListener {
                listener?.onLongClick(goal, position)
                // Returning true consumes the long press, so a normal click is not also fired.
                true
            }
        }
    }
}
