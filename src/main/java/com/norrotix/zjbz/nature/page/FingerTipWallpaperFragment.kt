package com.norrotix.zjbz.nature.page

import android.view.View
import androidx.fragment.app.Fragment

class FingerTipWallpaperFragment : Fragment() {

    var viewCache: MutableMap<Int, View>  = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
