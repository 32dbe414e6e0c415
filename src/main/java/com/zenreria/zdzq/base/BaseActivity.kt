package com.zenreria.zdzq.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 页面基类：创建VB的绑定并设为内容，然后调用onInitialize
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // 返回键交给handleBackPressed处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPressed()
        })
        onInitialize()
    }

    /**
     * Runs once binding is the content view, at the end of onCreate in this class.
     */
    protected abstract fun onInitialize()

    /**
     * 返回键：默认关闭页面
     */
    protected open fun handleBackPressed() {
        finish()
    }

    /**
     * VB is the class's type argument; its static inflate(LayoutInflater) makes the binding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
}
