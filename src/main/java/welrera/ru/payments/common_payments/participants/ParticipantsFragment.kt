/*
 * Shows a searchable list of bank participants for picking one, or several when the passed
 * ObbeNoParams has isObbeNo set, and hands the choice back to the caller as a fragment result. The
 * arguments built by createArguments are read lazily into the selected id, the payment kind and
 * the ObbeNoParams, and the payment kind also configures the Moxy presenter in providePresenter.
 * The presenter drives the screen through showProgress, showParticipants, showSearchResults and
 * showEmptyState, while search text and retry taps go back to it. Picking, confirming or pressing
 * back in multi mode all end in returnResult, which posts the result and then leaves through
 * navigateBack.
 */
package welrera.ru.payments.common_payments.participants

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import participants.navigation.IncomeTypeResources
import commonpayments.ParticipantsLayout
import participants.navigation.ParticipantsNavigator
import databinding.FragmentParticipantsBinding
import navigation.NavigationManager
import app.participants.di.FragmentInjector as ParticipantsComponent
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.TextChangeWatcher
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.obbeno.BankParticipant
import app.obbeno.ObbeNoParams
import payment.PaymentKind

class ParticipantsFragment : BaseFragment(ParticipantsLayout.fragment_participants), ParticipantsView {

    private val binding: FragmentParticipantsBinding by viewBinding(FragmentParticipantsBinding::bind)

    private lateinit var participantsRecyclerView: RecyclerView
    private lateinit var participantsAdapter: ParticipantsAdapter

    @Inject
    lateinit var presenterProvider: Provider<ParticipantsPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: ParticipantsPresenter

    /**
     * Reads the value stored by createArguments and is null when no id was passed, in which case
     * nothing is pre-marked by id.
     */
    private val selectedParticipantId by lazy {
        arguments?.getString("SELECTED_PARTICIPANT_ID")
    }

