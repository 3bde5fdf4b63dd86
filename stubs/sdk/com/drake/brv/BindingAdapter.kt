/*
 * Stand-in for BRV's BindingAdapter (com.drake.brv.BindingAdapter), which no registry serves: a
 * RecyclerView adapter over a list of models. addType maps a model class to its item layout, onBind
 * runs for every bound row with the row's holder as receiver, and the holder hands out the model and
 * the row's ViewBinding (made once through the binding class's static bind(View), then cached).
 * Written in Kotlin because its callers use receiver lambdas and reified type arguments. Only the
 * members the app calls.
 */
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null

    private val rows = ArrayList<Any?>()

    /** The models shown; setting them replaces every row. */
    var models: List<Any?>
        get() = rows
        @Suppress("NotifyDataSetChanged")
        set(value) {
            rows.clear()
            rows.addAll(value)
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any?.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Appends models after the rows already shown. */
    fun addModels(models: List<Any?>) {
        val start = rows.size
        rows.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        val model = rows[position]
        // Here a model matches any registered class it is an instance of, and the first one added
        // wins; BRV's adapter looks up the model's exact class and tries the registered interface
        // types only after that.
        val type = typePool.entries.firstOrNull { it.key.isInstance(model) }
            ?: throw IllegalStateException("no addType for ${model?.javaClass?.name}")
        return type.value.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.rowModel = rows[position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var rowModel: Any? = null

        /** The row's binding, once made. */
        var viewBinding: ViewBinding? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = rowModel as M

        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
