package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.dalritro.pipi.wallpaper.R
import java.util.Calendar
import java.util.Date

/**
 * A date picker in a dialog, built the way the memorial-day setting asks for it: its own frame
 * layout (the date wheels go into the frame's `timepicker` view), the date to start from, and the
 * listener that gets the chosen date when [TimePickerView.returnData] is called.
 */
class TimePickerBuilder(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var layoutRes = 0
    private var customListener: ((View) -> Unit)? = null
    private var date: Calendar = Calendar.getInstance()
    private var cancelable = true

    fun setLayoutRes(res: Int, customListener: (View) -> Unit) = apply {
        layoutRes = res
        this.customListener = customListener
    }

    fun setType(type: BooleanArray) = this
    fun setDate(date: Calendar) = apply { this.date = date }
    fun isCyclic(cyclic: Boolean) = this
    fun isCenterLabel(center: Boolean) = this
    fun setOutSideCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun isDialog(dialog: Boolean) = this

    fun build(): TimePickerView {
        val root = LayoutInflater.from(context).inflate(layoutRes, null)
        val picker = DatePicker(context).apply {
            init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null)
        }
        (root.findViewById<ViewGroup>(R.id.timepicker) ?: root as? ViewGroup)?.addView(picker)
        customListener?.invoke(root)
        val dialog = Dialog(context).apply {
            setContentView(root)
            setCanceledOnTouchOutside(cancelable)
        }
        return TimePickerView(root, picker, dialog, listener)
    }
}

class TimePickerView(
    private val root: View,
    private val picker: DatePicker,
    val dialog: Dialog,
    private val listener: (Date, View?) -> Unit
) {
    fun findViewById(id: Int): View = root.findViewById(id)

    fun returnData() {
        val c = Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth) }
        listener(c.time, root)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
