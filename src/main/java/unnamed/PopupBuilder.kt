package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/** XPopup's builder under the names the app calls it by. */
object PopupBuilder {
    open class Builder(context: Context?) {
        private val builder = XPopup.Builder(context)

        fun setCancelable(cancelable: Boolean) = apply { builder.dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable) }
        fun setDismissible(dismissible: Boolean) = setCancelable(dismissible)
        fun dismissOnTouchOutside(value: Boolean) = apply { builder.dismissOnTouchOutside(value) }
        fun setDismissOnTouchOutside(value: Boolean) = dismissOnTouchOutside(value)
        fun dismissOnBackPressed(value: Boolean) = apply { builder.dismissOnBackPressed(value) }
        fun setDismissOnBackPressed(value: Boolean) = dismissOnBackPressed(value)
        fun enableDrag(value: Boolean) = apply { builder.enableDrag(value) }
        fun isDestroyOnDismiss(value: Boolean) = apply { builder.isDestroyOnDismiss(value) }
        fun hasStatusBar(value: Boolean) = apply { builder.hasStatusBar(value) }
        fun animationDuration(value: Int) = apply { builder.animationDuration(value) }
        fun popupAnimation(value: PopupAnimation) = apply { builder.popupAnimation(value) }
        fun setBackgroundColor(color: Int) = apply { builder.shadowBgColor(color) }
        fun setStyle(callback: XPopupCallback) = apply { builder.setPopupCallback(callback) }

        fun asCustom(popup: BasePopupView): BasePopupView = builder.asCustom(popup)
        fun setContent(popup: BasePopupView) = asCustom(popup)
        fun setDialog(popup: BasePopupView) = asCustom(popup)
        fun withPopup(popup: BasePopupView) = asCustom(popup)
        fun setView(popup: BasePopupView) = asCustom(popup)
        fun setCustomView(popup: BasePopupView) = asCustom(popup)
        fun setPopup(popup: BasePopupView) = asCustom(popup)
        fun setLayout(title: CharSequence, layoutId: Int): LoadingPopupView = builder.asLoading(title, layoutId)
    }
}
