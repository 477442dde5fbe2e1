package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils
import java.util.Calendar
import com.dalritro.pipi.wallpaper.R

/**
 * 学生卡片视图处理逻辑
 */
class CalendarStudentViewLogic {

    private val textViews = mutableListOf<TextView>()
    // 数据初始化
    private val titles = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    // tvText1..tvText4 的文字数据
    private val textLists = listOf(
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )

    // 拼音数据
    private val pinyinLists = listOf(
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )

    /**
     * 收集所有 TextView
     */
    fun collectTextViews(rootView: View) {
        textViews.clear()
        WidgetUtils.collectTextViews(rootView, textViews)
    }

    /**
     * 更新文字颜色
     */
    fun updateTextColor(rootView: View, textColor: ColorBean, defaultTextColor: ColorBean) {
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, textColor) {
                textView.setTextColor(defaultTextColor.color)
            }
        }
    }

    /**
     * 设置背景图片
     */
    fun setBackgroundImage(ctx: Context, rootView: View, config: StudentCalendarConfig, entity: WidgetConfigEntity) {
        val calendar = Calendar.getInstance()
        val weekday = calendar.get(Calendar.DAY_OF_WEEK)

        val weekdayIndex = when (weekday) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            else -> 6
        }

        val resourceId = ctx.resources.getIdentifier(
            if ((config.isBoy()) && (entity.code == WidgetType.Calender_Student_42.code)){
                StringDecoder.decode("") + weekdayIndex
            } else if ((config.isBoy()) && (entity.code == WidgetType.Calender_Student_22.code)){
                StringDecoder.decode("") + weekdayIndex
            } else if ((entity.code == WidgetType.Calender_Student_42.code)){
                StringDecoder.decode("") + weekdayIndex
            }else {
                StringDecoder.decode("") + weekdayIndex
            },
            StringDecoder.decode(""),
            ctx.packageName
        )

        rootView.findViewById<ImageView>(R.id.ivViewBg)?.setImageResource(resourceId)
    }

    /**
     * 设置文字内容
     */
    fun setCalendarTexts(rootView: View, entity: WidgetConfigEntity) {
        val calendar = Calendar.getInstance()
        val weekday = calendar.get(Calendar.DAY_OF_WEEK)

        val weekdayIndex = when (weekday) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            else -> 5
        }
        if (entity.code == WidgetType.Calender_Student_22.code){
            rootView.findViewById<TextView>(com.valmenix.mmbz.R.id.tvTitle)?.let{ it.text = titles[weekdayIndex]}
        }else if (entity.code == WidgetType.Calender_Student_42.code){
            rootView.findViewById<TextView>(R.id.tvText1)?.text = textLists[weekdayIndex][0]
            rootView.findViewById<TextView>(R.id.tvText2)?.text = textLists[weekdayIndex][1]
            rootView.findViewById<TextView>(R.id.tvText3)?.text = textLists[weekdayIndex][2]
            rootView.findViewById<TextView>(R.id.tvText4)?.text = textLists[weekdayIndex][3]

            rootView.findViewById<TextView>(R.id.tvPinyin1)?.text = pinyinLists[weekdayIndex][0]
            rootView.findViewById<TextView>(R.id.tvPinyin2)?.text = pinyinLists[weekdayIndex][1]
            rootView.findViewById<TextView>(R.id.tvPinyin3)?.text = pinyinLists[weekdayIndex][2]
            rootView.findViewById<TextView>(R.id.tvPinyin4)?.text = pinyinLists[weekdayIndex][3]
        }

    }
}
