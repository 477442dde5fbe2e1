/*
 * Holds the nine texts of the 3×3 lock grid, stored as a JSON string list in SharedPreferences
 * through SPUtils. The list is read from storage once, on first access, and cached. setText
 * changes the cached list in place and writes all of it back. buildCells turns the current texts
 * and the view size into nine CellPoints with positions and a radius.
 */
package com.dalritro.pipi.wallpaper.textlock.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.CellPoint
import unnamed.StringDecoder

/**
 * 设置文字的 9 宫格，保存的key为[textListKey]
 */
object CellFactory {

    private val textListKey = StringDecoder.decode("eXdoZWh6d3B+aX5jdH9ue39rZw==")

    /**
     * Because the list is loaded lazily, later changes go through setText on this one cached
     * instance.
     */
    private val textListLazy = lazy { loadTextList() }
    val textList: List<String> get() = textListLazy.value

    private fun textAt(i: Int):String{
        // If the stored list has fewer than nine entries, the remaining cells get an empty string.
        return if (i < textList.size) textList[i] else ""
    }
    private fun saveTextList() {
        val jsonList = GsonUtils.toJson(textList)
        SPUtils.getInstance().put(textListKey, jsonList)
    }

    private fun loadTextList():List<String> {
        val ss = SPUtils.getInstance().getString(textListKey)
        return try {
            // A missing or empty stored value, or a JSON parse that throws, gives the default
            // nine-entry list.
            if (TextUtils.isEmpty(ss)) {
                listOf(StringDecoder.decode("yKaf"),
                    StringDecoder.decode("yrGd"),
                    StringDecoder.decode("yrqB"),
                    StringDecoder.decode("yL2f"),
                    StringDecoder.decode("y7iF"),
                    StringDecoder.decode("yICx"),
                    StringDecoder.decode("y664"),
                    StringDecoder.decode("y46b"),
                    StringDecoder.decode("xKeP")
                )
            } else {
                GsonUtils.fromJson<List<String>>(ss, GsonUtils.getListType(String::class.java))
            }

        } catch (e:Exception){
            listOf(StringDecoder.decode("yKaf"),
                StringDecoder.decode("yrGd"),
                StringDecoder.decode("yrqB"),
                StringDecoder.decode("yL2f"),
                StringDecoder.decode("y7iF"),
                StringDecoder.decode("yICx"),
                StringDecoder.decode("y664"),
                StringDecoder.decode("y46b"),
                StringDecoder.decode("xKeP")
            )
        }
    }

    fun setText(i:Int, text : String) {
        // An index at or past the list size is ignored, and nothing is saved.
        if (i < textList.size) {
            (textList as MutableList)[i] = text
            saveTextList()
        }
    }

    fun buildCells(w: Int, h: Int, paddingL: Int, paddingR: Int, paddingT: Int, paddingB: Int): List<CellPoint> {
        val temps = ArrayList<CellPoint>()
        // The usable width is split into 8 units. Column c gets centre x = paddingL + (3c+1)·wp
        // and radius wp. For example, w=800 with no padding gives wp=100, centres at 100, 400 and
        // 700, and a right edge at exactly 800.
        val wp = (w - paddingL - paddingR) / 8f
        val hp = (h - paddingT - paddingB) / 8f

        var i = 0
        while (i < 9) {
            val idx = i

            // The cells are filled row by row: idx 5 becomes column 2, row 1. The height uses the
            // same formula with hp, but the radius comes only from wp.
            temps.add(CellPoint(
                    idx,
                    idx % 3,
                    idx / 3,
                    paddingL + ((idx % 3) * 3 + 1) * wp,
                    paddingT + ((idx / 3) * 3 + 1) * hp,
                    wp,
                    text = textAt(idx)))
            i++
        }
        return temps
    }
}
