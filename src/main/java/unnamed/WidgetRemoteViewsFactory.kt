package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.valmenix.mmbz.R

/**
 * 列表控件Adapter
 */
 class WidgetRemoteViewsFactory(private val context: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {
    private val widgetId: Int = intent.getIntExtra(StringDecoder.decode(""), 0)

    // 数据集合
    private val items: MutableList<WidgetItem> = ArrayList()



    /**
     * RemoteViewsFactory创建时回调
     */
    override fun onCreate() {
        for (i in 0 until itemCount) {
            items.add(WidgetItem(i.toString() + "!"))
        }
        try {
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * RemoteViewsFactory的终结操作
     */
    override fun onDestroy() {
        items.clear()
    }

    /**
     * RemoteViewsFactory调用此方法进行视图更新
     */
    override fun onDataSetChanged() {
    }

    /**
     * 集合视图项的数目
     */
    override fun getCount(): Int {
        return itemCount
    }

    /**
     * RemoteViewsFactory创建每一个具体的item视图
     *
     * @param position 每个View的下标
     */
    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.test_widget_item)
        val item: WidgetItem = items[position]

        rv.setTextViewText(R.id.widget_item, item.getText())

        /* 设置响应 填充 intent */
        val bundle = Bundle().apply {
            putInt(StringDecoder.decode(""), position)
        }

        val fillInIntent = Intent().apply {
            putExtras(bundle)
        }
        rv.setOnClickFillInIntent(R.id.widget_item, fillInIntent)

        return rv
    }


    /**
     * 提供用户自定义的显示界面
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * 布局的种类
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * 获取指定index对于的view的id
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 友好的知道view的id是否还会发生改变
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /** One line of the test list: its text (not the set-success dialogs' WidgetItem). */
    private class WidgetItem(private val text: String) {
        fun getText() = text
    }

    companion object {
        private const val itemCount = 10
    }
}
