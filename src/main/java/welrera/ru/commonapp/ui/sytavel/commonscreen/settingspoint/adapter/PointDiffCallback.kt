/*
 * Diffs Identifiable items: equal ids mark the same item, and equals decides whether its contents
 * changed. Every change reports one shared, non-null payload.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class PointDiffCallback <T : Identifiable> : DiffUtil.ItemCallback<T>() {

    private val payload = Any()

    override fun areItemsTheSame(oldItem: T, newItem: T) =
        oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any = payload
}
