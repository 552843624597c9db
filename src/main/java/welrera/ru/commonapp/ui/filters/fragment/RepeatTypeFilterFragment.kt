/*
 * Lets the user pick one of four repeat types for a statement filter and hands the choice to a
 * presenter. onPreCreate builds a filter component for the argument's filter type and lets it
 * inject the fragment, which supplies navigationManager. The presenter comes from a separately
 * built component for the same type. The presenter pushes the current value through showStatus,
 * which rebuilds the list and marks the match. A tap or the toolbar's back button leaves through
 * navigationManager.goBack.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import app.listitem.RepeatTypeItem
import ui.adapter.list.ListAdapter2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.databinding.FragmentRepeatTypeFilterBinding
import app.filters.FilterPresenterProvider as FilterModule
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.statements.StatementFilter
import app.accounts.views.StatusView2

class RepeatTypeFilterFragment : BaseFragment(R.layout.fragment_repeat_type_filter), StatusView2 {
    @InjectPresenter
    lateinit var repeatTypeFilterPresenter: AbsRepeatTypeFilterPresenter

    /**
     * Set by component.showRepeatTypeFilter in onPreCreate. It must be injected before any back navigation runs.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * The delegate binds lazily through requireView, so it can only be read once the view exists,
     * from onViewCreated on.
     */
    private val fragmentRepeatTypeFilterBinding by viewBinding<Fragment, FragmentRepeatTypeFilterBinding> { fragment: Fragment ->
        FragmentRepeatTypeFilterBinding.bind(fragment.requireView())
    }

    private val adapter = ListAdapter2<RepeatTypeItem>()
    /**
     * Holds the value last pushed by the presenter through showStatus.
     */
    private var selectedRepeatType: StatementFilter.RepeatType? = null

    /**
     * Builds a component for this fragment's filter type and passes the fragment to it.
     * providePresenter builds its own component from the same type.
     */
    override fun onPreCreate() {
        val component = ComponentHolder.component.filterComponent(FilterModule(getFilterType()))
        component.showRepeatTypeFilter(this)
    }

    @ProvidePresenter
    fun provideRepeatTypeFilterPresenter(): AbsRepeatTypeFilterPresenter {
        val component = ComponentHolder.component.filterComponent(FilterModule(getFilterType()))
        return component.getRepeatTypePresenter()
    }

    /**
     * On API 33 and up, the typed getSerializable is used. Older versions cast with as?, so a
     * value of the wrong type becomes null. Missing arguments, a missing key or a wrong type all
     * end in IllegalStateException.
     */
    private fun getFilterType(): FilterModule.FilterType {
        arguments?.let { bundle ->
            val type = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                bundle.getSerializable(
                    KEY_TYPE,
                    FilterModule.FilterType::class.java
                )
            } else {
                bundle.getSerializable(KEY_TYPE) as? FilterModule.FilterType
            }
            if (type != null) return type
        }
        throw IllegalStateException("Missing FilterType in arguments.")
    }

    private fun requireBinding(): FragmentRepeatTypeFilterBinding {
        return fragmentRepeatTypeFilterBinding
    }

    /**
     * Always shows the same four rows in the same order, whatever value arrives.
     */
    override fun showStatus(repeatType: StatementFilter.RepeatType) {
        this.selectedRepeatType = repeatType
        adapter.clearItems()
        adapter.addItem(RepeatTypeItem(StatementFilter.RepeatType.Daily))
        adapter.addItem(RepeatTypeItem(StatementFilter.RepeatType.Weekly))
        adapter.addItem(RepeatTypeItem(StatementFilter.RepeatType.Monthly))
        adapter.addItem(RepeatTypeItem(StatementFilter.RepeatType.Quarterly))

        // Selection uses equality with the pushed value. If that value is none of the four listed
        // types, no row is marked.
        adapter.items.forEach { item ->
            item.isSelected = item.repeatType == repeatType
        }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener {
            navigationManager.goBack(this@RepeatTypeFilterFragment)
        }
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.apply {
            adapter = this@RepeatTypeFilterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Every row tap forwards that row's repeat type. No row is skipped.
        adapter.withOnClickListener { _, _, item, _ ->
            selectRepeatTypeAndClose(item.repeatType)
            true
        }
    }

    /**
     * The presenter is updated before navigating back, so the choice is stored before this screen
     * leaves.
     */
    private fun selectRepeatTypeAndClose(repeatType: StatementFilter.RepeatType) {
        repeatTypeFilterPresenter.updateRepeatType(repeatType)
        navigationManager.goBack(this)
    }

    companion object {
        /**
         * The key text differs from the one PeriodTransactionFilterFragment uses. Arguments must
         * therefore come from this class's own createArgs.
         */
        private const val KEY_TYPE = "key_type"

        fun createArgs(type: FilterModule.FilterType) = bundleOf(KEY_TYPE to type)
    }
}
