/*
 * Adapts DiffUtil's position-based callback to two item lists. Sizes come from the lists, and each
 * position pair is looked up and handed to the subclass's item and content comparisons.
 */
package welrera.ru.baseRecyclerView

import androidx.recyclerview.widget.DiffUtil

/**
 * Базовый класс для колбека DiffUtil.
 * @param oldList Старый список.
 * @param newList Новый список.
 */
abstract class ListDiffCallback<T>(
        private val oldList: List<T>,
        private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            areContentsSameImpl(oldList[oldItemPosition], newList[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            areItemsSameImpl(oldList[oldItemPosition], newList[newItemPosition])

    protected abstract fun areContentsSameImpl(oldItem: T, newItem: T): Boolean

    protected abstract fun areItemsSameImpl(oldItem: T, newItem: T): Boolean
}
