/*
 * Renders the first step of registering a point and forwards every input to FirstStepViewModel.
 * Dependencies are injected in onPrepare through the application component. onReleased finds the
 * SytaVelFragmentInjector factory in ComponentRegistry and releases it. Two LiveData streams drive
 * the screen: screenState fills the fields and moves focus, and registrationState sets field
 * errors. One-shot FirstStepViewState events toggle loading, show an error banner or navigate to
 * the second step with the new point id.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import component.ComponentProvider
import app.ui.binding.LoadingFormBinding
import app.dialogs.ModalDialog
import app.sytavel.injection.SytaVelFragmentInjector
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.firststep.getText.SytaVelEnterTextValueFragment
import welrera.ru.commonapp.ui.sytavel.secondstep.SytavelSecondStepFragment
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper
import welrera.ru.commonapp.app.WelreraApplication
import app.di2.ComponentRegistry
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2

class FirstStepSytaVelFragment : MvvmFragment<FirstStepViewState, SytaVelEvmeRenRegistrationViewState, FirstStepViewModel>(
    ResIdsPrimary.fragment_firststep_registration_modul_pay
) {

    /**
     * The binding is built from requireView, so it may be read only while the fragment's view
     * exists.
     */
    val binding by viewBinding(
        { fragment: Fragment -> LoadingFormBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    override fun getViewModelClass(): Class<FirstStepViewModel> =
        FirstStepViewModel::class.java

    override fun onPrepare(){
        WelreraApplication.getComponent().sytaVelComponent()
            .injectFirstStep(this)
    }

    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        // Factories are keyed by fully qualified class name, and the cast is unchecked.
        val injectorFactory: ComponentProvider<SytaVelFragmentInjector>? =
            registry.getFactories()[SytaVelFragmentInjector::class.java.name] as ComponentProvider<SytaVelFragmentInjector>?
        if (injectorFactory == null) {
            // A missing factory crashes here instead of leaving the component unreleased without
            // notice.
            throw IllegalStateException(
                "Factory for ${SytaVelFragmentInjector::class.java.name} not registered"
            )
        }
        registry.releaseComponent(injectorFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are registered again on each view
        // creation and stop when the view is destroyed.
        observeViewModel()

        binding.toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this) }
        binding.secondInput.setOnClickListener { openCategoryScreen() }
        // This first listener passes null; bindDetails replaces it with one that passes the
        // current address.
        binding.firstInput.setOnClickListener { openEnterTextScreen(null) }

        // Each text change is pushed to the view model immediately, with no debounce here.
        binding.thirdInput.setOnTextChangedListener { viewModel.setPointName(it) }
        binding.sixthInput.setOnTextChangedListener { viewModel.setMinTurnover(it) }
        binding.plainInput.setOnTextChangedListener { viewModel.setMaxTurnover(it) }

        binding.submitButton.setOnClickListener { viewModel.onContinueClicked() }
        binding.iconView.setOnClickListener{ showExitDialog() }
    }


    private fun observeViewModel() {

        // Every emission rebinds the fields and moves focus to the field named in fieldFocus. It
        // then calls clearSelectedPoint, after binding and focus are done.
        viewModel.screenState.observe(viewLifecycleOwner) {
            bindDetails(it.data)

            // A fieldFocus that matches no listed case leaves focus where it is.
            when (it.fieldFocus) {
                PointField.POINT_NAME -> binding.thirdInput.requestFocus()
                PointField.ADDRESS -> binding.firstInput.requestFocus()
                PointField.CATEGORY -> binding.secondInput.requestFocus()
                PointField.TURNOVER_MIN -> binding.sixthInput.requestFocus()
                PointField.TURNOVER_MAX -> binding.plainInput.requestFocus()
                else -> {}
            }

            viewModel.clearSelectedPoint()
        }

        viewModel.registrationState.observe(viewLifecycleOwner) {
            renderValidation(it)
        }
    }

    private fun openCategoryScreen() {
        navigationManager.navigate(NavigationCommand(NavigationHelper.from(this), ResourceIds.action_open_category_screen))
    }

    private fun openEnterTextScreen(text: String?) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(this),
                ResourceIds.action_open_enter_text_screen,
                SytaVelEnterTextValueFragment.createArgs(SytaVelEnterTextParams(text))
            )
        )
    }

    /**
     * A null pointId skips navigation, so success without an id leaves the user here with loading
     * already cleared.
     */
    private fun openSecondStep(pointId: String?) {
        pointId?.let {
            val arguments = SytavelSecondStepFragment.createArgs(it)
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.from(this),
                    ResourceIds.action_open_second_step,
                    arguments
                )
            )
        }
    }

    /**
     * Every outcome event clears loading before acting; only LoadingState turns it on.
     * ValidationFailedState only clears loading, because field errors come from registrationState.
     */
    override fun onEvent(event: FirstStepViewState) {
        when (event) {
            is FirstStepViewState.ValidationFailedState -> setLoading(false)
            is FirstStepViewState.SytaVelRegistrationFailed -> {
                setLoading(false)
                showErrorNotification(event.text)
            }
            is FirstStepViewState.SytaVelRegistrationSucceeded -> {
                setLoading(false)
                openSecondStep(event.pointId)
            }
            FirstStepViewState.LoadingState -> setLoading(true)
            else -> {}
        }
    }

    private fun showErrorNotification(text: String) {
        val activity = requireActivity()
        // The banner is built on the hosting activity, so it needs the fragment to be attached.
        val builder = NotificationBanner(activity).Builder()
        builder.setType(NotificationBannerView.NotificationType.ERROR)
        builder.setMessage(text)
        builder.show(true)
    }

    private fun bindDetails(data: PointRegistrationData) {
        // Only non-null fields overwrite the inputs; a null address or category leaves the current
        // text as it is.
        data.address?.let(binding.firstInput::setText)
        data.category?.let { category ->
            binding.secondInput.setText(
                getString(
                    ResourceIds2.category_code_and_name,
                    category.code,
                    category.name
                )
            )
        }

        // Both listeners are installed again on every emission, so the address entry screen always
        // opens with the latest address.
        binding.fourthInputLayout.setOnClickListener { openCategoryScreen() }
        binding.firstInput.setOnClickListener { openEnterTextScreen(data.address) }
    }

    /**
     * A null state clears every error, because each check compares its flag with true.
     */
    private fun renderValidation(w: FirstStepValidationState?) {

        val b = binding

        // An empty point name wins over the min-greater-than-max error, since both share
        // thirdInputLayout.
        b.thirdInputLayout.error = when {
            w?.isEmptyPointName == true -> getString(ResourceIds2.error_empty_point_name)
            w?.isMinTurnoverBiggerThanMaxTurnover == true -> getString(ResourceIds2.error_min_turnover_bigger_than_max)
            else -> null
        }
        b.fourthInputLayout.error =
            if (w?.isEmptyTurnoverMax == true) getString(ResourceIds2.error_empty_turnover_max) else null
        b.firstInputLayout.error =
            if (w?.isNotValidPointName == true) getString(ResourceIds2.error_not_valid_point_name) else null
        b.fifthInputLayout.error =
            if (w?.isNotSelectedCode == true) getString(ResourceIds2.error_not_selected_code) else null
        // An empty address wins here. The empty-min error shows only when isNotSelectedCode is not
        // true: with isEmptyTurnoverMin true and isNotSelectedCode true, this layout shows nothing
        // and fifthInputLayout shows the code error. If isNotSelectedCode is null, the min error
        // still shows.
        b.seventhInputLayout.error = when {
            w?.isEmptyPointAddress == true -> getString(ResourceIds2.error_empty_point_address)
            w?.isEmptyTurnoverMin == true && w.isNotSelectedCode != true -> getString(ResourceIds2.error_empty_turnover_min)
            else -> null
        }
    }

    private fun showExitDialog() {
        // The single button only dismisses the dialog, so leaving the screen still needs the
        // toolbar's back action.
        ModalDialog.Builder(requireContext())
            .setMainText(getString(ResourceIds2.exit_dialog_text))
            .setPrimaryButtonRes(ResourceIds2.exit_dialog_button) { dialogInterface, _ ->
                dialogInterface.dismiss() }
            .build()
            .show()
    }

    /**
     * Disables the submit button, the toolbar, the icon and most inputs, and shows loadingView, so
     * no second submit can start while a request is running.
     */
    private fun setLoading(isLoading: Boolean) = with(binding) {
        submitButton.isEnabled = !isLoading
        loadingView.visibility = isLoading.visibleOr()
        sixthInput.isEnabled = !isLoading
        plainInput.isEnabled = !isLoading
        toolbar.isEnabled = !isLoading
        firstInputLayout.isEnabled = !isLoading
        iconView.isEnabled = !isLoading
        fourthInputLayout.isEnabled = !isLoading
        thirdInputLayout.isEnabled = !isLoading
    }
}
