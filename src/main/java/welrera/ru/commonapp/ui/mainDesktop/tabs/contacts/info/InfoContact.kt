/*
 * Shows one obdator's details in a bottom sheet that opens fully expanded, and lets the user share
 * them, open the editor, send mail, dial, or pick a bank account. newInstance stores the obdator
 * in the arguments, onCreate reads it back, and onCreateView passes it to the presenter before
 * loadData. The presenter then pushes values through the show and set callbacks into the bound
 * widgets. Taps on the rows and the primary button lead to the editor, while the bank account row
 * goes through the presenter, which may open the picker. The binding exists only between
 * onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bankaccount.picker.BankAccountClickListener
import bankaccount.picker.BankAccountPickerDialog
import bankaccount.picker.BankAccountViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import company.ObdatorDetails
import contacts.ContactsView
import app.ui.binding.ContactsInfoBinding
import app.dialogs.ModalDialog
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactFragment
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.presenter.InfoContactPresenter
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.StringUtils
import moxy.presenter.InjectPresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.phone.PhoneFormatter
import resources.R
import app.ui.sheet.BottomSheetMvpFragment

/**
 * Bottom sheet for one obdator. The presenter fills each field through the ContactsView
 * callbacks, and the bank account picker reports back through BankAccountClickListener.
 */
