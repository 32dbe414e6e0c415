package app.util

import android.content.Context

/**
 * SharedPreferences文件name的读写
 */
class SpStore(context: Context, name: String) {

    private val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
}
