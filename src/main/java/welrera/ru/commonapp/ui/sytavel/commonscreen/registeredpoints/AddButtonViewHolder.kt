/*
 * View holder for the add-button cell: it ignores the bound item and routes root-view clicks to
 * the supplied callback.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import databinding.AddButtonBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.EvmeRenItem

internal class AddButtonViewHolder(
    private val binding: AddButtonBinding,
    private val onClick: () -> Unit,
) : PointViewHolder(binding.root) {

    override fun bind(item: EvmeRenItem) {
        binding.root.setOnClickListener {
            onClick()
        }
    }
}
