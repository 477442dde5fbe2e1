package com.dalritro.pipi.wallpaper.desktop.pet

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The island page's pet row: one entry per island pet with its widget; a tap picks it and tells
 * the switch listener. The row opens on the pet whose widget is the page's target widget.
 */
class IslandMainPet(private val activity: Activity, private val layout: View) {
    private val pets = ArrayList<IslandPetBean>()
    private var selected = -1
    private var switchListener: ((View?, Boolean) -> Unit)? = null
    private val row: LinearLayout = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        (layout as? ViewGroup)?.addView(row)
    }

    fun getBean(): IslandPetBean? = pets.getOrNull(selected)

    fun onSwitchChanged(listener: (View?, Boolean) -> Unit) {
        switchListener = listener
    }

    fun onPetsLoaded(list: ArrayList<IslandPetBean>, targetWidgetCode: String) {
        pets.clear()
        pets.addAll(list)
        row.removeAllViews()
        pets.forEachIndexed { index, bean ->
            row.addView(TextView(activity).apply {
                text = bean.widgetInfoBean?.label ?: bean.pet.name
                setPadding(24, 12, 24, 12)
                setOnClickListener { select(index, true, it) }
            })
        }
        val target = pets.indexOfFirst { it.widgetInfoBean?.widgetCode == targetWidgetCode }
        select(if (target >= 0) target else 0, false, null)
    }

    private fun select(index: Int, byUser: Boolean, view: View?) {
        if (index !in pets.indices) return
        selected = index
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).setBackgroundColor(if (i == index) Color.parseColor("#FF7043") else Color.TRANSPARENT)
        }
        switchListener?.invoke(view, byUser)
    }

    fun clear() {
        pets.clear()
        selected = -1
        row.removeAllViews()
    }
}
