package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R

/**
 * 基础 Activity 类 - 提供标准化的生命周期管理和状态栏控制
 *
 * 功能特性：
 * - 自动管理 Activity 生命周期
 * - 支持设置状态栏颜色和文字模式
 * - 自动管理 Activity 堆栈
 * - 子类只需实现 getLayoutId()
 *
 * 使用方式：
 * ```kotlin
 * class MyActivity : BaseOldActivity() {
 *     override fun getLayoutId(): Int = R.layout.activity_mine
 *     override fun initViews() { }
 * }
 * ```
 */
abstract class BaseOldActivity : Activity() {


    // ========== 私有成员 ==========
    private var resumed = false

    // ========== 生命周期管理 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 管理 Activity 堆栈
        if (shouldTrackActivity()) {
            // shouldTrackActivity is not open, so every subclass is added to the shared stack;
            // onDestroy removes it unconditionally, which is harmless if it was never added.
            BaseActivity.activityStack.add(this)
        }

        // 设置内容视图
        setContentView(getLayoutId())

        // 初始化视图和数据
        initViews()
        // Order matters: views exist before initData, and initListeners runs after both so
        // listeners see initialized state; onAfterCreate always comes last.
        initData()
        initListeners()
        onAfterCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseActivity.activityStack.remove(this)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the foreground state: false from onPause until the next onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        // Applied on every onStart, not just in onCreate, so the style is set again whenever the
        // activity becomes visible.
        applyStatusBarStyle()
    }

    // ========== 状态栏配置（可重写）==========

    /**
     * 是否启用沉浸式状态栏
     */
    open fun isImmersiveEnabled(): Boolean = true

    /**
     * 获取状态栏颜色
     */
    @ColorInt
    open fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * 是否使用深色状态栏文字
     */
    open fun isStatusBarLightMode(): Boolean = true

    // ========== 初始化方法（子类重写）==========

    /**
     * 获取布局资源 ID
     *
     * @return 布局资源 ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     *
     * 用于初始化 ViewModel、适配器等数据相关组件
     */
    open fun initData() {
        // 子类重写
    }

    /**
     * 初始化视图
     *
     * 用于绑定 UI 组件、设置 RecyclerView 等
     */
    open fun initViews() {
        // 子类重写
    }

    /**
     * 初始化监听器
     *
     * 用于设置点击事件、观察数据变化等
     */
    open fun initListeners() {
        // 默认绑定返回按钮，点击退出当前页面
        (findCachedView(R.id.llBackTitle) as LinearLayout?)?.setOnClickListener {
            // Only bound if the layout contains llBackTitle; a layout without it just has no back
            // handler.
            finish()
        }
    }

    /**
     * onCreate 流程完成后调用
     */
    open fun onAfterCreate() {}

    // ========== 工具方法 ==========

    /**
     * 设置页面是否处于前台
     */
    fun setPageResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    /**
     * 页面是否处于前台
     */
    fun isPageResumed(): Boolean = resumed

    /**
     * 是否应该追踪此 Activity
     *
     * @return true 表示追踪，false 表示不追踪
     */
    fun shouldTrackActivity(): Boolean = true

    /**
     * 应用状态栏样式
     */
    private fun applyStatusBarStyle() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }

    // ========== 视图缓存 ==========

    /**
     * 视图缓存
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 获取缓存的视图 - 避免重复 findViewById
     *
     * @param viewId 视图 ID
     * @return 缓存的视图，如果未找到则返回 null
     */
    open fun findCachedView(viewId: Int): View? {
        if (viewCache[viewId] == null) {
            // Only found views are cached, so a missing id costs a fresh lookup on each call.
            findViewById<View>(viewId)?.let { viewCache[viewId] = it }
        }

        return viewCache[viewId]
    }

    /**
     * 清除视图缓存 - 用于内存优化
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
