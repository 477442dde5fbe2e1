/*
 * Adds two comic-style layouts to the detail view, then hands the whole view to a
 * ComicStyleViewBinder for binding.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.ComicStyleViewBinder

/**
 * 漫画(46x1)样式视图
 */
class ComicStyleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    /**
     * 加载内容视图
     */
    override fun inflateContent() {
        val viewBinder = ComicStyleViewBinder()

        addLayoutView(R.layout.view_super_widget_comic_style_46_1)

        addLayoutView(R.layout.layout_super_widget_comic_style_46_1)

        // Binding runs last, so the binder sees the views that both layouts added.
        viewBinder.bindViews(this@ComicStyleDetailView)
    }
}
