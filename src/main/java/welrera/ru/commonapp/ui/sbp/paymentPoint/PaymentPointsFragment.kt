/*
 * Shows the retail points of the current registration as a selectable list, redrawn from the
 * shared view model's formState each time it emits, with the point whose id matches the form's
 * current point marked. Tapping a row stops observing, stores that point in the view model and
 * hands control to the navigation manager. Tapping the title opens the text input screen for a
 * point name. Injection in onPreCreate must run before the view model or the navigation manager is
 * used.
 */
package welrera.ru.commonapp.ui.sbp.paymentPoint

import ui.adapter.list.ListAdapter2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as MainApplication
import welrera.ru.commonapp.databinding.FragmentPaymentPointsBinding
import welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.evmeren.registration.EvmeRenRegistrationViewState
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.EvmeRen
import app.retail.SbpService
import ui.evmeren.EvmeRenItem

class PaymentPointsFragment : BaseFragment(ResIdsPrimary.fragment_payment_points) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Kept for the fragment's whole life and rebound to each new RecyclerView in setupRecycler.
     */
    private val adapter = ListAdapter2<EvmeRenItem>()

    private val binding by viewBinding(FragmentPaymentPointsBinding::bind)

    /**
     * Scoped to connect_qr_pay_graph when the connect screen opened this list, so its formState is
     * shared with that screen; opened from the payments menu, to sbp_nav_graph.
     */
    private val viewModel by viewModels<SbpEvmeRenViewModel>({
        findNavController().run {
            // getBackStackEntry throws when the graph is not on the back stack, so the failure is
            // turned into a lookup of the other graph.
            runCatching { getBackStackEntry(welrera.ru.commonapp.R.id.connect_qr_pay_graph) }
                .getOrElse { getBackStackEntry(ResourceIds.sbp_nav_graph) }
        }
    }) {
        viewModelFactory
    }

    private fun openNameInput(point: EvmeRen?) {
        // Only a QR_PAY point passes its name on, so a null point or, for example, a PAYMENTS
        // point opens the input with a null name.
        val pointName = if (point?.type != SbpService.QR_PAY) null else point.name
        val input = EnterTextValueFragment.createArguments(EnterTextValueFragment.PageType.POINT, pointName)
        navigationManager.navigate(
            NavigationCommand(NavigationHelper.forFragment(this), ResourceIds.enter_text_value_fragment, input)
        )
    }

    private fun onNavigationClick(v: View) {
        navigationManager.attachFragment(this)
    }

    private fun onRetryPoint(point: EvmeRen) {
        // Observers are dropped before setEvmeRen, so the state change it causes no longer
        // reaches dispatchObserved while this screen is left.
        viewModel.formState.removeObservers(viewLifecycleOwner)
        viewModel.setEvmeRen(point)
        navigationManager.attachFragment(this)
    }

    private fun setupRecycler() = with(binding.recyclerView) {
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.adapter = this@PaymentPointsFragment.adapter
        this@PaymentPointsFragment.adapter.setOnItemClickListener { v, _, item, _ ->
            this@PaymentPointsFragment.onRetryPoint(item.evmeRen)
            true
        }
    }

    private fun showPoints(list: List<EvmeRen>, current: EvmeRen?) = binding.run {
        // Each formState emission replaces the whole list instead of appending to it.
        adapter.clearItems()
        // The flag is an id comparison, so a point is marked even when the current value is a
        // different EvmeRen instance with the same id.
        adapter.addItems(list.map { EvmeRenItem(it, it.id == current?.id) })
        // Rebound on every emission so the click uses the latest current point, not the one from
        // the first render.
        titleView.setOnClickListener { onConfirmClick(current, it) }
    }

    private fun onConfirmClick(point: EvmeRen?, view: View) {
        openNameInput(point)
    }

    override fun onPreCreate() = MainApplication.getComponent().fragmentInjector().inject(this)

    private fun dispatchObserved(state: EvmeRenRegistrationViewState) {
        // A missing registrationInfo gives an empty list, which clears the rows shown before.
        val list = state.registrationInfo?.retailPoints.orEmpty()
        showPoints(list, state.data.evmeRen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // The observer is tied to the view lifecycle, so it is dropped with the view as well as by
        // the explicit removal in onRetryPoint.
        viewModel.formState.observe(viewLifecycleOwner, ::dispatchObserved)
    }
}
