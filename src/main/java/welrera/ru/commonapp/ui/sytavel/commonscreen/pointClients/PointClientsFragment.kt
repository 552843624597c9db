/*
 * Shows a list of employee records together with points, and opens the screens for adding or
 * editing a client. Once the view is created, the fragment builds the adapter, asks the view model
 * to refresh, and then draws every state it receives in onState. The client and point lists go to
 * the adapter, and the status decides whether the loading stub is shown. Tapping a row sends the
 * employee data and its only-employee flag to the edit screen as a bundle, while the action button
 * opens the new-client screen with no arguments.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import dto.EmployeeInformationDto
import dto.InformationEditEmployee
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentModulePayPointClientsBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.SytaVelEditClientFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

class PointClientsFragment :
    MvvmFragment<Any, ModulePayPointClientsViewState, PointClientsViewModel>(R.layout.fragment_module_pay_point_clients) {

    /**
     * Builds the binding from the fragment's existing root view, so the binding can only be read
     * after the view has been created.
     */
    class ViewBindingFactory : (Fragment) -> FragmentModulePayPointClientsBinding {
        override fun invoke(fragment: Fragment): FragmentModulePayPointClientsBinding =
            FragmentModulePayPointClientsBinding.bind(fragment.requireView())
    }

    private val binding: FragmentModulePayPointClientsBinding by viewBinding(ViewBindingFactory())

    /**
     * Set in initAdapter; any state rendered before that would throw, because the property would
     * still be uninitialized.
     */
    private lateinit var pointClientsAdapter: PointClientsAdapter
    override fun getViewModelClass(): Class<PointClientsViewModel> = PointClientsViewModel::class.java

    override fun onPrepare() {
        // Fills this fragment's injected members from the application-wide component.
        WelreraApplication.component.sytaVelComponent().injectPointClients(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before the refresh, because the states the refresh leads to are
        // drawn through pointClientsAdapter.
        initAdapter()
        viewModel.refreshPointClients()

        binding.actionButton.setOnClickListener {
            openNewClientScreen()
        }
    }

    override fun onState(state: ModulePayPointClientsViewState) {
        renderPointClients(state)
        renderLoadingState(state.status)
    }

    private fun initAdapter() {
        // Each tap wraps the row's employee data and its flag into one object, which becomes the
        // edit screen's arguments.
        pointClientsAdapter = PointClientsAdapter { employeeInfo: EmployeeInformationDto, isOnlyEmployee: Boolean ->
            openEditClientScreen(InformationEditEmployee(employeeInfo, isOnlyEmployee))
        }
        binding.recyclerView.adapter = pointClientsAdapter
    }

    private fun renderPointClients(state: ModulePayPointClientsViewState) {
        // A null list in the state is drawn as empty, so the adapter always gets both lists.
        val clients = state.data ?: emptyList()
        val points = state.listPointsData ?: emptyList()
        pointClientsAdapter.updateData(
            listEmployeeInfo = clients,
            listPoints = points
        )
    }

    private fun renderLoadingState(status: PointClientsState) {
        // Only the loading and empty states touch the stub; any other status leaves it shown or
        // hidden as it already was.
        when (status) {
            is PointClientsState.LoadingState -> {
                binding.loadingStub.show()
                binding.loadingStub.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.loading_stub_background)
                )
            }

            is PointClientsState.EmptyState -> binding.loadingStub.hide()
            else -> Unit
        }
    }

    private fun openEditClientScreen(information: InformationEditEmployee) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.sytaVelEditClient,
                args = SytaVelEditClientFragment.createBundle(information)
            )
        )
    }

    private fun openNewClientScreen() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.sytaVelNewClient
            )
        )
    }

    companion object
}
