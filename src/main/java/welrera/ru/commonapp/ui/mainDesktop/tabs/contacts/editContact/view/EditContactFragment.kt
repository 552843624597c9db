/*
 * Shows an editable contact form for one obdator passed in the arguments, fills and reads its text
 * fields for EditContactView and ContactCardData, and forwards user actions to
 * EditContactPresenter. The obdator is read in onCreate and handed to the presenter. The form
 * binding exists only between onCreateView and onDestroyView, and any getBinding call outside that
 * window throws. Bank accounts appear as one BankAccountView per bank inside
 * bankAccountsContainer, matched to the bank list by position: setBanks fills the views, getItems
 * reads them back, and edits or picker taps report that position to the presenter. The submit and
 * cancel buttons each pass a different validator group before calling the presenter.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.ui.binding.FormBinding3
import company.Bank
import company.ObdatorDetails
import customView.BankAccountView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.phone.PhoneFormatter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.ContactCardData
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter.EditContactPresenter
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.BankAccountValidator2
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import app.resources.ResourceIds
import resources.ResourceStrings

class EditContactFragment :
    BaseFragment(),
    EditContactView,
    ContactCardData {

    /**
     * Set once in onCreate from the arguments and may stay null; addBankAccountView and
     * validateBankAccount read it with !!.
     */
    private var obdator: ObdatorDetails? = null

    /**
     * Requires obdator to be non-null, or this throws; a null isForeign counts as domestic. Each
     * listener captures accountIndex, so a view's position in the container must match its bank's
     * index in the list.
     */
    private fun addBankAccountView(bank: Bank, accountIndex: Int) {
        val view = BankAccountView(
            context,
            null,
            obdator!!.isForeign == true,
            BundleResultListener { bundle ->
                onAccountPickerResult(accountIndex, bundle)
            },
            BankAccountChangeListener { newBankAccount ->
                onBankAccountEdited(accountIndex, newBankAccount)
            }
        )
        view.bind(bank)
        view.setValidator { text ->
            validateBankAccount(text)
        }
        // Appended at the end, so the new view's child index equals accountIndex because setBanks
        // adds banks in order with no gaps.
        getBinding().bankAccountsContainer.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Non-null only between onCreateView and onDestroyView; always read through getBinding, which
     * throws while it is null.
     */
    private var binding: FormBinding3? = null

    /**
     * Called from a view's picker listener: it first tells the presenter which account is being
     * picked, then opens the chooser with the view's bundle. The chosen bank comes back through
     * registerChooserResultListener.
     */
    private fun onAccountPickerResult(accountIndex: Int, args: Bundle) {
        mEditContactPresenter.selectBankAccount(accountIndex)
        navigateWithArguments(args)
    }

    private fun onBankAccountEdited(index: Int, newBankAccount: String) {
        mEditContactPresenter.updateBankAccountNumber(newBankAccount, index)
    }

    // Checks that the entered account type matches the obdator type (a 12-digit INN means ИП)
    private fun validateBankAccount(text: String): String? {
        // With no banks on the obdator, any account text passes.
        if (obdator!!.banks!!.isNotEmpty()) {
            // Only the first bank's account is compared with the entered text.
            val acc = obdator!!.banks!![0]

            // Example: the text is a personal account, the field read by getDescription (filled by
            // setInn) holds 12 characters, and the first bank's accountRS is not personal, so the
            // ИП message is returned. If accountRS is personal, this check passes.
            if (BankAccountValidator2.isPersonalAccount(text) && getDescription().length == 12 && !BankAccountValidator2.isPersonalAccount(acc.accountRS)) {
                return "Вы пытаетесь указать для ИП счёт физлица"
            }
            // providerType is compared by exact, case-sensitive equality; for any other value a
            // non-personal account passes here.
            if (obdator!!.providerType == "Individual" && !BankAccountValidator2.isPersonalAccount(text)) {
                return "Вы пытаетесь указать для физлица счёт ИП"
            }
        }
        return null
    }

    private fun getBinding(): FormBinding3 = binding!!

    /**
     * Reached from the submit button; the presenter is asked to add a bank account only when the
     * secondary validator group passes.
     */
    private fun saveContact() {
        if (getBinding().secondaryFormValidator.isValid()) {
            mEditContactPresenter.addBankAccount()
        }
    }

    /**
     * Navigates back only when the parent has a back-stack entry; the keyboard is hidden either
     * way.
     */
    private fun handleBackClick(toolbar: Toolbar, view: View) {
        if (parentFragmentManager.backStackEntryCount > 0) {
            navigationManager.navigateBack(this)
        }
        toolbar.hideKeyboard()
    }

    private fun handleSaveClick(view: View) {
        saveContact()
    }

    /**
     * Reached from the cancel button through handleContinueClick. The primary validator group must
     * pass before the presenter saves, and it receives this fragment, which implements
     * ContactCardData.
     */
    private fun onContinueClick() {
        if (getBinding().primaryFormValidator.isValid()) {
            mEditContactPresenter.saveContact(this)
        }
    }

    private fun registerChooserResultListener() {
        // Only results set under this exact key reach the presenter. The listener is tied to this
        // fragment's lifecycle and is registered in onViewCreated.
        setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY") { _, bundle ->
            mEditContactPresenter.onBankSelected(bundle)
        }
    }

    private fun navigateWithArguments(args: Bundle) {
        // Opens the chooser destination in the graph owned by this fragment and passes the bundle
        // unchanged.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.graphOwner(this),
                ResourceIds.chooserFragment,
                args
            )
        )
    }

    private fun handleContinueClick(view: View) {
        onContinueClick()
    }

    private fun validateInn(text: String): String? {
        // Callback of callbackValidator. While the field filled by setKpp is non-empty, the text
        // must have exactly 10 characters, so 12 characters gives the message. While that field is
        // empty, any text passes.
        return if (getBinding().addressField.length() != 0 && text.length != 10) {
            "ИНН должен содержать 10 цифр для юридических лиц"
        } else {
            null
        }
    }

    // KPP is required when the INN has 5 or 10 digits
    private fun validateKpp(text: String): String? {
        // Example: the field filled by setInn holds 10 characters and the text has 8, so the
        // message is returned. With 12 characters in that field, any text passes.
        return if ((getBinding().birthDateField.length() == 5 || getBinding().birthDateField.length() == 10) &&
            text.length != 9) {
            "Укажите КПП"
        } else {
            null
        }
    }

    override fun onPreCreate() {
        AppInjector.getComponent().inject(this)
    }

    override fun getSubtitle(): String {
        return getBinding().patronymicField.text.toString()
    }

    override fun setEmail(email: String) {
        getBinding().surnameField.setText(email)
    }

    override fun setAddress(address: String) {
        getBinding().innField.setText(address)
    }

    override fun setCity(city: String) {
        getBinding().phoneField.setText(city)
    }

    override fun setContactPerson(contactPerson: String) {
        getBinding().nameField.setText(contactPerson)
    }

    override fun setInn(inn: String) {
        getBinding().birthDateField.setText(inn)
    }

    override fun setKpp(kpp: String) {
        getBinding().addressField.setText(kpp)
    }

    /**
     * Disables the two fields filled by setInn and setKpp and turns off the two validators wired
     * to validateKpp and validateInn, so the locked values are no longer checked.
     */
    override fun lockInnKppView() {
        getBinding().birthDateField.isEnabled = false
        getBinding().addressField.isEnabled = false
        getBinding().secondCallbackValidator.setValidationEnabled(false)
        getBinding().callbackValidator.setValidationEnabled(false)
    }

    /**
     * Only hides the three layouts; the text their fields hold is left unchanged.
     */
    override fun renderForeigner() {
        getBinding().inputLayout6.isVisible = false
        getBinding().inputLayout7.isVisible = false
        getBinding().inputLayout8.isVisible = false
    }

    override fun setFullName(fullName: String) {
        getBinding().patronymicField.setText(fullName)
    }

    override fun setOgrn(ogrn: String) {
        getBinding().commentField.setText(ogrn)
    }

    override fun getOgrn(): String {
        return getBinding().commentField.text.toString()
    }

    override fun setShortName(shortName: String) {
        getBinding().noteField.setText(shortName)
    }

    override fun getPhone(): String {
        return PhoneFormatter.stripFirstDigit(getBinding().phone.text.toString())
    }

    override fun getName3(): String {
        return getBinding().phoneField.text.toString()
    }

    override fun getAddress(): String {
        return getBinding().innField.text.toString()
    }

    @InjectPresenter
    lateinit var mEditContactPresenter: EditContactPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getSerializable. Older levels use the deprecated call,
        // where the safe cast turns a value of another type into null.
        val syvinor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("obdator", ObdatorDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("obdator") as? ObdatorDetails
        }
        obdator = syvinor
        // The presenter may receive null here; later !! uses of obdator would then throw.
        mEditContactPresenter.setContact(obdator)
    }

    /**
     * Lateinit: any navigation call made before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: NavigationManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FormBinding3.inflate(inflater, container, false)

        setHasOptionsMenu(true)
        // Must follow the binding assignment above, because setupToolbar reads the binding through
        // getBinding.
        setupToolbar()

        binding?.run {
            // Wires the KPP and INN checks; lockInnKppView can later switch both validators off.
            secondCallbackValidator.setCallback(::validateKpp)
            callbackValidator.setCallback(::validateInn)
            PhoneFormatter.attachTo(phone)
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; getBinding then throws until the next
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The submit button adds a bank account and the cancel button saves the contact, each
        // behind its own validator group.
        getBinding().submitButton.setOnClickListener(::handleSaveClick)
        getBinding().cancelButton.setOnClickListener(::handleContinueClick)
        registerChooserResultListener()
    }

    fun setupToolbar() {
        getBinding().toolbar.run {
            title = getString(ResourceStrings.editContactTitle)
            setNavigationOnClickListener {
                handleBackClick(this, it)
            }
        }
    }

    override fun setBanks(banks: MutableList<Bank>?) {
        banks?.let {
            // Snapshot of the current children, matched to banks by index: existing views are
            // rebound and missing positions get new views. A null list changes nothing.
            val sortedViews = getBinding().bankAccountsContainer.children.toList()
            for (i in 0 until banks.size) {
                if (i >= sortedViews.size) { // if there is no view on the index -> create new one and bind
                    addBankAccountView(banks[i], i)
                } else {
                    (sortedViews[i] as? BankAccountView)
                        ?.apply {
                            // Reached only for BankAccountView children; a child of another type
                            // leaves banks[i] unbound.
                            bind(banks[i])
                        }
                }
            }
        }
    }

    override fun getItems(): ArrayList<Bank> {
        val list = arrayListOf<Bank>()
        // Every child must be a BankAccountView or the cast throws. Children with null data are
        // skipped, and only child 0's item is marked selected. Example: with three children whose
        // second has null data, the list holds two banks and the first is selected; if child 0 has
        // null data, none is selected.
        for (j in 0 until getBinding().bankAccountsContainer.childCount) {
            getBinding().bankAccountsContainer.getChildAt(j).run {
                return@run this as BankAccountView
            }.data?.apply {
                isSelected = j == 0
            }?.also {
                list.add(it)
            }
        }
        return list
    }

    override fun setPhone(phone: String) {
        getBinding().phone.setText(phone)

    }

    override fun showKppError() {
        getBinding().inputLayout7.error = "Ошибка КПП"
        getBinding().scrollView.scrollTo(0, getBinding().scrollView.top)
    }

    override fun getTitle(): String = getBinding().nameField.text.toString()
    override fun getDescription(): String = getBinding().birthDateField.text.toString()
    override fun getComment(): String = getBinding().surnameField.text.toString()
    override fun getKpp(): String = getBinding().addressField.text.toString()
    override fun getCode(): String = getBinding().noteField.text.toString()

    override fun showError(text: String) {
        SnackbarHelper.showWithBackground(getBinding().contentLayout, text)
    }

    override fun saveSuccess() {
        // Hides the keyboard only when some view has focus. It then pops the back stack only when
        // there is an entry; otherwise the fragment stays shown.
        requireActivity().currentFocus?.run {
            hideKeyboard(0)
        }
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun showContactExistsErrorBanner(errorText: String) {
        // Builds an error-type banner in this fragment's context showing the given text.
        val builder = NotificationBanner(requireContext()).Builder()
        builder.setType(NotificationBannerView.NotificationType.ERROR)
        builder.setMessage(errorText)
        builder.show(true)
    }

    companion object {
        fun createArguments(
            obdatorCard: ObdatorDetails?
        ) = Bundle().apply {
            // The key must match the one read in onCreate; a null card leads to a null obdator.
            putSerializable("obdator", obdatorCard)
        }
    }
}
