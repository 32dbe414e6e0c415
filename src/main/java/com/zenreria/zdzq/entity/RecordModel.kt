/*
 * Record entity stored through LitePal with a type code and two queries. Both queries return rows
 * newest first and pass dates as epoch-millisecond strings that are compared with recordTime.
 */
package com.zenreria.zdzq.entity

import java.util.Date
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

/**
 * 记录模型
 * recordType: 1=锁机记录, 2=目标记录, 3=专注记录
 */
class RecordModel : LitePalSupport() {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var recordTime: Date = Date()
    var duration: Int = 0         // 锁机时长（分钟）
    /**
     * A record whose type is never set counts as a lock record.
     */
    var recordType: Int = TYPE_LOCK

    companion object {
        const val TYPE_LOCK = 1
        const val TYPE_GOAL = 2
        const val TYPE_FOCUS = 3
        
        /**
         * 查询指定日期之后的记录
         */
        fun findRecordsSince(date: Date): List<RecordModel> {
            // The lower bound is inclusive, so a record stamped exactly at date is returned.
            return LitePal.where("recordTime >= ?", date.time.toString())
                .order("recordTime desc")
                .find(RecordModel::class.java)
        }
        
        /**
         * 查询指定日期范围内的记录
         */
        fun findRecordsBetween(startDate: Date, endDate: Date): List<RecordModel> {
            // Both bounds are inclusive. If startDate is after endDate, no row matches and the
            // list is empty.
            return LitePal.where("recordTime >= ? AND recordTime <= ?", 
                startDate.time.toString(), endDate.time.toString())
                .order("recordTime desc")
                .find(RecordModel::class.java)
        }
    }
}
