/*
 * Base view holder for the points list; subclasses render an item in bind, so the adapter treats
 * them alike.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welrera.ru.commonapp.ui.sytavel.commonscreen.EvmeRenItem

abstract class PointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: EvmeRenItem)
}
