/*
 * Variant of WoodenFishPreview that forwards its constructor arguments unchanged and differs only
 * in the 4x2 layout id it returns.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import kotlin.jvm.JvmOverloads

/**
 * 木鱼2号预览4x2预览视图
 */
class WoodenFish2Preview42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : WoodenFishPreview(context, attrs, defStyle) {
    /**
     * Constant result, so every instance reports the same 4x2 layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.layout_widget_woodenfish2_preview_42_1
    }
}
