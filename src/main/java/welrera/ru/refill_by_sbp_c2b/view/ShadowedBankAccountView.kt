/*
 * A card that shows a bank name, an account number and a balance in the three text views of an
 * inflated layout. Each property starts with the text the layout holds when inflated, and setting
 * it stores the value and writes it to its text view.
 */
package welrera.ru.refill_by_sbp_c2b.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.viewbinding.TripleTextItemBinding
import resources.LayoutIds

class ShadowedBankAccountView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the call returns this card and the binding finds its
     * child views inside it.
     */
    private val binding = LayoutInflater.from(context).inflate(LayoutIds.shadowedBankAccountView, this, true)
            .let(TripleTextItemBinding::bind)

    /**
     * The text views are not in property order: bank name uses the second, account number the
     * third and balance the first.
     */
    var bankName: CharSequence = binding.secondText.text
        set(value) {
            field = value
            binding.secondText.text = value
        }
    var accountNumber: CharSequence = binding.thirdText.text
        set(value) {
            field = value
            binding.thirdText.text = value
        }

    var balance: CharSequence = binding.firstText.text
        set(value) {
            field = value
            binding.firstText.text = value
        }


}
