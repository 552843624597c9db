/*
 * Shows a list of tariffs that a view model loads, with a loading placeholder and a retry
 * placeholder. Dependencies are injected in onPreCreate, and onViewCreated then observes the view
 * state. Each state update switches the placeholders by status and, when tariffs are present,
 * inflates one row per tariff into the header container. A row whose description is non-empty gets
 * an info control that opens a modal dialog, and the action button asks the view model to load
 * again.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.dialogs.ModalDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentLorriRioTariffsBinding
import welrera.ru.commonapp.databinding.TariffItemBinding
import welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsStatus
import welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewModel
import welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import lorririo.Tariff

class LorriRioTariffsFragment: BaseFragment(R.layout.screen_lorririo_tariffs) {

    private val binding by viewBinding(FragmentLorriRioTariffsBinding::bind)

    /**
     * The factory lambda reads viewModelFactory only when viewModel is first used, so the
     * injection in onPreCreate must have run before then, or the lateinit access throws.
     */
    private val viewModel: LorriRioTariffsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onPreCreate() {
        // Fills both @Inject fields, navigationManager and viewModelFactory, which the view model
        // delegate and the toolbar handler depend on.
        WelreraApplication.component.lorriRioComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // gets the latest state again without leaking the old binding.
        viewModel.getLiveState().observe(viewLifecycleOwner, ::renderState)

        with(binding) {
            actionButton.setOnClickListener { retryLoad() }
            toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this@LorriRioTariffsFragment) }
        }
    }

    private fun bindTariffItem(
        item: TariffItemBinding,
        tariff: Tariff
    ) {
        item.name.text = tariff.name
        // The rate goes through toString before being placed into the shared percent string
        // resource, so its text is whatever the number's default string form is.
        item.rate.text = getString(R.string.coupon_details_percent_text, tariff.rate.toString())
        item.retailRate.text = getString(R.string.coupon_details_percent_text, tariff.retailRate.toString())
        // The info control is only made visible and clickable when there is a description;
        // otherwise it keeps its layout visibility and has no listener.
        if (tariff.description.isNotEmpty()) {
            item.info.show()
            item.info.setOnClickListener { showTariffInfo(tariff) }
        }
    }

    private fun renderState(state: LorriRioTariffsViewState) {
        renderLoadState(state.status)
        // A null tariff list renders only the status; the placeholders still update.
        state.tariffs?.let(::renderTariffs)
    }

    private fun renderLoadState(status: LorriRioTariffsStatus) {
        when (status) {
            is LorriRioTariffsStatus.LoadingStatus -> {
                binding.loadingStub.show()
                binding.retryStub.makeInvisible()
            }
            is LorriRioTariffsStatus.LoadedStatus -> {
                binding.loadingStub.hide()
                binding.retryStub.makeInvisible()
            }
            is LorriRioTariffsStatus.ErrorStatus -> {
                binding.loadingStub.hide()
                binding.retryStub.show()
            }
        }
    }

    private fun renderTariffs(tariffs: List<Tariff>) {
        tariffs.forEach { tariff ->
            val item = TariffItemBinding.inflate(layoutInflater)
            bindTariffItem(item, tariff)

            with(binding) {
                header.addView(item.root)
            }
        }
    }

    private fun retryLoad() {
        // The retry stub is shown first, and the LoadingStatus render that follows makes it
        // invisible again.
        binding.retryStub.show()
        viewModel.loadTariffs()
    }

    private fun showTariffInfo(tariff: Tariff) {
        ModalDialog.Builder(requireContext())
            .setHeader(tariff.name)
            .setHeaderGravity(Gravity.START)
            .setMainText(tariff.description.lowercase())
            .setSecondaryButton(getString(R.string.dialog_close_title)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable2(true)
            .build()
            .show()
    }
}
