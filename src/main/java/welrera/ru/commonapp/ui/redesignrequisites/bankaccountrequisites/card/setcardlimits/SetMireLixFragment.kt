/*
 * Shows a card's limit settings in a list and passes user actions to SetMireLixPresenter. The card
 * id comes from the fragment arguments. It is used to build the injected presenter and to open the
 * limit editor bottom sheet. Switching a limit on or off, or tapping its change button, goes to
 * the presenter, which answers through the SetMireLixView commands. The bottom sheet gets a
 * RefreshListener, so it can make this screen reload its limits.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.card2.CardSettingLimit
import javax.inject.Inject
import app.ui.dialog.InfoDialogFragment
import mirelix.ui.LimitSpacingDecoration
import mirelix.ui.SetMireLixAdapter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSetMireLixBinding
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider

class SetMireLixFragment : BaseFragment(R.layout.fragment_set_card_limits), SetMireLixView {

    /**
     * The component is built from CardsParams holding only cardId. providePresenter reads the
     * lateinit presenterProvider, so this injection has to run before Moxy asks for the presenter.
     */
    override fun onPreCreate() {
        WelreraApplication.component
            .cardComponent(CardPresenterFactory(CardsParams(cardId = cardId), null))
            .inject(this)
    }

    @Inject
    lateinit var presenterProvider: Provider<SetMireLixPresenter>

    @InjectPresenter
    lateinit var presenter: SetMireLixPresenter

    @ProvidePresenter
    fun providePresenter(): SetMireLixPresenter = presenterProvider.get()

    private val binding: FragmentSetMireLixBinding by viewBinding(FragmentSetMireLixBinding::bind)

    /**
     * getString reads the value that newInstance stores with putSerializable; that value is a
     * String, so the read works. With no arguments or no key, cardId is an empty string.
     */
    private val cardId: String by lazy { arguments?.getString(CARD_ID).orEmpty() }

    /**
     * Assigned only in showLimits, so updateLimitItem depends on the limits having been shown at
     * least once.
     */
    private lateinit var limitSettingsAdapter: SetMireLixAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so a recreated view loads the limits from the service
        // again.
        presenter.loadLimits()

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.helpButton.setOnClickListener { showLimitHelp() }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.limitSettingsRecyclerView.hide()
            binding.loader.show()
        } else {
            binding.limitSettingsRecyclerView.show()
            binding.loader.hide()
        }
    }

    override fun showLimits(limitSettingsList: List<CardSettingLimit>) {
        // A new adapter is built each time limits arrive, replacing the previous one. Positions
        // given to updateLimitItem therefore refer to the latest list passed to showLimits.
        limitSettingsAdapter = SetMireLixAdapter(onClickListener = { limit, checked, itemPosition ->
            presenter.setLimitActive(limit, checked, itemPosition)

        }, onChangeLimitClickListener = { limit ->
            presenter.openLimitDetails(limit)
        })

        limitSettingsAdapter.setItems(limitSettingsList)

        binding.limitSettingsRecyclerView.apply {
            adapter = limitSettingsAdapter
            // Without this check, each showLimits call would add another spacing decoration and
            // the gaps would keep growing.
            if (itemDecorationCount == 0) {
                addItemDecoration(LimitSpacingDecoration())
            }
        }
    }

    override fun showLimitEditor(itemLimit: CardSettingLimit) {
        val setLimitBottomSheetFragment = SetLimitBottomSheetFragment
            .create(cardId, itemLimit)

        // The sheet is shown in the activity's fragment manager, not in this fragment's child
        // manager.
        setLimitBottomSheetFragment.show(requireActivity().supportFragmentManager, null)
        // The listener is set on this sheet instance, and through it the sheet reaches
        // presenter.loadLimits.
        setRefreshListener(setLimitBottomSheetFragment)
    }

    override fun updateLimitItem(limitEvent: LimitEvent, position: Int) {
        limitSettingsAdapter.updateLimitState(limitEvent, position)
    }

    /**
     * When the fragment is not attached to an activity, no banner is shown.
     */
    override fun showError(errorText: String) {
        activity?.let {
            NotificationBanner(it)
                .Builder()
                .setType(NotificationBannerView.NotificationType.ERROR)
                .setMessage(errorText)
                .show(animate = true)
        }
    }

    /**
     * The presenter calls this after a failed load, which removes this screen from the parent back
     * stack.
     */
    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    private fun setRefreshListener(setLimitBottomSheetFragment: SetLimitBottomSheetFragment) {
        setLimitBottomSheetFragment.setLimitListener(object : RefreshListener {
            override fun onRefresh() {
                presenter.loadLimits()
            }
        })
    }

    private fun showLimitHelp() {
        InfoDialogFragment.newInstance().show(requireActivity().supportFragmentManager, null)
    }

    companion object Factory {

        private const val CARD_ID = "CARD_ID"

        fun newInstance(cardId: String): SetMireLixFragment {
            val bundle = Bundle().apply {
                putSerializable(CARD_ID, cardId)
            }
            return SetMireLixFragment().apply {
                arguments = bundle
            }
        }
    }
}
