package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** The app's popup builder (XPopup.Builder) under the names its callers use. */
object Dialogs {
    open class DialogBuilder(context: Context) {
        private val builder = XPopup.Builder(context)

        /** Whether back and a touch outside close the popup. */
        fun setCancelable(cancelable: Boolean) = apply {
            builder.dismissOnBackPressed(cancelable)
            builder.dismissOnTouchOutside(cancelable)
        }

        fun cancelable(cancelable: Boolean) = setCancelable(cancelable)

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { builder.dismissOnTouchOutside(dismiss) }
        fun setOutsideDismiss(dismiss: Boolean) = dismissOnTouchOutside(dismiss)

        /** The popup with these options, to be shown by its show(). */
        fun asCustom(popup: BasePopupView): BasePopupView = builder.asCustom(popup)
        fun setDialog(popup: BasePopupView) = asCustom(popup)
        fun setPopup(popup: BasePopupView) = asCustom(popup)
        fun setPopupView(popup: BasePopupView) = asCustom(popup)
        fun setView(popup: BasePopupView) = asCustom(popup)
        fun setContent(popup: BasePopupView) = asCustom(popup)
        fun content(popup: BasePopupView) = asCustom(popup)
        fun customDialog(popup: BasePopupView) = asCustom(popup)
        fun withDialog(popup: BasePopupView) = asCustom(popup)

        /** Shows the popup with these options. */
        fun show(popup: BasePopupView): BasePopupView = asCustom(popup).show()
    }

    class Builder(context: Context) : DialogBuilder(context)
}
