/*
 * Builds a popup list of six fixed IssuesEnum entries and reports which one the user taps, or a
 * tap on the close button, to an OnIssueSelectListener. Setup runs in a posted runnable: it first
 * inflates the list layout into this view, then wires the click listeners, then loads the data.
 * Child views are found by id through viewCache, so they can only be found after inflation has
 * run. The popup never hides itself, and the listener decides what a selection or a close does.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

/**
 * 问题选择弹窗布局类
 * 用于显示问题选择列表的弹窗
 */
class IssuesPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /** 问题选择监听器 */
    @set:JvmName("setListenerField")
    var listener: OnIssueSelectListener? = null

    /** 问题选择适配器 */
    private var issuesAdapter = IssuesSelectAdapter()

    /**
     * The constructor returns before inflation, so popRecyclerView and close do not exist until
     * this runnable runs on the main thread.
     */
    init {
        // 通过 post 延迟执行初始化
        post { onInitialize() }
    }

    /**
     * 问题选择适配器
     * 用于展示可选择的问题列表
     */
    inner class IssuesSelectAdapter :
        BaseQuickAdapter<IssuesEnum, BaseViewHolder>(R.layout.item_text_lock_secret_protection_issues_pop_list) {
        
        /**
         * 转换数据到视图
         * @param holder ViewHolder实例
         * @param item 问题项数据
         */
        override fun convert(holder: BaseViewHolder, item: IssuesEnum) {
            // Each row shows the enum's key, so the row layout must contain a TextView with the id
            // textDetail.
            val textDetail = holder.itemView.findViewById<TextView>(R.id.textDetail)
            textDetail.text = item.key
        }
    }

    /**
     * 初始化方法
     * 依次设置RecyclerView、点击监听和加载数据
     */
    private fun onInitialize() {
        // The order matters: setupClickListeners reads close, which exists only after
        // setupRecyclerView has inflated the layout.
        setupRecyclerView()
        setupClickListeners()
        loadIssues()
    }

    /**
     * 设置RecyclerView
     * 初始化RecyclerView的布局管理器和适配器
     */
    private fun setupRecyclerView() {
        // Using this as the root attaches the inflated views as children of this RelativeLayout,
        // which are the views findCachedView searches.
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_secret_protection_issues_pop_list, this)
        popRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        popRecyclerView.adapter = issuesAdapter
    }

    /**
     * 设置点击监听器
     * 包括RecyclerView项目点击和关闭按钮点击
     */
    private fun setupClickListeners() {
        issuesAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        close.setOnClickListener { onCloseClick() }
    }

    /**
     * RecyclerView项目点击处理
     * @param adapter 适配器实例
     * @param view 点击的视图
     * @param position 位置
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data, which loadIssues fills with IssuesEnum values only;
        // tapping the third row yields IssuesEnum.issues_3.
        val issueSelected = adapter.data.get(position) as IssuesEnum
        // If no listener is set, the tap is ignored, and nothing here closes the popup.
        listener?.onIssueSelected(issueSelected)
    }

    /**
     * 关闭按钮点击处理
     */
    private fun onCloseClick() {
        // This only notifies the listener, which is responsible for hiding the popup.
        listener?.onClose()
    }

    /**
     * 加载问题列表数据
     * 预填充所有可选择的问题选项
     */
    private fun loadIssues() {
        // The order of these additions is the display order from top to bottom.
        val initLists = ArrayList<IssuesEnum>()
        initLists.add(IssuesEnum.issues_1)
        initLists.add(IssuesEnum.issues_2)
        initLists.add(IssuesEnum.issues_3)
        initLists.add(IssuesEnum.issues_4)
        initLists.add(IssuesEnum.issues_5)
        initLists.add(IssuesEnum.issues_6)
        
        // setList replaces the adapter's data with these six entries.
        issuesAdapter.setList(initLists)
    }

    /**
     * 问题选择监听器接口
     * 用于处理问题选择和关闭事件
     */
    interface OnIssueSelectListener {
        /**
         * 问题选择回调
         * @param issue 选择的问题
         */
        fun onIssueSelected(issue: IssuesEnum)
        
        /**
         * 关闭弹窗回调
         */
        fun onClose()
    }

    /**
     * 设置问题选择监听器
     * @param listener 监听器实例
     */
    fun setListener(listener: OnIssueSelectListener) {
        this.listener = listener
    }

    /** 视图缓存Map，用于优化findViewById性能 */
    public val viewCache = mutableMapOf<Int, View?>()

    /**
     * 清理所有缓存的视图
     */
    public fun clearViews() {
        // After clearing, the next lookup searches the view tree again.
        viewCache.clear()
    }

    /**
     * 查找缓存的视图
     * @param resId 资源ID
     * @return 缓存的View或null
     */
    fun findCachedView(resId: Int): View? {
        // getOrPut calls findViewById only when the id has no non-null entry, so a found view is
        // reused while a null result is looked up again next time.
        return viewCache.getOrPut(resId) {
            findViewById(resId)
        }
    }

    /**
     * Each access goes through the cache, and the cast throws if the id is not in the inflated
     * layout.
     */
    private val popRecyclerView: RecyclerView
        get() = findCachedView(R.id.popRecyclerView) as RecyclerView

    private val close: ImageView
        get() = findCachedView(R.id.close) as ImageView

}
