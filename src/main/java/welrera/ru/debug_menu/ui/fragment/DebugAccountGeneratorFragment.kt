/*
 * Screen for generating a test account: the user picks an organisation type and a tariff type from
 * two spinners, and the action button asks the presenter to generate an account with both codes.
 * The presenter drives the view back through showList and showItems, which fill the spinners, and
 * through hideLoading, showAccount and showError, which show text in one shared MessageDialog.
 * showLoading finishes the whole task and starts an authorization activity. The DI component comes
 * from the shared ComponentHolder storage in onPreCreate and is released in onPreDestroy, with
 * both steps finding the same factory by class name.
 */
package welrera.ru.debug_menu.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.core.ComponentHolder
import core.StringRes
import ui.binding.ToolbarSpinnerBinding
import di.AccountGeneratorUiComponent
import app.dialogs.MessageDialog
import dto.DebugOrganisationTypeDto
import dto.DebugTariffTypeDto
import component.ComponentFactory
import javax.inject.Provider
import logging.warnThrowable
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.debug_menu.presentation.presenter.DebugAccountGeneratorPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.profile.User
import app.mvp.views.AccountsView2

class DebugAccountGeneratorFragment : BaseFragment(), AccountsView2 {
    /**
     * Moxy assigns this through the generated binder, which takes its instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: DebugAccountGeneratorPresenter

    @ProvidePresenter
    fun providePresenter(): DebugAccountGeneratorPresenter {
        return presenterProvider.get()
    }

    /**
     * Filled by component injection in onPreCreate; providePresenter reads it, so injection must
     * happen before Moxy creates the presenter.
     */
    lateinit var presenterProvider: Provider<DebugAccountGeneratorPresenter>

    private lateinit var binding: ToolbarSpinnerBinding

    /**
     * Both stay null until the user picks from the matching spinner; the action button needs both
     * to be set.
     */
    private var selectedTariffType: DebugTariffTypeDto? = null
    private var selectedOrganisationType: DebugOrganisationTypeDto? = null

    /**
     * Created in onCreate and reused for the loading, account and error messages.
     */
    private lateinit var progressDialog: MessageDialog

    private var component: AccountGeneratorUiComponent? = null

    companion object {
        fun newInstance() = DebugAccountGeneratorFragment()
    }

    override fun onPreCreate() {
        val componentStorage = ComponentHolder.componentStorage
        // The factory is registered under the component's class name; a missing registration fails
        // loudly here instead of leaving the fragment without injection.
        val factory = componentStorage.factories[AccountGeneratorUiComponent::class.java.name] as ComponentFactory?
            ?: throw IllegalStateException("Factory for ${AccountGeneratorUiComponent::class.java.name} not registered")
        component = componentStorage.getComponent(factory) as AccountGeneratorUiComponent
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = ToolbarSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        setupClickListeners()
    }

    override fun showList(organisationTypes: List<DebugOrganisationTypeDto>) {
        binding.cycleSpinner.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Each pick stores the item and re-evaluates the button, so it enables as soon
                    // as the second spinner gets a value.
                    selectedOrganisationType = parent.getItemAtPosition(position) as DebugOrganisationTypeDto
                    updateConfirmButton()
                }

                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            }
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, organisationTypes)
        }
    }

    override fun showItems(tariffTypes: List<DebugTariffTypeDto>) {
        binding.periodSpinner.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    selectedTariffType = parent.getItemAtPosition(position) as DebugTariffTypeDto
                    updateConfirmButton()
                }

                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            }
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, tariffTypes)
        }
    }

    override fun showAccount(user: User) {
        // The dialog lists full name, phone and password on separate lines; confirming dismisses
        // it and passes the phone to the presenter, or an empty string when the phone is null.
        user?.let {
            progressDialog.showWithIcon(
                getString(StringRes.title),
                "${it.getFullName()}\n${it.getPhone()}\n${it.getPassword()}",
                textButton = getString(StringRes.confirm),
            ) { dialog ->
                dialog.dismiss()
                presenter.savePhone(user.getPhone().orEmpty())
            }
        } ?: showError(Throwable("Пользователь отсутствует"))
    }

    override fun showLoading() {
        val intent = Intent().apply {
            // The target activity is named explicitly by package and class, so no intent
            // resolution by action is involved.
            component = ComponentName(
                "welrera.ru.app",
                "welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseActivity",
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // finishAffinity closes this activity and those below it that share its affinity, so no
        // debug screen is left behind after the authorization screen opens.
        requireActivity().finishAffinity()
        startActivity(intent)
    }

    override fun hideLoading() {
        // Shows loading text with no button in the shared dialog.
        progressDialog.showTextOnly(getString(StringRes.title), getString(StringRes.loading))
    }

    /**
     * Shows the throwable's message, or a default text when it has none; the close button copies
     * the message or a fallback text to the clipboard before dismissing, and the throwable is also
     * logged as a warning.
     */
    override fun showError(throwable: Throwable) {
        progressDialog.showWithDefaultIcon(
            titleText = getString(StringRes.title),
            descriptionText = throwable.message ?: getString(StringRes.defaultError),
            textButton = getString(StringRes.close),
        ) { dialog ->
            copyToClipboard(throwable.message ?: getString(StringRes.fallbackError))
            dialog.dismiss()
        }
        warnThrowable(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = MessageDialog(requireContext())
    }

    override fun onPreDestroy() {
        val componentStorage = ComponentHolder.componentStorage
        val name = AccountGeneratorUiComponent::class.java.name
        // This is the same lookup as in onPreCreate, so the release targets the component created
        // there.
        val factory = componentStorage.factories[name] as ComponentFactory?
            ?: throw IllegalStateException("Factory for ${AccountGeneratorUiComponent::class.java.name} not registered")
        componentStorage.releaseComponent(factory)
    }

    private fun updateConfirmButton() {
        // For example, a tariff chosen with no organisation yet gives true && false, so the button
        // stays disabled.
        binding.actionButton.isEnabled = selectedTariffType != null && selectedOrganisationType != null
    }

    private fun copyToClipboard(response: String) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
            // The label "testApiResponse" is only the clip's description; the copied text is the
            // response string.
            setPrimaryClip(ClipData.newPlainText("testApiResponse", response))
        }
    }

    private fun setupClickListeners() = with(binding) {
        actionButton.setOnClickListener {
            // Copying the mutable fields to locals lets the null check smart-cast them, so the
            // codes are read from the values that were checked.
            val tariffType = selectedTariffType
            val organisationType = selectedOrganisationType
            if (tariffType != null && organisationType != null) {
                presenter.requestAccountGeneration(tariffType.code, organisationType.code)
            }
        }
    }
}
