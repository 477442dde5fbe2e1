package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringDecoder

/**
 * 基础 Fragment 类 - 提供标准化的生命周期管理
 *
 * 功能特性：
 * - 自动管理视图缓存和生命周期
 * - 子类只需实现 getLayoutId() 和业务逻辑
 * - 默认只执行一次初始化，避免重复加载数据
 *
 * 使用方式：
 * ```kotlin
 * class MyFragment : BaseFragment() {
 *     override fun getLayoutId(): Int = R.layout.fragment_my
 *     override fun initViews() { }
 *     override fun loadData() { }
 * }
 * ```
 */
abstract class BaseFragment : Fragment() {

    /**
     * 初始化标志位
     */
    private var initialized = false

    /**
     * 用户可见状态标志位
     */
    private var userVisible: Boolean = false

    /**
     * 视图缓存
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; attaching here would add it twice.
        val root = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs only before the first view is built; after the view is destroyed and
        // recreated, only setupViews and setupListeners run again on the new view.
        if (!initialized)
            initViews()
        setupViews()
        setupListeners()
        // loadData then onFirstShow, in that order, once per instance; setInitialized(false) makes
        // both run again on the next onViewCreated.
        if (!initialized) {
            loadData()
            onFirstShow()
        }
        // Set after the hooks, so a hook that throws leaves the fragment uninitialized and the
        // first-time path is retried next time.
        initialized = true
    }


    /**
     * 获取布局资源 ID,子类必须实现
     */
    abstract fun getLayoutId(): Int


    /**
     * 初始化视图 - 只在首次创建视图时调用
     */
    open fun initViews() {
        initView()
    }

    open fun initView() {
    }

    /**
     * 用来初始化适配器
     */
    open fun initAdapter() {

    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 配置视图 - 每次创建视图时调用
     */
    open fun setupViews() {

    }


    /**
     * 初始化监听器 - 每次创建视图时调用
     */
    open fun setupListeners() {

    }

    /**
     * 首次加载数据 - 在视图创建后自动调用,只执行一次
     */
    open fun loadData() {
        postData()
    }

    open fun postData() {
    }

    /**
     * Fragment 首次显示时调用(可选) - 在 loadData() 执行完成后调用,只执行一次
     */
    open fun onFirstShow() {
    }

    /** The main screen selected this page's tab. */
    open fun onPageSelected(position: Int) {
    }

    open fun logFragmentName() {
        Tag.printLog(StringDecoder.decode("y7uX2Za6XkFUUVpIXETUvZbQjojTrJfXnqvTi7XWjInSvLjXq7PTsITToIcNEtWMpNOxvtKju8SvkgsX") + this::class.java.simpleName)
    }

    /**
     * 获取初始化状态
     */
    fun isInitialized(): Boolean = initialized

    /**
     * 设置用户可见状态
     */
    fun setUserVisible(visible: Boolean) {
        userVisible = visible
    }

    /**
     * 获取用户可见状态
     */
    fun isUserVisible(): Boolean = userVisible

    /**
     * 设置初始化状态
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * 获取缓存的视图 - 避免重复 findViewById
     *
     * @param viewId 视图 ID
     * @return 缓存的视图，如果未找到则返回 null
     */
    open fun findCachedView(viewId: Int): View? {
        // Only hits are stored, so a missing id is looked up again on every call, and null is
        // returned while the fragment has no view.
        if (viewCache[viewId] == null)
            view?.findViewById<View>(viewId)?.let { viewCache[viewId] = it }
        return viewCache[viewId]
    }

    /**
     * 清除视图缓存 - 在 onDestroyView() 中调用
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache holds views of the destroyed view tree; clearing it lets a recreated view be
        // looked up again.
        clearViewCache()
    }
}
