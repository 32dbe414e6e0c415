/*
 * Shows records as a vertical timeline, where each row has a title, a description, a coloured dot
 * and a connecting line. replaceRecords swaps the whole list. On bind, each row learns whether it
 * is the last one, so the line under the final entry is hidden. Rows do not handle clicks.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ctojovhibpp.sueyhmzsqke.yuyv.R
import com.zenreria.zdzq.entity.RecordModel

class RecordAdapter : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    private val records = mutableListOf<RecordModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_record, parent, false)
        return RecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        // isLast holds only for the final index; with 3 records, only position 2 gets true.
        holder.bind(records[position], position == records.size - 1)
    }

    override fun getItemCount(): Int = records.size

    fun replaceRecords(newRecords: List<RecordModel>) {
        records.clear()
        records.addAll(newRecords)
        // A full rebind matters because when rows are appended, the old last row must show its
        // line again.
        notifyDataSetChanged()
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_record_title)
        private val descView: TextView = itemView.findViewById(R.id.tv_record_desc)
        private val dotView: View = itemView.findViewById(R.id.dot_record)
        private val lineView: View = itemView.findViewById(R.id.line_record)

        fun bind(record: RecordModel, isLast: Boolean) {
            titleView.text = record.title

            // 根据记录类型设置显示
            when (record.recordType) {
                // Only lock records show their duration, so 30 gives "30分钟锁机" with a green dot.
                // Goal, focus and unknown types show the description with a red dot.
                RecordModel.TYPE_LOCK -> {
                    descView.text = "${record.duration}分钟锁机"
                    dotView.setBackgroundResource(R.drawable.bg_green_circle)
                }
                else -> {
                    descView.text = record.description
                    dotView.setBackgroundResource(R.drawable.bg_red_circle)
                }
            }

            // 最后一个项目隐藏线条
            lineView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        }
    }
}
