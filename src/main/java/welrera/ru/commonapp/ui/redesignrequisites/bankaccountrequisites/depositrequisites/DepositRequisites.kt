/*
 * Bottom sheet that shows a single deposit account. newInstance stores the account id in the
 * arguments, and createPresenter reads it back to build DepositRequisitesPresenter. The presenter
 * then pushes the loaded BankAccount2 through showBankAccount into the inflated depositAccount
 * view.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.DepositAccountBinding
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.ui.sheet.BottomSheetMvpFragment

class DepositRequisites : BottomSheetMvpFragment(), DepositRequisitesView {

    @InjectPresenter
    lateinit var presenter: DepositRequisitesPresenter

    /**
     * Holds the inflated layout only while the view exists. It is set in onCreateView and cleared
     * in onDestroyView, so the sheet does not keep the old view hierarchy after teardown.
     */
    private var binding: DepositAccountBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val requireBinding: DepositAccountBinding
        get() = binding!!

    /**
     * Moxy calls this to build the presenter. If the sheet was created without newInstance,
     * arguments is null, the presenter gets a null id and nothing is loaded.
     */
    @ProvidePresenter
    fun createPresenter() = DepositRequisitesPresenter(arguments?.getString(BANK_ACCOUNT_ID))

    /**
     * Opens the sheet fully expanded instead of at its collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createDialog(savedInstanceState, BottomSheetBehavior.STATE_EXPANDED)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DepositAccountBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    /**
     * Goes through requireBinding, so it would throw if it ran outside the onCreateView to
     * onDestroyView window.
     */
    override fun showBankAccount(bankAccount: BankAccount2) {
        requireBinding.depositAccount.setAccount(bankAccount)
    }

    companion object {

        private const val BANK_ACCOUNT_ID = "bankAccountId"

        /**
         * The id must go through arguments, because createPresenter reads it from there under the
         * same key.
         */
        fun newInstance(bankAccountId: String) = DepositRequisites().apply {
            arguments = Bundle().apply {
                putString(BANK_ACCOUNT_ID, bankAccountId)
            }
        }
    }
}
