package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import unnamed.ItemViewInflater

abstract class BaseItemProvider<T> {

    lateinit var context: Context

    /**
     * Weak reference to the owning adapter.
     */
    private var 转想玩畅想: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Attaches the owning adapter.
     */
    fun 畅畅转想转玩想玩(adapter: BaseProviderMultiAdapter<T>) {
        转想玩畅想 = WeakReference(adapter)
    }

    /**
     * The owning adapter, or null when none is attached or it was collected.
     */
    open fun 转畅转畅玩玩玩想畅(): BaseProviderMultiAdapter<T>? = 转想玩畅想?.get()

    abstract fun 玩玩玩畅转想想想转玩(): Int

    /**
     * Binds [item] to [helper].
     */
    abstract fun 玩畅畅想畅转畅畅想转(helper: BaseViewHolder, item: T)

    /**
     * Layout resource inflated for the item view.
     */
    @LayoutRes
    abstract fun 转转转畅转想畅转畅想(): Int

    /**
     * Binds [item] to [helper] with [payloads]; does nothing by default.
     */
    open fun 想畅畅畅转(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Hook for [holder]; does nothing by default.
     */
    open fun 畅畅玩想想畅玩转(holder: BaseViewHolder) {}

    /**
     * Hook for [holder]; does nothing by default.
     */
    open fun 转转玩畅(holder: BaseViewHolder) {}

    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    /**
     * Ids added through [想想想想畅转转玩玩转].
     */
    fun 想玩畅玩想想玩玩畅玩(): ArrayList<Int> = clickViewIds

    /**
     * Adds [ids] to the click view ids.
     */
    fun 想想想想畅转转玩玩转(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    /**
     * Ids added through [转想玩畅想].
     */
    fun 畅转转想转畅想玩想畅(): ArrayList<Int> = longClickViewIds

    /**
     * Adds [ids] to the long click view ids.
     */
    fun 转想玩畅想(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    /**
     * Handler for [view] of [helper] at [position]; does nothing by default.
     */
    open fun 玩想想想玩玩想想(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Handler for [view] of [helper] at [position]; returns false by default.
     */
    open fun 转玩玩玩转想玩畅玩畅(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Handler for [view] of [helper] at [position]; does nothing by default.
     */
    open fun 转畅玩转转转转(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Handler for [view] of [helper] at [position]; returns false by default.
     */
    open fun 转畅转玩玩转想(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Creates a view holder whose item view is inflated from [转转转畅转想畅转畅想] into [parent].
     *
     * @param parent   parent view
     * @param viewType the item view type
     * @return A new BaseViewHolder is created to represent an item view.
     */
    open fun 玩想转玩转畅玩(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ItemViewInflater.inflate(parent, 转转转畅转想畅转畅想()))

    /**
     * Called after a view holder was created; does nothing by default.
     *
     * @param viewHolder the new view holder that be created.
     * @param viewType   the item view type
     */
    open fun 想想想想畅想(viewHolder: BaseViewHolder, viewType: Int) {}
}
