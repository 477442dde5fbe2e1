/*
 * Shows one week of day numbers under seven title views, colors today's number separately and pins
 * an arrow image under the matching title. The constructor inflates the layout, applies any XML
 * styling through the public setters, then calls refreshCalendar, which can be called again later
 * to redraw for the current date. The day-number views are found by fixed ids, while the title
 * views are looked up by a resource name built from a decoded prefix plus an index from 1 to 7.
 * weekDayColor and todayColor are kept as fields because refreshCalendar reuses them on every
 * redraw.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import java.util.Calendar
import unnamed.StringDecoder
import unnamed.WidgetUtils

class OneWeekCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Base color for day numbers; refreshCalendar puts it back on every number before it recolors
     * today.
     */
    private var weekDayColor = Color.BLACK
    /**
     * Color for today's number; when the XML leaves it unset it falls back to weekDayColor, and
     * with no attrs at all both stay black.
     */
    private var todayColor: Int = Color.BLACK
    init {
        // Inflation has to come first, because every findViewById below and in refreshCalendar
        // depends on the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_widget_calendar_one_week, this)
        // Without attrs none of the setters run, so the views keep whatever styling the layout
        // declares.
        attrs?.let {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.OneWeekCalendarView)
            val weekDayTitleColor = attr.getColor(R.styleable.OneWeekCalendarView_weekDayTitleColor,Color.BLACK)
            weekDayColor = attr.getColor(R.styleable.OneWeekCalendarView_weekDayColor,Color.BLACK)
            todayColor = attr.getColor(R.styleable.OneWeekCalendarView_todayColor,weekDayColor)
            val weekDayTextSize = attr.getDimensionPixelSize(R.styleable.OneWeekCalendarView_weekDayTextSize,context.getDimensionPixelSize2(R.dimen.pipi_dp_11))
            val weekDayTitleTextSize = attr.getDimensionPixelSize(R.styleable.OneWeekCalendarView_weekDayTitleSize,context.getDimensionPixelSize2(R.dimen.pipi_dp_12))
            val arrowSrc = attr.getResourceId(R.styleable.OneWeekCalendarView_arrowOneWeek,R.mipmap.bg_super_widget_marquee_46_1_arrow)
            val todayArrowWidth = attr.getDimensionPixelSize(R.styleable.OneWeekCalendarView_todayArrowWidth,context.getDimensionPixelSize2(R.dimen.pipi_dp_30))
            val todayArrowHeight = attr.getDimensionPixelSize(R.styleable.OneWeekCalendarView_todayArrowHeight,context.getDimensionPixelSize2(R.dimen.pipi_dp_22))
            // Sizes the arrow from the attributes, or from the 30 dp and 22 dp dimension resources
            // by default, before refreshCalendar positions it.
            findViewById<ImageView>(R.id.ivArrow).let {
                val layoutParams = findViewById<ImageView>(R.id.ivArrow).layoutParams
                layoutParams.width = todayArrowWidth
                layoutParams.height = todayArrowHeight
                it.layoutParams = layoutParams
            }
            setWeekDayTextColor(weekDayColor)
            setWeekDayTitleTextColor(weekDayTitleColor)
            setWeekDayTextSize(weekDayTextSize)
            setWeekDayTitleTextSize(weekDayTitleTextSize)
            setArrow(arrowSrc)
            // Recycled only after every attribute has been read, since a TypedArray must not be
            // read after recycle.
            attr.recycle()
        }
        // Runs whether or not attrs exist, so the view shows the current week as soon as it is
        // built.
        refreshCalendar()
    }

    fun setArrow(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.ivArrow).setImageResource(resId)
    }

    fun setWeekDayTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tvMonday).setTextColor(color)
        findViewById<TextView>(R.id.tvTuesday).setTextColor(color)
        findViewById<TextView>(R.id.tvWednesday).setTextColor(color)
        findViewById<TextView>(R.id.tvThursday).setTextColor(color)
        findViewById<TextView>(R.id.tvFirday).setTextColor(color)
        findViewById<TextView>(R.id.tvSaturday).setTextColor(color)
        findViewById<TextView>(R.id.tvSunday).setTextColor(color)
    }

    fun setWeekDayTextSize(@Px size: Int) {
        // The size is applied as raw pixels, so callers pass px values rather than sp.
        findViewById<TextView>(R.id.tvMonday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvTuesday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvWednesday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvThursday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvFirday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvSaturday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        findViewById<TextView>(R.id.tvSunday).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
    }

    fun setWeekDayTitleTextColor(@ColorInt color: Int) {
      repeat(7){
          // Title views have no fixed id here; each is resolved at runtime by name with suffixes 1
          // through 7 in the app package, so the layout must keep ids with exactly those names.
          val id = context.resources.getIdentifier(StringDecoder.decode("WURnVFJdfFJM")+(it+1), StringDecoder.decode("RFY=") , context.packageName)
          findViewById<TextView>(id).setTextColor(color)
      }
    }

    fun setWeekDayTitleTextSize(@Px size: Int) {
        repeat(7){
            // Uses the same name-based lookup as setWeekDayTitleTextColor, again with a pixel
            // size.
            val id = context.resources.getIdentifier(StringDecoder.decode("WURnVFJdfFJM")+(it+1), StringDecoder.decode("RFY=") , context.packageName)
            findViewById<TextView>(id).setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
        }
    }

    fun refreshCalendar(){
        // Today is matched by day of month alone, compared as text, so on the 5th only an entry
        // whose string form is "5" is highlighted.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val weekDays = WidgetUtils.getWeekDays()
        // Resets every number to weekDayColor so that a day highlighted on an earlier refresh does
        // not stay in todayColor.
        setWeekDayTextColor(weekDayColor)
        weekDays.forEachIndexed{position, date ->
            val id = when(position){
                1-> com.valmenix.mmbz.R.id.tvMonday
                2-> com.valmenix.mmbz.R.id.tvTuesday
                3-> com.valmenix.mmbz.R.id.tvWednesday
                4-> com.valmenix.mmbz.R.id.tvThursday
                5-> com.valmenix.mmbz.R.id.tvFirday
                6-> com.valmenix.mmbz.R.id.tvSaturday
                else-> com.valmenix.mmbz.R.id.tvSunday
            }
            findViewById<TextView>(id).apply {
                text = date.toString()
                if (date.toString()==day){
                    setTextColor(todayColor)
                    // The arrow anchors to the title with suffix position+1, so position 0, the
                    // Sunday number, pairs with title 1, and position 3 pairs with title 4.
                    val indexId = context.resources.getIdentifier(StringDecoder.decode("WURnVFJdfFJM")+(position+1), StringDecoder.decode("RFY=") , context.packageName)
                    val layout = this@OneWeekCalendarView.findViewById<ConstraintLayout>(com.valmenix.mmbz.R.id.cl1)
                    // Cloning cl1 keeps its current constraints and replaces only the arrow's
                    // start, end and top, which centers the arrow horizontally on the title and
                    // places it directly below.
                    val params = ConstraintSet().apply {
                        clone(layout)
                        connect(
                            com.valmenix.mmbz.R.id.ivArrow,
                            ConstraintSet.START,
                            indexId,
                            ConstraintSet.START,
                        )
                        connect(
                            com.valmenix.mmbz.R.id.ivArrow,
                            ConstraintSet.END,
                            indexId,
                            ConstraintSet.END,
                        )
                        connect(
                            com.valmenix.mmbz.R.id.ivArrow,
                            ConstraintSet.TOP,
                            indexId,
                            ConstraintSet.BOTTOM,
                        )
                    }
                    // Applying the set to cl1 moves the arrow; if no date matches today, the arrow
                    // keeps its previous anchor.
                    params.applyTo(layout)
                }
            }
        }
    }
}
