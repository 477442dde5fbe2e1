/*
 * A bottom popup that lists the sub-widgets of one super widget and offers close and guide
 * actions, logging an analytics event on open and on each tap. initViews runs the base setup, then
 * initData, setupViews, setClickListeners and loadData in order. initData logs the opening event.
 * setupViews feeds the shared adapter with the sub-widgets converted from widgetInfoBean and
 * underlines the guide text. The same widgetInfoBean supplies the adapter, the list contents and
 * the superWidgetID sent with every event.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.AdDisplayHelper
import unnamed.Analytics
import unnamed.Executable2
import unnamed.StringDecoder

/**
 * 超级组件可添加的组件列表弹窗
 * 显示子组件列表
 */
@SuppressLint("ViewConstructor")
class SuperWidgetSetWidgetDialog(
    context: Context,
    val widgetInfoBean: WidgetInfoBean
) : BaseBottomPopupView(context), Executable2 {

    /**
     * Built eagerly from the same bean when the popup is constructed, so it exists before
     * setupViews attaches it to the RecyclerView. It is public, so other code can reach it.
     */
    val adapter = WidgetListAdapter(widgetInfo = widgetInfoBean)

    override fun getImplLayoutId(): Int = R.layout.dialog_super_widget_set_widget

    public override fun onCreate() = super.onCreate()

    override fun initViews() {
        super.initViews()
        
        initData()
        setupViews()
        setClickListeners()
        loadData()
    }

    override fun initData() {
        // The sub-widget codes are joined into one parameter: a null code becomes an empty string
        // between separators, and a null list sends an empty string. For example, codes a, null, b
        // yield a, then two adjacent separators, then b.
        Analytics.track(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            Analytics.buildParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("xZyO1oqY3YO60Yyp1ouH0oqB1J+h2JG62Iey0YKU0o2zyYmG3ou/"),
                StringDecoder.decode("xZyO1oqY3YO60Yyp1ouH0oqB1J+h2JG62Iey0YKU0o2zyYmG3ou/"),
                StringDecoder.decode("y6mt1LK/"),
                widgetInfoBean.subWidgets?.joinToString(StringDecoder.decode("wo68")) { it.widgetCode ?: "" } ?: "",
                superWidgetID = widgetInfoBean.widgetCode ?: ""
            )
        )
    }

    override fun setupViews() {
        // 设置rv widgets
        findViewById<RecyclerView>(R.id.rvWidget).apply {
            // The qualified this is required because inside apply, context and adapter would
            // otherwise resolve to the RecyclerView's own members.
            layoutManager = LinearLayoutManager(this@SuperWidgetSetWidgetDialog.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SuperWidgetSetWidgetDialog.adapter
        }
        // A null subWidgets gives an empty list, so the adapter is always handed a non-null list.
        // Each entry is mapped through toWidgetBean before display.
        adapter.setNewData(widgetInfoBean.subWidgets?.map { it.toWidgetBean() }?.toMutableList() ?: mutableListOf())
        // set tvGuide
        SpanUtils.with(findViewById<TextView>(R.id.tvGuide))
            .append(StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o"))
            .setUnderline()
            .create()

    }

    override fun setClickListeners() {
        // 关闭按钮
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // The close event is logged before dismiss, while the popup is still attached.
            Analytics.track(
                StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
                Analytics.buildParams(
                    StringDecoder.decode("xYS11o2R34ix0oyb"),
                    StringDecoder.decode("xZyO1oqY3YO60Yyp1ouH0oqB1J+h2JG62Iey0YKU0o2zyYmG3ou/"),
                    StringDecoder.decode("yLeD2KCb"),
                    StringDecoder.decode("yrCJ1LCN"),
                    superWidgetID = widgetInfoBean.widgetCode ?: ""
                )
            )
            dismiss()
        }
        // 引导说明
        findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            // Unlike close, this tap does not dismiss the popup, so it stays open behind the
            // guide.
            Analytics.track(
                StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
                Analytics.buildParams(
                    StringDecoder.decode("xYS11o2R34ix0oyb"),
                    StringDecoder.decode("xZyO1oqY3YO60Yyp1ouH0oqB1J+h2JG62Iey0YKU0o2zyYmG3ou/"),
                    StringDecoder.decode("y6ep1p+9"),
                    StringDecoder.decode("yrCJ1LCN"),
                    superWidgetID = widgetInfoBean.widgetCode ?: ""
                )
            )
            AdDisplayHelper.openGuide(context)
        }

     }

    override fun loadData() {

    }


}
