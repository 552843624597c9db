package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.binding.RequisitesBinding
import app.ui.binding.RequisitesBindingAlt
import app.ui.sheet.BottomSheetMvpFragment
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

open class BankRequisites : BottomSheetMvpFragment(), BankRequisitesView {

    private var binding: RequisitesBinding? = null
    private var bindingAlt: RequisitesBindingAlt? = null
    @InjectPresenter
    lateinit var presenter: BankRequisitesPresenter

    private fun getBinding(): RequisitesBinding {
        return binding!!
    }

    fun getBindingAlt(): RequisitesBindingAlt {
        return bindingAlt!!
    }

    @ProvidePresenter
    fun createPresenter(): BankRequisitesPresenter {
        val bankAccountUri = arguments?.getString(BankRequisites.bankAccountUri)
        return BankRequisitesPresenter(bankAccountUri)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState, 3)
    }

    // Subclasses return another mode to inflate the alternative layout
    open val displayMode: Int
        get() = ResIdsPrimary.defaultDisplayMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(inflater, container)
    }

    private fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root: View
        if (displayMode == ResIdsPrimary.defaultDisplayMode) {
            binding = RequisitesBinding.inflate(inflater, container, false)
            root = getBinding().getRoot()
        } else {
            bindingAlt = RequisitesBindingAlt.inflate(inflater, container, false)
            root = getBindingAlt().getRoot()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareButton = view.findViewById<Button?>(ResourceIds.shareButton)
        if (shareButton != null) shareButton.setOnClickListener(View.OnClickListener { v: View? -> presenter.trackAndShowInfo() })
    }

    override fun onDestroyView() {
        binding = null
        bindingAlt = null
        super.onDestroyView()
    }

    override fun initForeignView(bankAccount: BankAccount2, selected: BankAccount2?) {
    }

    override fun initDefaultView(bankAccount: BankAccount2) {
        getBinding().accountView.bind(bankAccount)
    }

    protected fun buildShareText(bankAccountInfo: BankAccount2): String {
        if (bankAccountInfo.isRurAccount) {
            var resultString = bankAccountInfo.getNativeAccount().bankName
                .toString() + "\n" + "ИНН: " + bankAccountInfo.getNativeAccount().companyInn + "\n" + "КПП: " + bankAccountInfo.getNativeAccount()
                .companyKpp + "\n"
            resultString += String.format(
                resources.getString(ResourceIds2.rurRequisitesShareTemplate),
                bankAccountInfo.number,
                bankAccountInfo.getNativeAccount().bankBic,
                bankAccountInfo.getNativeAccount().bankCorrespondentAccount,
                bankAccountInfo.number + " (" + bankAccountInfo.accountName + ")"
            )
            return resultString
        } else {
            var resultString = String.format(
                resources.getString(ResourceIds2.currencyRequisitesShareTemplate),
                bankAccountInfo.getForeignAccount().beneficiaryBankName,
                bankAccountInfo.getForeignAccount().beneficiaryBankSwift,
                bankAccountInfo.number + " (" + bankAccountInfo.currency + ")",
                bankAccountInfo.getForeignAccount().iban,
                bankAccountInfo.getForeignAccount().bankAddress,
                bankAccountInfo.getForeignAccount().country,
                bankAccountInfo.getForeignAccount().corrBankAccount
            )
            return resultString
        }
    }

    override fun shareRequisites(bankAccountInfo: BankAccount2) {
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, buildShareText(bankAccountInfo))
        intent.setType("text/plain")
        startActivity(Intent.createChooser(intent, resources.getText(ResourceIds2.shareRequisitesTitle)))
    }

    companion object {
        private const val bankAccountUri: String = "bankAccountUri"

        fun newInstance(uri: String): BankRequisites {
            val fragment = BankRequisites()
            fragment.setArguments(createArguments(uri))
            return fragment
        }

        fun createArguments(uri: String): Bundle {
            val arguments = Bundle()
            arguments.putString(BankRequisites.bankAccountUri, uri)
            return arguments
        }
    }
}
