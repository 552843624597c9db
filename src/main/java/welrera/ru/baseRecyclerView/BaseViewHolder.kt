package welrera.ru.baseRecyclerView

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовый ViewHolder.
 */
abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Defaults to a no-op so a holder that was never bound can still invoke it. The adapter
     * replaces it on every bind.
     */
    open var callback: () -> Unit = {}

    /**
     * Биндинг данных к ViewHolder'у.
     * @param element является объектом, который должен отображаться в ViewHolder.
     */
    abstract fun bind(element: T)

}
