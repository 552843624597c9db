/*
 * Shows document statuses as a multi-select list, reports each toggle to a status presenter, and
 * keeps a toolbar reset action visible while any status is selected. The rows come from
 * presenter.buildStatusItems when the view is created. Afterwards the presenter calls
 * showTransactions to mark statuses that are already selected, and showCompleted to clear every
 * mark after a reset. The presenter is chosen by the filter type from the arguments, whereas
 * onCreate injects the fragment without that type. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import documents.status.DocumentStatus
import app.listitem.StatusItem
import ui.adapter.list.ListAdapter2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import app.ui.binding.RecyclerToolbarBinding
import app.filters.FilterPresenterProvider as FilterModule
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.Ids
import resources.Menus
import app.accounts.views.TransactionsView

class StatusFilterFragment : BaseFragment(),
    TransactionsView {

    /**
     * Nullable so the view can be released in onDestroyView; binding2 throws if it is read outside
     * that window.
     */
    private var binding: RecyclerToolbarBinding? = null

    private val binding2: RecyclerToolbarBinding
        get() = binding!!

    private val filterType: FilterModule.FilterType
        get() = arguments?.getSerializable("key_type") as FilterModule.FilterType

    private val adapter = ListAdapter2<StatusItem>()

    @InjectPresenter
    lateinit var presenter: AbsStatusFilterPresenter

    /**
     * Assigned in setupToolbar. showTransactions and showCompleted use it, so they depend on the
     * toolbar having been set up first.
     */
    private lateinit var resetBtn: ActionMenuItemView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonApp.getComponent().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        return binding2.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
    }

    private fun setupToolbar() {
        with (binding2.toolbar) {
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(Menus.status_filter)
            resetBtn = findViewById(Ids.reset)
            // Stays hidden until a status is selected, either by a tap or by showTransactions.
            resetBtn.hide()
            resetBtn.setOnClickListener {
                presenter.clearStatusFilter()
            }
        }
    }

    private fun setupList() {
        // The adapter field outlives the view, so the rows are cleared before being rebuilt each
        // time the view is created again.
        adapter.clearItems()
        presenter.buildStatusItems(requireContext()).forEach {
            adapter.addItem(StatusItem(it))
        }
        adapter.setOnItemClickListener { _, itemAdapter, item, position ->
            item?.let {
                // The selection is toggled in place and only this position is redrawn. The second
                // component of nameStatusColor is the status reported to the presenter.
                item.withSetSelected(!item.isSelected)
                itemAdapter.fastAdapter.notifyItemChanged(position)
                if (item.isSelected) presenter.selectStatus(item.nameStatusColor.second)
                else presenter.deselectStatus(item.nameStatusColor.second)

                // Visibility is recomputed from all rows after every toggle, so clearing the last
                // selection hides the reset action.
                resetBtn.visibility = if (itemAdapter.adapterItems.any { it.isSelected }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            true
        }
        binding2.list.apply {
            adapter = this@StatusFilterFragment.adapter
            layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
            )
        }
    }

    /**
     * Only adds marks; an empty list leaves the rows and the reset action unchanged.
     */
    override fun showTransactions(selectedStatusList: List<DocumentStatus>) {
        if (selectedStatusList.isNotEmpty()) {
            adapter.items.forEach {
                if (selectedStatusList.contains(it.nameStatusColor.second))
                    it.withSetSelected(true)
            }
            resetBtn.show()
        }
    }

    /**
     * Unmarks every row and hides the reset action, then redraws the whole list because many rows
     * may have changed.
     */
    override fun showCompleted() {
        adapter.items.forEach {
            it.withSetSelected(false)
        }
        resetBtn.hide()
        adapter.notifyDataSetChanged()
    }

    @ProvidePresenter
    fun createPresenter(): AbsStatusFilterPresenter {
        return CommonApp.getComponent().filterComponent(FilterModule(filterType)).getStatusPresenter()
    }

    companion object {

        fun newArgs(type: FilterModule.FilterType) = bundleOf("key_type" to type)
    }
}
