/*
 * Collects a postal code, city, street, house, flat and phone through a step wizard for a
 * credit-line request, then opens the credit statement screen. Tapping a form row calls goToStep
 * on the WizardProgress, which calls stepChange; that either closes the picker panel or binds the
 * chosen step's handler into it and disables Next. Step handlers report edits through lambdas
 * built in onPreCreate and wrapped in an AddressFormPresenter, and these feed the
 * AddressCreditPresenter setters. The presenter's values come back through the show methods.
 * onPreCreate must run before the injected fields, steps or presenter are used, and the bindings
 * exist only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment

import addressinput.AddressFormPresenter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FragmentAddressBinding
import app.ui.binding.WizardPickerBinding
import ui.callbacks.IndexCallback
import city.view.CityViewController
import app.events.CreditLineSettings
import app.events.TariffInfo
import app.creditline.address.AddressCreditModule
import app.wizard.field.FlatFieldComponent
import wizard.field.WizardFieldAttacher
import app.wizard.indexfield.WizardIndexField
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.route
import app.phone2.PhoneFieldStep
import resources.NavigationIds
import resources.StringIds
import app.wizard.street.StreetFieldController
import ui.wizard.WizardProgress
import ui.wizard.WizardViewHandler

/**
 * Serves as the Moxy view for AddressCreditPresenter, and as a BackPressHandler it returns from
 * onBackPressed whether an open step handled the press.
 */
