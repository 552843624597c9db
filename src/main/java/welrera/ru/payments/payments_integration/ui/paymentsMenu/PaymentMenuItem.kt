/*
 * A menu row view that inflates its layout into itself, reads its title and icon from XML once at
 * construction, and later lets callers update a drafts counter and attach a click action.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import payments.PaymentMenuItemBinding
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import resources.MoneyEditTextStyleable

class PaymentMenuItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = PaymentMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String = ""
    private var iconResId: Int = 0

    init {
        // Missing attributes fall back to an empty title and icon id 0; recycle() frees the
        // TypedArray, so every value is read before it.
        context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.BottomSheetMenuItem, 0, 0).apply {
            text = getString(MoneyEditTextStyleable.textAttr).orEmpty()
            iconResId = getResourceId(MoneyEditTextStyleable.iconAttr, 0)
            recycle()
        }

        binding.icon.setImageResource(iconResId)
        binding.title.text = text
    }

    fun bindCounter(draftsCounterModel: DraftsCounterModel) {
        with(binding) {
            counter.text = draftsCounterModel.elementsCountText
            counter.visibility = draftsCounterModel.counterVisible.visibleOr()
        }
    }

    fun setOnActionClickListener(actionClickListener: (PaymentMenuItem) -> Unit) {
        // The item is shown only once a listener is attached, and the callback receives this view,
        // so one handler can serve several items.
        show()
        setDebouncedClickListener {
            actionClickListener(this)
        }
    }
}
