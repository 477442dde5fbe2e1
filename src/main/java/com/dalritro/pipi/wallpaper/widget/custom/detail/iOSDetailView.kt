/*
 * Widget detail view that adds two layouts and then passes itself to a new ViewCapturer's
 * captureView.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.ViewCapturer

class iOSDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        // Inside apply the receiver is the ViewCapturer, so calls meant for the view need the
        // this@iOSDetailView label.
        ViewCapturer().apply {
            this@iOSDetailView.addLayoutView(R.layout.view_super_widget_ios_46_1)

            this@iOSDetailView.addLayoutView(R.layout.layout_super_widget_ios_46_1)
            captureView(this@iOSDetailView)
        }
    }
}
