// Stand-in for the BRV list library (not served here): a RecyclerView adapter whose item types are
// registered by model class, with bind and click blocks and the model list as its data.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    lateinit var context: Context
    var rv: RecyclerView? = null
    val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList -> value
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    /** The model list as a mutable list, for adding and removing in place. */
    @Suppress("UNCHECKED_CAST")
    val mutable: ArrayList<Any?>
        get() = (models as? ArrayList<Any?>) ?: ArrayList<Any?>().also { models = it }

    inline fun <reified M> addType(layout: Int) {
        typePool[(M::class as kotlin.reflect.KClass<*>).javaObjectType] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    @JvmOverloads
    fun addModels(list: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (list.isNullOrEmpty()) return
        val target = mutable
        val at = if (index < 0 || index > target.size) target.size else index
        target.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return models!![position] as M
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: error("null model at $position")
        val layout = typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
        return layout ?: throw NoSuchElementException("no type added for ${model.javaClass.name}")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        if (!this::context.isInitialized) context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = this@BindingAdapter.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        private var model: Any? = null
        var viewBinding: ViewBinding? = null
        val modelPosition: Int get() = layoutPosition

        init {
            for ((id, block) in clickListeners) {
                val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id)
                view?.setOnClickListener { block(this, id) }
            }
        }

        internal fun bind(m: Any?) {
            model = m
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = model as? M

        /** The item's view binding, made once by the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B = bindingOf(B::class.java)

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> bindingOf(type: Class<B>): B {
            val current = viewBinding
            if (current != null && type.isInstance(current)) return current as B
            return (type.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