class InfoContact : BottomSheetMvpFragment(), ContactsView, BankAccountClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every callback reads it through binding,
     * whose !! throws if the view is gone.
     */
    private var _binding: ContactsInfoBinding? = null
    /**
     * Used only by openEditor; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Stays null when the arguments carry no obdator, and is passed on unchanged to the presenter
     * and to the editor's arguments.
     */
    private var obdator: ObdatorDetails? = null

    /**
     * Created and assigned by Moxy through InfoContact$$PresentersBinder.
     */
    @InjectPresenter
    lateinit var infoContactPresenter: InfoContactPresenter

    private val binding: ContactsInfoBinding
        get() = _binding!!

    private fun openEditor() {
        // Hands the same obdator to the editor, then closes this sheet.
        navigationManager.navigate(NavigationCommand(NavigationHelper.from(this), R.id.action_edit_contact, EditContactFragment.createArguments(obdator)))
        dismiss()
    }

    private fun shareDetails() {
        // ACTION_SEND with a text/plain type lets the system offer any app that accepts shared
        // text; the text itself comes from the presenter.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, infoContactPresenter.getShareText())
            type = "text/plain"
        }

        startActivity(shareIntent)
    }

    override fun showContact(contact: String) {
        binding.infoSecond.setValue(contact)
    }

    /**
     * Called from onCancel, which runs when the sheet is cancelled (for example by back or an
     * outside tap) but not on a plain dismiss().
     */
    private var cancelListener: DialogInterface.OnCancelListener? = null

    fun setCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    override fun showSwift(swiftCode: String) {
        binding.bankAccount.setBic(swiftCode)
    }

    /**
     * One flag shows or hides the divider and the account view together.
     */
    override fun showBankDetails(bankName: String, bankAccount: String, visible: Boolean) {
        binding.run {
            divider.visibility = visible.visibleOr()
            this.bankAccount.visibility = visible.visibleOr()
            this.bankAccount.setAccountNumber(bankName)
            this.bankAccount.setBankName(bankAccount)
        }
    }

    /**
     * Called by the picker dialog; the chosen item goes straight to the presenter, which decides
     * what to show next.
     */
    override fun onBankAccountClicked(item: BankAccountViewModel) {
        infoContactPresenter.onBankAccountSelected(item)
    }

    override fun showInn(inn: String) {
        binding.requisiteFirst.setValue(inn)
    }

    override fun showKpp(kpp: String) {
        binding.requisiteSecond.setValue(kpp)
    }

    override fun showAddress(address: String) {
        binding.infoFirst.setValue(address)
    }

    override fun setKppVisible(visible: Boolean) {
        binding.requisiteSecond.visibility = visible.visibleOr()
    }

    /**
     * The mail handler is attached only for a non-empty address and replaces the row's earlier
     * click listener; an empty address keeps whatever listener was set before.
     */
    override fun showMail(mail: String) {
        binding.infoThird.setValue(mail)
        if (StringUtils.isNotEmpty(mail))
            binding.infoThird.setClickListener {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$mail")
                // resolveActivity checks that some app handles mailto: links; when none does, a
                // modal explains this instead of starting anything.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    ModalDialog.Builder(requireContext())
                            .setHeaderRes(R.string.mail_title)
                            .setMainTextRes(R.string.mail_message)
                            .setSecondaryButtonRes(R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                            })
                            .build()
                            .show()
                }
            }
    }

    /**
     * The number shown and dialled is the formatted one, while the emptiness check looks at the
     * raw input.
     */
    override fun showPhone(phone: String) {
        val formatted = PhoneFormatter.formatPhone(phone)
        binding.infoFourth.setValue(formatted)
        if (StringUtils.isNotEmpty(phone))
            binding.infoFourth.setClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + formatted)
                startActivity(intent)
            }
    }

    override fun setBankFieldsVisible(visible: Boolean) {
        binding.footerLayout.visibility = visible.visibleOr()
    }

    /**
     * The tag matches the one onCreate looks up, so a picker restored after recreation gets this
     * fragment back as its listener.
     */
    override fun showBankAccountPicker(items: List<BankAccountViewModel>) {
        val dialog = BankAccountPickerDialog.newInstance(items, this)
        val tag = "BankAccountPicker"
        dialog.show(requireFragmentManager(), tag)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        obdator = arguments?.let {
            // The typed getSerializable exists from API 33. Older versions cast instead, and
            // missing arguments, a missing key or another type all leave obdator null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("obdator", ObdatorDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("obdator") as? ObdatorDetails
            }
        }

        // Must equal the tag used in showBankAccountPicker.
        val tag = "BankAccountPicker"

        // Re-attach this fragment as listener of a picker restored after recreation
        (requireFragmentManager().findFragmentByTag(tag) as BankAccountPickerDialog?)?.listener = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSheetDialog(savedInstanceState, BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ContactsInfoBinding.inflate(inflater, container, false)
        // Runs on every view creation, so dependencies are injected again whenever the view is
        // rebuilt.
        WelreraApplication.component().inject(this)

        // obdator is read in onCreate, which runs before this, and must be set before loadData.
        infoContactPresenter.apply {
            setObdator(obdator)
            loadData()
        }

        // Every requisite and info row, plus the primary button, opens the editor; the bank
        // account row asks the presenter instead. A later showMail or showPhone with a non-empty
        // value replaces the listener on infoThird or infoFourth.
        binding.run {
            bankAccount.setOnClickListener {
                infoContactPresenter.onRequisiteClick()
            }

            secondaryButton.setOnClickListener {
                shareDetails()
            }

            primaryButton.setOnClickListener {
                openEditor()
            }

            requisiteFirst.setOnClickListener { openEditor() }
            requisiteSecond.setOnClickListener { openEditor() }
            requisiteThird.setOnClickListener { openEditor() }
            infoFirst.setOnClickListener { openEditor() }
            infoSecond.setOnClickListener { openEditor() }
            infoThird.setOnClickListener { openEditor() }
            infoFourth.setOnClickListener { openEditor() }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding stops the destroyed view tree from being held; a view callback
        // arriving after this would throw in binding.
        _binding = null
    }

    /**
     * Only hides or shows the icon; taps on the row still reach onRequisiteClick.
     */
    override fun setBankAccountEnabled(enabled: Boolean) {
        binding.bankAccount.iconVisible = enabled
    }

    override fun showFullName(fullName: String) {
        binding.statusText.text = fullName
    }

    /**
     * isIp picks the OGRNIP label over the OGRN one. The format has to be set before setValue,
     * because setValue formats with whatever format is current.
     */
    override fun showOgrn(ogrn: String, isIp: Boolean) {
        binding.requisiteThird.setFormatRes(if (isIp) R.string.contacts_edit_requisite_ogrnip else R.string.contacts_edit_requisite_ogrn)
        binding.requisiteThird.setValue(ogrn)
    }

    companion object {
        /**
         * Passing the obdator through arguments rather than a constructor lets it survive fragment
         * recreation.
         */
        fun newInstance(obdator: ObdatorDetails?) = InfoContact().also {
            // The key must match the one read in onCreate; a null obdator is stored as null.
            it.arguments = Bundle().also {
                it.putSerializable("obdator", obdator)
            }
        }
    }
}
