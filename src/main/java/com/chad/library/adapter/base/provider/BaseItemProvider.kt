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
    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Attaches the owning adapter.
     */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    /**
     * The owning adapter, or null when none is attached or it was collected.
     */
    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    abstract fun getItemViewType(): Int

    /**
     * Binds [item] to [helper].
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * Layout resource inflated for the item view.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Binds [item] to [helper] with [payloads]; does nothing by default.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Hook for [holder]; does nothing by default.
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * Hook for [holder]; does nothing by default.
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    /**
     * Ids added through [addChildClickViewIds].
     */
    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    /**
     * Adds [ids] to the click view ids.
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    /**
     * Ids added through [addChildLongClickViewIds].
     */
    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    /**
     * Adds [ids] to the long click view ids.
     */
    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    /**
     * Handler for [view] of [helper] at [position]; does nothing by default.
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Handler for [view] of [helper] at [position]; returns false by default.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Handler for [view] of [helper] at [position]; does nothing by default.
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Handler for [view] of [helper] at [position]; returns false by default.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Creates a view holder whose item view is inflated from [getLayoutId] into [parent].
     *
     * @param parent   parent view
     * @param viewType the item view type
     * @return A new BaseViewHolder is created to represent an item view.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ItemViewInflater.inflate(parent, getLayoutId()))

    /**
     * Called after a view holder was created; does nothing by default.
     *
     * @param viewHolder the new view holder that be created.
     * @param viewType   the item view type
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}
}
