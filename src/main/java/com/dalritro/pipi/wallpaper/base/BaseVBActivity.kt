/*
 * Base activity that builds its view binding and view model from the two type arguments a subclass
 * passes in, both created lazily by reflection on first access. onCreate sets the orientation and
 * sets the inflated root as the content. It then calls initView, applies the status-bar color and
 * text mode, and ends with afterInit. provideViewModel hands out further view models from the same
 * activity.
 */
package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import unnamed.AppConfig
import unnamed.StringDecoder

abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> :
    AppCompatActivity() {

    //创建ViewBinding实例
    val binding: VB by lazy {
        // Requires the subclass to extend this class directly with concrete type arguments,
        // otherwise genericSuperclass is not a ParameterizedType and the cast fails; the receiver
        // given to invoke is ignored because the chosen method is static.
        val type =
            javaClass.genericSuperclass ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEV1XTlIbWlZDVR5DUlBUVlZCGX1TQlBaU0xWR19NSFZkSEdT"))
        (((type as ParameterizedType).actualTypeArguments[0]
            ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEV1XTlIbWlZDVR5yW1dLQAlgdQ1dVhFUWVUdT1BPQBxAWEdfFkRUWltdU0BURRhaUkZTGW9TQ1RhdHlQQV9BREZJDw=="))) as Class<VB>)
            // The binding's static inflater is the one taking only a LayoutInflater; looked up by
            // that signature, as its name is a hidden string that names no method in this build.
            .declaredMethods.first { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            .invoke(this, layoutInflater) as VB? ?: throw NullPointerException(
            StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEWF0GFxTFlRCXx5LUU5VHUVfR0QcR1BbWkhSRVNFA1BRQlIYelJGU2Fvc1NFXkBRR0w=")
        )
    }


    //创建ViewModel实例
    val viewModel: VM by lazy {
        val type =
            javaClass.genericSuperclass ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEV1XTlIbWlZDVR5DUlBUVlZCGX1TQlBaU0xWR19NSFZkSEdT"))
        // NewInstanceFactory builds VM through its no-argument constructor, so VM needs one; the
        // second type argument picks the class.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ((type as ParameterizedType).actualTypeArguments[1]
                ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEV1XTlIbWlZDVR5yW1dLQAlgeg1dVhFUWVUdT1BPQBxAWEdfFkRUWltdU0BURRhaUkZTGW9TQ1RhdHlQQV9BREZJDw=="))) as Class<VM>
        )
    }


    // 允许子类自定义状态栏颜色
    open fun getStatusBarColor(): Int = Color.TRANSPARENT
    
    // 允许子类自定义状态栏文字颜色（true: 深色文字, false: 浅色文字）
    open fun isStatusBarLightMode(): Boolean = true
    
    /**
     * 应用状态栏设置
     */
    private fun applyStatusBar() {
        // 设置状态栏颜色
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        
        // 设置状态栏文字颜色
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Portrait is forced on every version except API 26, and any exception from the
            // request is swallowed so creation continues.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        // Reading binding here runs the reflective inflation; the content is set before initView
        // so subclass code can reach the views.
        setContentView(binding.root)
        initView(savedInstanceState)
        // Applied after initView, so overrides of the two status-bar hooks can rely on state set
        // up there.
        applyStatusBar()
        afterInit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus is reported; losing it does nothing here.
        if (hasFocus) {
            AppConfig.onActivityFocused(this)
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 在initView之后调用，用于执行需要在基础初始化完成后进行的操作
     */
    open fun afterInit() {
        // 默认实现为空，子类可以选择覆盖
    }


    /**
     * Separate from the provider behind viewModel, but both read this activity's store, so asking
     * for a class already stored returns that same instance.
     */
    private lateinit var viewModelProvider: ViewModelProvider
    
    /**
     * 提供ViewModel实例
     */
    open fun <T : ViewModel> provideViewModel(modelClass: Class<T>): T {
        // Created on the first call rather than when the activity is constructed.
        if (!::viewModelProvider.isInitialized) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider.get(modelClass)
    }
}
