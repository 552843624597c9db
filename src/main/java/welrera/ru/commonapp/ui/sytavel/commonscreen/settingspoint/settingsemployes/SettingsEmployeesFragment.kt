/*
 * Shows the employees attached to a point and removes one when its switch is clicked. The point id
 * comes from the arguments set by newInstance. The adapter reports switch clicks back through
 * onSwitchClick, which asks the view model to remove that employee. The view model answers in two
 * ways: onState fills the list and toggles the loader, banner and list, and onEvent shows a
 * snackbar for each removal result, also replacing the list on success. Loading starts in
 * onViewCreated, once the adapter is attached.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSettingsEmployeesPointBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter.PointSettingsAdapter
import welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeesSettingsViewModel
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import app.sytavel.settings.SytaVelPointSettingsViewState
import app.sytavel.settings.SytaVelSettingsPresentation
import app.sytavel.settings.SytaVelViewStatus

class SettingsEmployeesFragment :
    MvvmFragment<SettingsEmployeesEvent, SytaVelPointSettingsViewState, EmployeesSettingsViewModel>(
        R.layout.fragment_settings_employees_point
    ),
    PointSettingsAdapter.OnSwitchClickDelegate {

    val binding by viewBinding(FragmentSettingsEmployeesPointBinding::bind)

    /**
     * Created on first use with this fragment as its switch-click delegate, so clicks in the list
     * come back to onSwitchClick.
     */
    private val employeesAdapter: PointSettingsAdapter by lazy { PointSettingsAdapter(this) }

    /**
     * Read from the arguments once, on first access, and then kept for the fragment's lifetime.
     */
    private val pointId: String by lazy { arguments?.getString(ARG_POINT_ID) ?: "" }

    companion object Factory {
        private const val ARG_POINT_ID = "pointId"

        // Shared by all instances: holds the point id argument and the "listIsNotEmpty" flag.
        val bundle = Bundle()

        /**
         * Each call also overwrites the id held in the shared bundle before copying it.
         */
        fun newInstance(evmeRenId: String) = SettingsEmployeesFragment().apply {
            bundle.putString(ARG_POINT_ID, evmeRenId)
            // A copy of the shared bundle becomes this fragment's arguments, so a later newInstance
            // call does not change the id it holds.
            arguments = Bundle(bundle)
        }
    }

    override fun onPrepare() {
        // Injects this fragment's dependencies through the application component.
        WelreraApplication.getComponent().sytaVelComponent().injectEmployees(this)
    }

    override fun getViewModelClass() = EmployeesSettingsViewModel::class.java

    override fun onSwitchClick(model: SytaVelSettingsPresentation, position: Int) {
        // Sends the point id, the employee's id and its list position; the result arrives later as
        // an event.
        viewModel.removeEmployee(pointId, model.id, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerEmployees.adapter = employeesAdapter
        // Runs on every view creation, so returning to the screen reloads the list.
        viewModel.loadEmployees(pointId)
    }

    override fun onEvent(event: SettingsEmployeesEvent) {
        super.onEvent(event)

        when (event) {
            is SettingsEmployeesEvent.EmployeeSuccessfullyRemoved -> {
                // On success the list comes from the event itself, not from a new state.
                employeesAdapter.submitList(event.currentListEmployees)
                // The view can be null if the event arrives after the view is gone; the snackbar
                // is then skipped.
                view?.let {
                    Snackbar.make(it, R.string.employee_successfully_removed, Snackbar.LENGTH_LONG).show()
                }
            }
            is SettingsEmployeesEvent.ErrorEvent -> {
                view?.let {
                    Snackbar.make(it, R.string.employee_removal_error, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onState(state: SytaVelPointSettingsViewState) {
        applyState(state)
    }

    private fun applyState(state: SytaVelPointSettingsViewState) {
        state.data?.let {
            // The flag is only ever set to true here, so a later empty list leaves the stored
            // value as it was.
            if (it.isNotEmpty()) bundle.putBoolean("listIsNotEmpty", true)
            employeesAdapter.submitList(it)
        }
        // Visibility is updated even when state.data is null.
        updateLoadingState(state.status)
    }

    private fun updateLoadingState(status: SytaVelViewStatus) {
        with(binding) {
            when (status) {
                is SytaVelViewStatus.Empty -> {
                    addEmployeesBanner.makeInvisible()
                    recyclerEmployees.makeInvisible()
                    loadingEmployees.show()
                }
                is SytaVelViewStatus.Error -> {
                    addEmployeesBanner.show()
                    recyclerEmployees.show()
                    loadingEmployees.makeInvisible()
                }
                else -> {
                    addEmployeesBanner.show()
                    recyclerEmployees.show()
                    loadingEmployees.makeInvisible()
                }
            }
        }
    }
}