    /**
     * On API 33 (TIRAMISU) and above the typed getSerializable is used, and older releases use the
     * untyped one with a safe cast. A missing or wrongly typed value throws on first read,
     * including the read in providePresenter.
     */
    private val sbpPaymentType by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("CURRENT_SBP_PAYMENT_TYPE", PaymentKind::class.java)
            } else {
                args.getSerializable("CURRENT_SBP_PAYMENT_TYPE") as? PaymentKind
            }
        } ?: error("Missing currentSbpPaymentType in arguments")
    }

    /**
     * Uses the same version split as sbpPaymentType, but a missing value stays null instead of
     * throwing.
     */
    private val obbeNoParams: ObbeNoParams? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("OBBENO_PARAMS", ObbeNoParams::class.java)
            } else {
                args.getSerializable("OBBENO_PARAMS") as? ObbeNoParams
            }
        }
    }

    /**
     * Switches the screen into multi-select mode, and is false when no ObbeNoParams was passed.
     */
    private val isObbeNoFlag by lazy {
        obbeNoParams?.isObbeNo ?: false
    }

    // Looks up the registered component factory and injects this fragment's dependencies
    override fun onPreCreate() {
        // Throws if the factory map has no entry under the component class name, so the factory
        // must be registered before this fragment is created.
        val registry = ParticipantsNavigator.instance.getComponent()
        val factory = registry.factories[ParticipantsComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + ParticipantsComponent::class.java.name + " not registered")
        (registry.createComponent(factory) as ParticipantsComponent).injectParticipants(this)
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateBack() }

        // Only PAYMENT_ME2ME replaces the title, and other kinds keep the title from the layout.
        if (sbpPaymentType == PaymentKind.PAYMENT_ME2ME) {
            toolbar.title = getString(IncomeTypeResources.participants_me2me_title)
        }

        toolbar.setNavigationOnClickListener { navigateBack() }
    }

    private fun setupRecycler() {
        participantsRecyclerView = binding.participantsRecyclerView
        participantsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Each text change forwards the whole query to the presenter, which answers through
     * showSearchResults.
     */
    private fun setupSearch() = with(binding) {
        searchField.addTextChangedListener(
            TextChangeWatcher { query ->
                presenter.filterParticipants(query)
            }
        )
    }

    private fun createAdapterListener(): ParticipantsAdapter.Callback {
        return object : ParticipantsAdapter.Callback {
            /**
             * In multi mode a selection only shows the confirm button and rebinds it to the latest
             * list, so the result waits for a tap. In single mode the selection is returned at
             * once.
             */
            override fun onSelectionChanged(items: List<BankParticipant>) {
                if (isObbeNoFlag) {
                    binding.confirmButton.show()
                    binding.confirmButton.setOnClickListener {
                        returnResult(items)
                    }
                } else {
                    returnResult(items)
                }
            }
        }
    }

    private fun setupEmptyButton() {
        // Retry reloads with the same payment kind the presenter was created with.
        binding.errorLayout.retryButton.setOnClickListener {
            presenter.loadParticipants(sbpPaymentType)
        }
    }

    private fun setupConfirmButton() {
        // Shows the button from the start in multi mode, and until the adapter callback rebinds
        // it, a tap returns the presenter's current selection.
        if (isObbeNoFlag) {
            binding.confirmButton.show()
            binding.confirmButton.setOnClickListener {
                returnResult(presenter.selectedParticipants)
            }
        }
    }

    private fun setupBackPressed() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In multi mode, back counts as confirming, so the current selection is returned
                // rather than dropped.
                if (isObbeNoFlag) {
                    returnResult(presenter.selectedParticipants)
                } else {
                    navigateBack()
                }
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun navigateBack() {
        // true selects popping through NavigationManager, and false or a missing flag pops the
        // activity's fragment back stack.
        val usedNav = arguments?.getBoolean("OPENED_WITH_NAV_COMPONENT") == true
        if (usedNav) {
            navigationManager.popFragment(this)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun returnResult(list: List<BankParticipant>) {
        // The request and result keys must match what the caller listens for. Multi mode wraps the
        // list in a new ObbeNoParams, and single mode sends only the first item, so [A, B] sends A
        // and an empty list sends null.
        setFragmentResult(
            "PARTICIPANT_REQUEST",
            bundleOf(
                "PARTICIPANT_RESULT" to if (isObbeNoFlag) {
                    ObbeNoParams(isObbeNo = true, selectedParticipants = list)
                } else {
                    list.firstOrNull()
                }
            )
        )
        hideKeyboard2()
        navigateBack()
    }

    override fun showProgress(visible: Boolean) {
        if (visible) binding.progress.show() else binding.progress.hide()
    }

    override fun showParticipants(participants: List<BankParticipant>) {
        binding.progress.hide()
        binding.errorLayout.root.hide()
        binding.emptyLayout.root.hide()
        binding.contentLayout.show()

        // Both the single id and the ids inside ObbeNoParams go to the presenter for sorting and
        // marking. A fresh adapter is then built, so each call replaces the whole list.
        val preparedList = presenter.sortAndMarkSelected(
            participants,
            selectedParticipantId,
            obbeNoParams?.selectedParticipantsId
        )

        participantsAdapter = ParticipantsAdapter(
            preparedList.toMutableList(),
            createAdapterListener(),
            isObbeNoFlag
        )
        participantsRecyclerView.adapter = participantsAdapter
    }

    override fun showSearchResults(list: List<BankParticipant>?) {
        // Null and empty results are treated alike, and the empty layout takes the list's place. A
        // non-empty result goes to the adapter created in showParticipants, so that method must
        // have run first.
        if (list.isNullOrEmpty()) {
            binding.emptyLayout.root.show()
            binding.participantsRecyclerView.hide()
        } else {
            binding.emptyLayout.root.hide()
            binding.participantsRecyclerView.show()
            participantsAdapter.replaceItems(list)
        }
    }

    /**
     * Shows the error layout with its retry button rather than emptyLayout, which is kept for
     * empty search results.
     */
    override fun showEmptyState() = with(binding) {
        contentLayout.hide()
        progress.hide()
        emptyLayout.root.hide()
        errorLayout.root.show()
    }

    @ProvidePresenter
    fun providePresenter(): ParticipantsPresenter {
        // The payment kind is set on the presenter as it is created, read from the arguments
        // through sbpPaymentType.
        return presenterProvider.get().apply {
            paymentType = sbpPaymentType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        setupSearch()
        setupEmptyButton()
        setupConfirmButton()
        setupBackPressed()
    }

    companion object {
        fun newInstance(
            selectedParticipantId: String?,
            sbpPaymentType: PaymentKind,
            obbeNoParams: ObbeNoParams?
        ): ParticipantsFragment {
            return ParticipantsFragment().apply {
                // createArguments marks the bundle as opened with the nav component, and
                // newInstance then overwrites that flag with false, so navigateBack pops the
                // fragment manager's back stack instead.
                arguments = createArguments(selectedParticipantId, sbpPaymentType, obbeNoParams).apply {
                    putBoolean(
                        "OPENED_WITH_NAV_COMPONENT", false
                    )
                }
            }
        }

        fun createArguments(
            selectedParticipantId: String?,
            sbpPaymentType: PaymentKind,
            obbeNoParams: ObbeNoParams?
        ): Bundle {
            // Every value goes in through putSerializable, including the String id, which
            // getString still reads back as a String.
            return bundleOf().apply {
                putSerializable("SELECTED_PARTICIPANT_ID", selectedParticipantId)
                putSerializable("CURRENT_SBP_PAYMENT_TYPE", sbpPaymentType)
                putSerializable("OBBENO_PARAMS", obbeNoParams)
                putBoolean("OPENED_WITH_NAV_COMPONENT", true)
            }
        }
    }
}