class AddressCreditFragment :
    BaseFragment(),
    AddressCreditView,
    BackPressHandler {
    /**
     * Each of the six providers is put into steps in onPreCreate, and its position there is the
     * step number used by goToStep and stepChange.
     */
    @Inject
    lateinit var indexWizardStep: Provider<WizardIndexField>

    @Inject
    lateinit var cityWizardStep: Provider<CityViewController>

    @Inject
    lateinit var streetWizardStep: Provider<StreetFieldController>

    @Inject
    lateinit var houseWizardStep: Provider<WizardFieldAttacher>

    @Inject
    lateinit var flatWizardStep: Provider<FlatFieldComponent>

    @Inject
    lateinit var phoneWizardStep: Provider<PhoneFieldStep>

    private var _binding: FragmentAddressBinding? = null

    private var _pickerBinding: WizardPickerBinding? = null

    /**
     * These throw if read before onCreateView or after onDestroyView, because the nullable backing
     * fields are set and cleared there.
     */
    private val pickerBinding get() = _pickerBinding!!
    private val binding get() = _binding!!

    /**
     * The list order fixes the step numbers: 0 index, 1 city, 2 street, 3 house, 4 flat, 5 phone.
     * It must match the six steps given to WizardProgress in onCreateView.
     */
    private lateinit var steps: List<Provider<out WizardViewHandler>>
    /**
     * Created in onCreateView with six steps and stepChange as its listener; the row click
     * listeners reach it through null-safe calls.
     */
    private var formWizard: WizardProgress? = null

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var presenterProvider: Provider<AddressCreditPresenter>

    /**
     * Each of these lambdas is assigned in onPreCreate and forwards one field's new text to the
     * matching presenter setter.
     */
    private lateinit var onIndexChanged: (indexFieldValue: String) -> Unit

    private lateinit var onCityChanged: (String) -> Unit

    private lateinit var onStreetChanged: (String) -> Unit

    private lateinit var onHouseChanged: (String) -> Unit

    private lateinit var onFlatChanged: (String) -> Unit

    private lateinit var onPhoneChanged: (String) -> Unit

    // A valid target step closes the picker; otherwise the target step is opened in it.
    private val stepChange: (wizard: WizardProgress, oldPosition: Int, newPosition: Int) -> Unit =
        { formWizard, oldPosition, newPosition ->

            if (formWizard.isStepValid(newPosition)) {
                // In both branches the handler of the step being left gets canAttach with the
                // picker container, and its Boolean result is not used here.
                steps[oldPosition].get()?.canAttach(parentGroupView = pickerBinding.container)
                hideKeyboard2()
                // Next is enabled only when the picker closes or on back press, and it stays
                // disabled while a step is open.
                binding.nextButton.isEnabled = true
                hide(pickerBinding.root)
            } else {
                steps[oldPosition].get()?.canAttach(parentGroupView = pickerBinding.container)
                // The new step is drawn into the picker, prefilled with the presenter's stored
                // value for that step number.
                steps[newPosition].get()?.bind(
                    viewGroup = pickerBinding.container,
                    text = valueForStep(newPosition),
                )
                binding.nextButton.isEnabled = false
                show(pickerBinding.root)
                // totalSteps reads the fragment's formWizard field rather than the lambda
                // parameter, so it relies on onCreateView having created the wizard.
                pickerBinding.picker.setClickListeners(
                    currentStep = newPosition,
                    totalSteps = this@AddressCreditFragment.formWizard!!.totalSteps,
                    indexCallback = indexCallback,
                )
            }
        }

    /**
     * The picker controls call stepChange directly: onIndexSelected(i) moves from step i to step i
     * - 1, and onIndexRangeChanged moves from minIndex to minIndex + 1. For example, minIndex 2
     * targets step 3, so the house step opens unless it is already valid.
     */
    private val indexCallback =
        object : IndexCallback {
            override fun onIndexSelected(index: Int) {
                stepChange(formWizard!!, index, index - 1)
            }

            override fun onIndexRangeChanged(
                minIndex: Int,
                maxIndex: Int,
            ) {
                stepChange(formWizard!!, minIndex, minIndex + 1)
            }
        }

    /**
     * This is read lazily on first use in showCreditRequest. On API 33+ it uses the typed
     * getSerializable; older versions use an as? cast, so a wrong type gives null. Null or missing
     * arguments throw IllegalArgumentException with the missing-arguments string.
     */
    private val creditOffer: TariffInfo by lazy {
        @Suppress("DEPRECATION")
        (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(KEY_CREDIT_OFFER, TariffInfo::class.java)
                } else {
                    it.getSerializable(KEY_CREDIT_OFFER) as? TariffInfo
                }
            }
            ?: throw (IllegalArgumentException(getString(StringIds.missingArguments)))
        )
    }

    /**
     * The first read happens in onPreCreate, where the value goes into AddressCreditModule, and
     * the same missing-argument rule as creditOffer applies.
     */
    private val creditRequest: CreditLineSettings by lazy {
        @Suppress("DEPRECATION")
        (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(KEY_CREDIT_REQUEST, CreditLineSettings::class.java)
                } else {
                    it.getSerializable(KEY_CREDIT_REQUEST) as? CreditLineSettings
                }
            }
            ?: throw (IllegalArgumentException(getString(StringIds.missingArguments)))
        )
    }

    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The container and the field of each row open the same step, whose number is the
        // handler's position in steps.
        binding.indexContainer.setOnClickListener { formWizard?.goToStep(0) }
        binding.postCodeField.setOnClickListener { formWizard?.goToStep(0) }
        binding.cityContainer.setOnClickListener { formWizard?.goToStep(1) }
        binding.cityField.setOnClickListener { formWizard?.goToStep(1) }
        binding.streetField.setOnClickListener { formWizard?.goToStep(2) }
        binding.streetContainer.setOnClickListener { formWizard?.goToStep(2) }
        // A null key listener stops typing into the street field, so its text comes only from
        // showStreet or showAddress.
        binding.streetField.keyListener = null
        binding.houseField.setOnClickListener { formWizard?.goToStep(3) }
        binding.houseContainer.setOnClickListener { formWizard?.goToStep(3) }
        binding.flatField.setOnClickListener { formWizard?.goToStep(4) }
        binding.flatContainer.setOnClickListener { formWizard?.goToStep(4) }
        binding.phoneContainer.setOnClickListener { formWizard?.goToStep(5) }
        binding.phoneField.setOnClickListener { formWizard?.goToStep(5) }
        // Next is reachable only while no step is open, because stepChange disables it when it
        // shows the picker.
        binding.nextButton.setOnClickListener { presenter.validateAndProceed() }
    }

    /**
     * stepChange uses this to prefill a step from the presenter's stored value.
     */
    private fun valueForStep(step: Int) = presenter.getValueForStep(step)

    /**
     * The lambdas read presenter only when they are invoked, so they can be built before Moxy
     * binds it. Injection through a subcomponent then gets the AddressFormPresenter and
     * creditRequest, and steps is built from the providers injected there.
     */
    override fun onPreCreate() {
        onIndexChanged = { newIndex ->
            presenter.setPostCode(newIndex)
        }
        onCityChanged = { newCity ->
            presenter.setCity(newCity)
        }
        onStreetChanged = { newStreet ->
            presenter.setStreet(newStreet)
        }
        onHouseChanged = { newHouse ->
            presenter.setHouse(newHouse)
        }
        onFlatChanged = { newFlat ->
            presenter.setFlat(newFlat)
        }
        onPhoneChanged = { newPhone ->
            presenter.setPhone(newPhone)
        }

        val addressFormPresenter =
            AddressFormPresenter(
                onIndexChanged = onIndexChanged,
                onCityChanged = onCityChanged,
                onStreetChanged = onStreetChanged,
                onHouseChanged = onHouseChanged,
                onFlatChanged = onFlatChanged,
                onPhoneChanged = onPhoneChanged,
            )
        // Reading creditRequest here forces the argument lookup, so missing arguments fail during
        // onPreCreate.
        AppInjector.component().plus(AddressCreditModule(addressFormPresenter, creditRequest)).inject(
            this,
        )
        steps =
            mutableListOf(
                indexWizardStep,
                cityWizardStep,
                streetWizardStep,
                houseWizardStep,
                flatWizardStep,
                phoneWizardStep,
            )
    }

    /**
     * presenterProvider is assigned by the inject call in onPreCreate.
     */
    @ProvidePresenter
    fun providePresenter(): AddressCreditPresenter = presenterProvider.get()

    override fun showHouse(house: String) {
        binding.houseField.setText(house)
    }

    override fun showStreet(street: String) {
        binding.streetField.setText(street)
    }

    override fun showPostCode(postCode: String) {
        binding.postCodeField.setText(postCode)
    }

    override fun showFlat(flat: String) {
        binding.flatField.setText(flat)
    }

    override fun showCity(city: String) {
        binding.cityField.setText(city)
    }

    /**
     * The navigation args pair the request received here with the offer read from this fragment's
     * arguments.
     */
    override fun showCreditRequest(creditRequestDto: CreditLineSettings) {
        navigationManager.navigate(
            NavigationCommand(
                navController = route(),
                destinationId = NavigationIds.toCreditStatement,
                args = CreditStatementFragment.createArguments(creditRequestDto, creditOffer),
            ),
        )
    }

    /**
     * Shows the message as an error-type banner built from the current context.
     */
    override fun showError(errorText: String) {
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(errorText)
                show(true)
            }
    }

    override fun showAddress(
        postCode: String,
        city: String,
        street: String,
        house: String,
        flat: String,
        phone: String,
    ) {
        // The method returns early without a view, because binding would throw once _binding is
        // null.
        if (view == null) return

        binding.postCodeField.setText(postCode)
        binding.cityField.setText(city)
        binding.streetField.setText(street)
        binding.houseField.setText(house)
        binding.flatField.setText(flat)
        binding.phoneField.setText(phone)
    }

    override fun showPhone(phone: String) {
        binding.phoneField.setText(phone)
    }

    @InjectPresenter
    lateinit var presenter: AddressCreditPresenter

    /**
     * Re-enables Next and hides the keyboard, then looks for the first step whose handler reports
     * isEnabled. If one is found, it hides the picker and returns that handler's canAttach result;
     * otherwise it returns false.
     */
    override fun onBackPressed(): Boolean {
        binding.nextButton.isEnabled = true
        hideKeyboard2()
        steps.firstOrNull { it.get().isEnabled() }?.let { provider ->
            provider.get()?.let { step ->
                hide(pickerBinding.root)
                return step.canAttach(parentGroupView = pickerBinding.container)
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        // The picker is a child view of the main layout and gets its own binding, so it can be
        // shown and hidden as one root.
        _pickerBinding = WizardPickerBinding.bind(binding.pickerView)
        // A new wizard is created for each view and attached to that view's picker.
        formWizard = WizardProgress(6, stepChange)
        formWizard?.attachView(pickerBinding.picker)
        return binding.root
    }

    override fun onDestroyView() {
        // Both bindings are cleared before super so no view reference outlives the destroyed view.
        _pickerBinding = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * createArgs writes the two objects under the same keys that the lazy creditOffer and
     * creditRequest readers look up.
     */
    companion object ArgsFactory {
        private const val KEY_CREDIT_OFFER = "credit_offer"
        private const val KEY_CREDIT_REQUEST = "credit_request"

        fun createArgs(
            creditRequestDto: CreditLineSettings,
            creditOffer: TariffInfo,
        ) = bundleOf(
            KEY_CREDIT_REQUEST to creditRequestDto,
            KEY_CREDIT_OFFER to creditOffer,
        )
    }
}
