/*
 * Widget detail view that adds two layouts and then passes itself to a new StepCalendarBinder's
 * bindView, only once both layouts are in place.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.StepCalendarBinder

class iOSQuasiObjectDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        // The binder is the apply receiver, so the view's own calls need the
        // this@iOSQuasiObjectDetailView label.
        StepCalendarBinder().apply {
            this@iOSQuasiObjectDetailView.addLayoutView(R.layout.view_super_widget_ios_quaiobject_46_1)

            this@iOSQuasiObjectDetailView.addLayoutView(R.layout.layout_super_widget_ios_quaiobject_46_1)
            bindView(this@iOSQuasiObjectDetailView)
        }
    }
}
