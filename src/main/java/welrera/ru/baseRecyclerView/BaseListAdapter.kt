package welrera.ru.baseRecyclerView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Адаптер для recycler view принимающий произвольный список T,
 * каждый элемент которого впоследствии будет отображен согласно
 * реализации ViewHolder.
 * */
abstract class BaseListAdapter<T, VH : BaseViewHolder<in T>>(
    val onClickListener: ((T) -> Unit)? = null
) : RecyclerView.Adapter<VH>() {

    /**
     * Список моделей представления.
     */
    protected var items: List<T> = emptyList()
        private set

    /**
     * Колбек при нажатии для каждого элемента.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val elem = items[position]

        holder.bind(elem)
        // Each bind replaces the holder's callback, so a click always reports the element last
        // bound to that holder.
        holder.callback = {
            onClickListener?.invoke(elem)
        }
    }

    /**
     * Обновить список.
     */
    open fun submitList(content: List<T>) {
        // The diff is computed against the old list before it is replaced. Updates are dispatched
        // only after items holds the new list, so getItemCount already reports the new size when
        // RecyclerView asks.
        val diffResult = DiffUtil.calculateDiff(createDiffCallback(items, content))
        items = content
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Создать калбек для DiffUtil.
     */
    protected abstract fun createDiffCallback(oldList: List<T>, newList: List<T>): DiffUtil.Callback

    override fun getItemCount(): Int = items.size
}
