/*
 * Goal entity stored through LitePal. createTime defaults to when the object is built, and
 * completedTime stays null unless set.
 */
package com.zenreria.zdzq.entity

import java.util.Date
import org.litepal.crud.LitePalSupport

/**
 * 目标记录模型
 */
class GoalModel : LitePalSupport() {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var isCompleted: Boolean = false
    var createTime: Date = Date()
    var completedTime: Date? = null
}
