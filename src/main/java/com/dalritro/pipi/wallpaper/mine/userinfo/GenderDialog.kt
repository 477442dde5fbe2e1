/*
 * Bottom popup with two images for picking a gender, where a tap submits at once and there is no
 * confirm step. Each tap swaps the two images, sets selectedGender to 1 or 2 and posts that number
 * through WallpaperStatReporter, with this dialog as the response callback. The popup sends
 * EventTracker2 events when it is created, on each tap and on dismiss. onDismiss then chooses a
 * toast from selectedGender, so the failure path sets 3 before it dismisses. The constructor's
 * gender value only pre-highlights an image and is never submitted.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.EventTracker2
import unnamed.GenderListener
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

class GenderDialog(
    context: Context,
    i: Int = 0,
    w: GenderListener? = null
) : BaseBottomPopupView(context), NetRequest.ResponseCallback {

    var mContext = context
    var gender = i

    // 1: boy chosen, 2: girl chosen, 3: submit failed
    private var selectedGender = 0
    val listener = w

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gender
    }

    private fun onGirlClick(view: View) {
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y7KX1L+d0bO80LyE14yI0Jyv"),
                StringDecoder.decode("yJeD1qOp"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_unselected)
        findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
        // A second tap posts again, because each click calls submitGender.
        selectedGender = 2
        submitGender()
    }

    private fun onBoyClick(view: View) {
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y7KX1L+d0bO80LyE14yI0Jyv"),
                StringDecoder.decode("yqaH1qOp"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_unselected)
        findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
        selectedGender = 1
        submitGender()
    }

    private fun onCloseClick(view: View) {
        // Passes null to the listener the same way a failed request does.
        Toast.makeText(context, StringDecoder.decode("y7CY16uc0bO80LyE1LCW0r6T"), Toast.LENGTH_SHORT).show()
        listener?.onResult(null)
        dismiss()
    }

    fun submitGender() {
        val jsonObject = JSONObject()
        // Sends the integer code, not a label. The only values sent are 1 or 2 from the click
        // handlers, or 0 if submitGender is called from outside before any tap.
        jsonObject.put(StringDecoder.decode("XldI"), selectedGender)
        WallpaperStatReporter().postGender(jsonObject, this)
    }

    override fun onCreate() {
        super.onCreate()
        // Writes false under this key each time the popup is created, whatever the user then
        // picks.
        SPUtils.getInstance().put(StringDecoder.decode("aldeVVJEfFpUWlhKYVheQA=="), false)
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y7KX1L+d0bO80LyE14yI0Jyv"),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )

        // Only 1 and 2 change an image, and any other value leaves both as the layout defines
        // them. selectedGender stays 0, so a pre-highlight alone still gives the else toast in
        // onDismiss.
        when (gender) {
            1 -> {
                findViewById<ImageView>(R.id.boysImge).setImageResource(R.mipmap.bg_boy_checked)
            }

            2 -> {
                findViewById<ImageView>(R.id.girlImge).setImageResource(R.mipmap.bg_girl_checked)
            }
        }

        findViewById<ImageView>(R.id.boysImge).setOnClickListener { onBoyClick(it) }

        findViewById<ImageView>(R.id.girlImge).setOnClickListener { onGirlClick(it) }

        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick(it) }
    }

    override fun onFailure2(obj: JSONObject?) {
        // Setting 3 before dismiss makes onDismiss show the failure toast instead of a choice
        // toast.
        selectedGender = 3
        listener?.onResult(null)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker2.report(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("y7KX1L+d0bO80LyE14yI0Jyv"),
                StringDecoder.decode("yLeD2KCb"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )

        // Example: a tap on the girl image sets 2. If the request then succeeds, this block shows
        // the second toast, and if it fails, onFailure2 has already changed the value to 3.
        when (selectedGender) {
            1 -> {
                Toast.makeText(context, StringDecoder.decode("yIWC1Y+M3I6V07+q1L2T0r6I1KGB0Lmt17i/0KSf"), Toast.LENGTH_SHORT).show()
            }

            2 -> {
                Toast.makeText(context, StringDecoder.decode("yIWC1Y+M3I6V07+q1L2T0r6I1pCF0Lmt17i/0KSf"), Toast.LENGTH_SHORT).show()
            }

            3 -> {
                Toast.makeText(context, StringDecoder.decode("yo+h1oyq3Y+304+VCNifidGFndCShsWGlQ=="), Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(context, StringDecoder.decode("y7CY16uc0bO80LyE1LCW0r6T"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSuccess(obj: JSONObject?) {
        AppManager.appMode()
        // Only 1 gives the first string, and any other value, which is 2 from a girl tap, gives
        // the second. AppManager.appMode() runs before the listener is told.
        if (selectedGender == 1) {
            listener?.onResult(StringDecoder.decode("yqaH1qOp37q90KuB"))
        } else {
            listener?.onResult(StringDecoder.decode("yJeD1qOp37q90KuB"))
        }
        dismiss()
    }
}
