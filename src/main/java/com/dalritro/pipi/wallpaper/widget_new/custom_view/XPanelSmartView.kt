/*
 * Inflates a panel with an avatar, a battery ring, free text, a date and a time. The date and time
 * are filled once at construction, and public setters update the other parts. Each setter reaches
 * its view through getCachedView and uses !!, so every id it uses must exist in view_xpanel_smart
 * or the call throws. setTextColor gives four text views the same two-stop gradient, from the
 * caller's start color to the fixed endColor.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import unnamed.DesktopAudioWidgetHelper
import unnamed.StringDecoder
import unnamed.WidgetUtils

class XPanelSmartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Parsed once per instance; Color.parseColor throws IllegalArgumentException if the decoded
     * text is not a color it accepts.
     */
    private val endColor = Color.parseColor(StringDecoder.decode("DlRWdwQAeXVz"))
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_xpanel_smart, this)
        // This runs only here, after inflation, so the date and time shown are those at creation
        // and do not advance on their own.
        updateDateTime()

    }

    /**
     * 更新时间日期
     */
    private fun updateDateTime() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        val date = DateFormat.format(StringDecoder.decode("aHd13ou6dX7Tqr9JVtamkg=="), calendar)
        getCachedView<GradientTextView>(R.id.tvDate)!!
            .setText(date)
        getCachedView<GradientTextView>(R.id.tvTime)!!
            .setText(DateFormat.format(StringDecoder.decode("ZXoKXFo="), calendar))
    }

    /**
     * 头像设置
     */
    fun setAvatar(avatarBean: CustomAvatarBean) {
        // Visibility is reset first, so an avatar hidden by an earlier itemType of -1 shows again
        // for any other type.
        getCachedView<CircleImageView>(R.id.ivAvatar)!!.visibility = View.VISIBLE
        // Any itemType other than -1, 0 or 1 leaves the current image as it is.
        when (avatarBean.itemType) {
            -1 -> {
                getCachedView<CircleImageView>(R.id.ivAvatar)!!.visibility = View.GONE
            }
            0 -> {
                //itemType-0,表示自定义
                val avatarBitmap = avatarBean.filePath
                WidgetUtils.setImageFromPath(avatarBitmap, getCachedView(R.id.ivAvatar)!!)

            }
            1 -> {
                //itemType-1,表示内置素材
                val avatarEnum: CustomAvatarEnum? =
                    DesktopAudioWidgetHelper.findCustomAvatarByResName(avatarBean.resName)
                // If resName matches no built-in avatar, the previous image stays.
                if (avatarEnum != null ) {
                    getCachedView<CircleImageView>(R.id.ivAvatar)!!.setImageResource(avatarEnum.resId)
                }
            }
        }

    }
    fun setBattery(battery: Int) {
        // No clamping is applied: 75 gives the text "75%" and a progress of 75f.
        getCachedView<GradientTextView>(R.id.tvBattery)!!.text = "$battery%"
        getCachedView<CircularProgressBar>(R.id.pbBattery)!!.progress = battery.toFloat()
    }

    fun setText(text: String) {
        getCachedView<GradientTextView>(R.id.tvText)!!.text = text
    }

    /**
     * 设置文字颜色，会顺带把其他的也设置进去
     * @param startColor Int - 起始颜色，可以是设置好的正确透明度
     */
    fun setTextColor(startColor: Int) {
        // Every gradient ends at endColor, so only its start changes with startColor.
        getCachedView<GradientTextView>(R.id.tvText)!!.setGradientColors(intArrayOf(startColor, endColor))
        getCachedView<GradientTextView>(R.id.tvBattery)!!.setGradientColors(intArrayOf(startColor, endColor))
        getCachedView<GradientTextView>(R.id.tvDate)!!.setGradientColors(intArrayOf(startColor, endColor))
        getCachedView<GradientTextView>(R.id.tvTime)!!.setGradientColors(intArrayOf(startColor, endColor))
    }

    /**
     * 查找View并使用缓存
     */
    fun <T : View> getCachedView(viewId : Int): T? {
        // Uses the same lookup as the other views: a view that is found is cached, a null result
        // is not, and the cast to T is unchecked.
        return (viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }) as T?
    }
    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

}
