/*
 * Shows task items through ListAdapter, diffing with TaskDiffCallback and building holders through
 * TaskViewHolderFactory for each item's viewTypeId. In isRegularItem, position != 0 is tested
 * first, so the && chain stops before getItemViewType(-1) is reached. For example, a header at 2
 * makes positions 2 and 3 non-regular.
 */
package app.tasks

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import chat.tasks.item.ListItem
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.BaseTaskViewHolder
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.TaskViewHolderFactory

class TasksAdapter(
    private val viewHolderFactory: TaskViewHolderFactory
) : ListAdapter<ListItem, BaseTaskViewHolder>(TaskDiffCallback()) {

    // False for the first item and for items that are or follow a header or archive indentation
    fun isRegularItem(position: Int) =
        position != 0 &&
        getItemViewType(position - 1) != ChatTaskViewType.SearchResultHeader.type &&
        getItemViewType(position) != ChatTaskViewType.SearchResultHeader.type &&
        getItemViewType(position - 1) != ChatTaskViewType.ActiveClosedDialoguesHeader.type &&
        getItemViewType(position) != ChatTaskViewType.ActiveClosedDialoguesHeader.type &&
        getItemViewType(position - 1) != ChatTaskViewType.ListIndentationMassArchive.type &&
        getItemViewType(position) != ChatTaskViewType.ListIndentationMassArchive.type

    override fun onBindViewHolder(holder: BaseTaskViewHolder, pos: Int) {
        holder.bind(getItem(pos), holder)
    }

    /**
     * Ids come from itemId, the same key TaskDiffCallback uses for identity.
     */
    override fun getItemId(position: Int): Long = getItem(position).itemId

    /**
     * onRecycled runs on each new holder, so the recycling routine also runs once before the first
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolderFactory.createViewHolder(parent, viewType).apply { onRecycled() }

    override fun getItemViewType(position: Int): Int = getItem(position).viewTypeId
}
