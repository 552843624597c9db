/*
 * Shows the staff list in a swipe-to-refresh RecyclerView, driven by a Moxy presenter through
 * progress, success and failure callbacks. onPreCreate takes a component from the registry and
 * injects the fragment. providePresenter later asks that same component, so injection must come
 * before the presenter is created. Loaded staff are sorted with heads of company first and wrapped
 * in items flagged for the signed-in user. Tapping a row opens the staff screen and reloads the
 * list when that screen reports a delete or signature change.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.presenter.StaffListComponent
import app.ui.binding.SwipeRecyclerBinding
import app.staff.StaffItem
import app.staff3.Staff
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.logic.AccountContext
import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.getScreen
import provider.StaffComponentProvider
import app.di2.ComponentRegistry
import resources.R
import ru.welrera.core.network.error.ApiError
import app.ecp.EcpDocumentsView

/**
 * Экран "Список сотрудников".
 */
class StaffListFragment : BaseFragment(),
    EcpDocumentsView,
    SwipeRefreshLayout.OnRefreshListener
{

    companion object {

        /**
         * Argument key under which the tapped Staff object is passed to the staff detail
         * destination.
         */
        private const val EXT_STAFF = "EXT_STAFF"
    }

    // Assigned in onPreCreate and also used by providePresenter, so it must be set before the
    // presenter is requested.
    lateinit var staffUiComponent: StaffListComponent

    lateinit var accountContext: AccountContext

    lateinit var navigationManager: NavigationManager

    // Filled by the presenter binder, which gets the instance from providePresenter.
    @InjectPresenter
    lateinit var staffListPresenter: StaffListPresenter

    private var binding: SwipeRecyclerBinding? = null

    // Throws NullPointerException when read before onCreateView or after onDestroyView, including
    // from runnables posted to the refresh view.
    private val requireBinding: SwipeRecyclerBinding
        get() = binding!!

    // One adapter lives for the whole fragment and is attached to each newly created RecyclerView.
    private val adapter = FastItemAdapter<StaffItem>()

    private val componentProvider = StaffComponentProvider()

    // Obtains the staff component from the registry and injects this fragment
    override fun onPreCreate() {
        staffUiComponent = ComponentRegistry.getInstance().get(componentProvider)
        staffUiComponent.inject(this)
    }

    // Releases the staff component held by the registry
    override fun onPreDestroy() {
        ComponentRegistry.getInstance().release(componentProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SwipeRecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Clear the Binding
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        setupRefresh()
    }

    override fun onRefresh() {
        staffListPresenter.loadStaff()
    }

    override fun onLoadStaffListProgress() {
        // The refresh flag is set from the view's message queue rather than directly.
        requireBinding.swipeRefresh.post { requireBinding.swipeRefresh.isRefreshing = true }
    }

    override fun onLoadStaffListSuccess(staffList: List<Staff>) {
        // The sort is stable, so heads of company come first and everyone else keeps the
        // presenter's order.
        val staff: List<Staff> = staffList
                .sortedWith(StaffComparator())
        requireBinding.swipeRefresh.post { requireBinding.swipeRefresh.isRefreshing = false }
        // Clearing first makes each successful load replace the rows instead of adding to them.
        adapter.clear()
        // An item is marked as the current account when its id equals the signed-in user's id.
        adapter.set(staff.map { StaffItem(it, accountContext.userInfo?.id == it.id) })
    }

    override fun onLoadStaffListFailed(throwable: Throwable, fromApi: Boolean) {
        requireBinding.swipeRefresh.post { requireBinding.swipeRefresh.isRefreshing = false }
        // When fromApi is true the throwable is cast to ApiError and its defaultText is shown.
        // Otherwise a generic string resource is shown. Both paths leave the screen before the
        // toast.
        if (fromApi) {
            requireActivity().onBackPressed()
            showToast((throwable as ApiError).defaultText)
        }
        else {
            requireActivity().onBackPressed()
            showToast(getString(R.string.signers_repair_error))
        }
    }

    private fun setupRecyclerView() {
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding.recyclerView.adapter = adapter
        adapter.withOnClickListener { _, _, item, _ ->
            when {
                // While a refresh is running the click is consumed and nothing is opened.
                requireBinding.swipeRefresh.isRefreshing -> true
                else -> {
                    // A true flag under any of the three result keys triggers onRefresh.
                    // Registering the same key again on a later click replaces the earlier
                    // listener for that key.
                    setFragmentResultListener("DELETE_REQUEST_KEY") { _, result ->
                        if (result.getBoolean("DELETE_RESULT_KEY", false)) {
                            onRefresh()
                        }
                    }
                    setFragmentResultListener("SIGN_ECP_REQUEST_KEY") { _, result ->
                        if (result.getBoolean("SIGN_ECP_RESULT_KEY", false)) {
                            onRefresh()
                        }
                    }
                    setFragmentResultListener("SWITCH_OFF_ECP_REQUEST_KEY") { _, result ->
                        if (result.getBoolean("SWITCH_OFF_ECP_RESULT_KEY", false)) {
                            onRefresh()
                        }
                    }
                    navigationManager.navigate(
                        NavigationCommand(
                            navController = getScreen(),
                            destinationId = R.id.staff_fragment,
                            args = bundleOf(EXT_STAFF to item.staff)
                        )
                    )
                    true
                }
            }
        }
    }

    private fun setupRefresh() {
        // The fragment itself handles the swipe, so a pull calls onRefresh and then the
        // presenter's loadStaff.
        requireBinding.swipeRefresh.setOnRefreshListener(this)
        requireBinding.swipeRefresh.setColorSchemeResources(R.color.color_brand)
    }

    private fun setupToolbar() {
        requireBinding.toolbar.setNavigationOnClickListener {
            // popBackStack returns false when this fragment's graph has nothing to pop, and then
            // the activity's back handling runs instead.
            if (!findNavController().popBackStack()) {
                requireActivity().onBackPressed()
            }
        }
        requireBinding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_info) {
                navigationManager.navigate(
                        NavigationCommand(getScreen(), R.id.e_staff_screen)
                )
            }
            // Returns false for every item, including menu_info, so the click is reported as not
            // handled.
            false
        }
    }

    @ProvidePresenter
    fun providePresenter(): StaffListPresenter {
        return staffUiComponent.getPresenter()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    class StaffComparator : Comparator<Staff> {

        override fun compare(o1: Staff, o2: Staff): Int {
            // The arguments are swapped so true sorts before false: with o1 a head and o2 not,
            // compareValues(false, true) is negative and o1 comes first.
            return compareValues(o2.isHeadOfCompany, o1.isHeadOfCompany)
        }
    }
}
