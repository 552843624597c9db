/*
 * Renders a counterparty row in the transaction card: the name, an optional tap that opens the
 * contact card, and a visibility rule. bind casts its context to AppCompatActivity to find the nav
 * host, so the view must be inflated with an activity of that type. A non-blank counterparty id
 * enables a debounced click. The click navigates to the contact card and then closes the enclosing
 * sheet when one is passed in.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.contact.InfoContactParams
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.binding.LinearTextBinding
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import welrera.ru.commonapp.utils.setDebouncedClickListener
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import visibility.toVisibility

/**
 * Блок контрагента транзакции в карточке: имя, переход к карточке контрагента и условное обновление видимости.
 */
class TransactionCounterpartyView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = LinearTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(counterparty: CounterpartyViewModel, bankCode: String?, parentFragment: Fragment? = null, navigationManager: NavigationManager) {
        // The controller found here is used only to decide whether to clear drawables; navigation
        // later gets its own controller through NavigationHelper.
        val navController = findHostNavController()
        if (navController == null) {
            // With no nav host fragment, all four compound drawables on the label are removed.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.label.text = counterparty.name

        // A null, empty or whitespace-only id leaves no click listener and clears the label's
        // relative drawables, so the row shows no affordance.
        if (!counterparty.id.isNullOrBlank()) {
            setDebouncedClickListener {
                openCounterpartyCard(counterparty, bankCode, parentFragment, navigationManager)
            }
        } else {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.label, 0, 0, 0, 0)
        }
        // The block is hidden if the name is empty, if visibilityFromStatus is false, or if paymentName
        // equals the hiddenPaymentName string resource.
        visibility = (counterparty.name.isNotEmpty() &&
            counterparty.visibilityFromStatus &&
            counterparty.paymentName != context.getString(ResourceIds2.hiddenPaymentName)
        ).toVisibility()
    }

    private fun findHostNavController(): NavController? {
        // If the context is not an AppCompatActivity, this cast throws a ClassCastException.
        val hostFragment = (context as AppCompatActivity)
            .supportFragmentManager
            .findFragmentById(ResourceIds.navHostFragment)
        // This returns null when the activity has no fragment under navHostFragment.
        return hostFragment?.findNavController()
    }

    private fun openCounterpartyCard(
        counterparty: CounterpartyViewModel,
        bankCode: String?,
        fragment: Fragment?,
        navigationManager: NavigationManager
    ) {
        // The contact card receives the counterparty id together with the bankCode passed to bind,
        // which may be null.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.getNavController(context),
                ResourceIds.actionContactCard,
                CardContactFragment.createArguments(InfoContactParams(counterparty.id, bankCode))
            )
        )
        (fragment as? TransactionDetailSheet)?.close()
    }
}
