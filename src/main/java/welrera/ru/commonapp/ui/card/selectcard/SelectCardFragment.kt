/*
 * Shows the user's cards split into a digital tab and a plastic tab, and opens card creation when
 * a card is tapped. Launch options arrive as a serialized SelectCardArgs in the bundle built by
 * createArguments. onViewCreated copies those options into fields, passes the plastic preference
 * and the close-on-error flag to the presenter, and selects the first tab. Tab clicks restyle both
 * tabs, store the chosen system in the presenter and ask it for that system's cards. The presenter
 * answers through setSelectCardAdapter or setEmptyListLayout. The presenter's isPaused flag, set
 * in onPause, makes the next onViewCreated or onResume reload the card list.
 */
package welrera.ru.commonapp.ui.card.selectcard

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cardlist.AccountCardAdapter
import app.cardlist.SpacingItemDecoration
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationHost
import dto.CardDTO
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSelectCardBinding
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragment
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import visibility.toVisibility

class SelectCardFragment : BaseFragment(R.layout.fragment_select_card), SelectCardView {

    @Inject
    lateinit var presenterProvider: Provider<SelectCardPresenter>
    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding by viewBinding(FragmentSelectCardBinding::bind)
    private var requestView: CardRequestData? = null
    private var cardId: String? = null
    private var cardType: CardType? = null
    private var selectCardAdapter: AccountCardAdapter? = null

    /**
     * These launch flags are copied from args in onViewCreated. Their defaults matter only when
     * the fallback args are built, because that happens before the copy.
     */
    private var plasticPreferred = false
    private var allowVirtual = false
    private var digitalAllowed = true

    /**
     * The first access is in onViewCreated, before any field is assigned. So a missing bundle
     * entry gives fallback args built from the defaults: null request data, false flags, and null
     * id and type. API 33 and later need the class-typed getSerializable; older versions cast and
     * get null on a type mismatch.
     */
    private val args: SelectCardArgs by lazy {
        val argsStr = "ARG_SELECT_CARD"
        val args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(argsStr, SelectCardArgs::class.java)
            } else {
                it.getSerializable(argsStr) as? SelectCardArgs
            }
        }
        args ?: SelectCardArgs(requestView, false, null, cardType, plasticPreferred, allowVirtual)
    }

    companion object {
        /**
         * Builds the bundle that args reads, so the key here must match the one used there.
         */
        fun createArguments(cardArgs: SelectCardArgs): Bundle {
            return Bundle().apply {
                putSerializable("ARG_SELECT_CARD", cardArgs)
            }
        }
    }

    override fun onPreCreate() {
        WelreraApplication.getComponent().selectCardComponent().inject(this)
    }

    @InjectPresenter
    lateinit var presenter: SelectCardPresenter

    /**
     * Moxy calls this to create the presenter, which is taken from the injected provider.
     */
    @ProvidePresenter
    fun providePresenter(): SelectCardPresenter {
        return presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestView = args.cardExpirationParams
        digitalAllowed = args.isMarketCard
        cardId = args.requestId
        cardType = CardType.fromValue(args.cardType?.value)
        plasticPreferred = args.isOpenPlasticShowcase
        allowVirtual = args.isCloseLayerCaseError
        setupToolbar()
        // Besides styling the tab, this stores the plastic preference and selected system in the
        // presenter, which showSelectedCards uses when a load finishes.
        selectInitialCardSystem()
        // Whether a failed load closes this screen depends on this flag.
        presenter.setVirtualAllowed(allowVirtual)
        binding.digitalView.bindTabClick(CardSystem.DIGITAL)
        binding.plasticView.bindTabClick(CardSystem.PLASTIC)
        // Reloads if the presenter recorded a pause while the view was gone. Clearing the flag
        // here stops the following onResume from loading a second time.
        if (presenter.isPaused) {
            presenter.loadCards()
            presenter.isPaused = false
        }
    }


    /**
     * The flag lives in the presenter, so it survives view recreation and triggers a reload on
     * return.
     */
    override fun onPause() {
        super.onPause()
        presenter.isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (presenter.isPaused) {
            presenter.loadCards()
            presenter.isPaused = false
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun selectInitialCardSystem() {
        presenter.setPreferPlastic(plasticPreferred)
        if (plasticPreferred)
            showCardSystem(CardSystem.PLASTIC)
        else
            showCardSystem(CardSystem.DIGITAL)
    }

    /**
     * Highlights this tab and scrolls so its centre lines up with the scroll view's centre. For
     * example, a 200-wide tab at x=300 in a 400-wide scroll gives 300 + 100 - 200 = 200.
     */
    private fun TextView.selectTab() {
        val background = R.drawable.bg_tab_selected
        val textColor = ContextCompat.getColor(requireContext(), R.color.tab_text_selected)
        setBackgroundResource(background)
        setTextColor(textColor)
        // Centre the selected tab inside the horizontal scroll
        val scrollTo = x.toInt() + (width / 2) - (binding.cardScroll.width / 2)
        binding.cardScroll.smoothScrollTo(scrollTo, 0)
    }

    /**
     * Both tabs are reset first so only the chosen one stays highlighted. The presenter then
     * stores the system and replies with that system's cached cards or an empty state.
     */
    private fun showCardSystem(selectCardSystem: CardSystem) {
        val digitalView = binding.digitalView
        val plasticView = binding.plasticView
        resetTabs(listOf(digitalView, plasticView))
        when (selectCardSystem) {
            CardSystem.DIGITAL -> {
                digitalView.selectTab()
                presenter.setSelectedSystem(CardSystem.DIGITAL)
                presenter.showVirtualCards()
            }
            CardSystem.PLASTIC -> {
                plasticView.selectTab()
                presenter.setSelectedSystem(CardSystem.PLASTIC)
                presenter.showPlasticCards()
            }
        }
    }

    private fun resetTabs(cardViews: List<TextView>) {
        val background = R.drawable.bg_tab_unselected
        val textColor = ContextCompat.getColor(requireContext(), R.color.tab_text_unselected)
        cardViews.forEach { cardView ->
            cardView.setBackgroundResource(background)
            cardView.setTextColor(textColor)
        }
    }

    /**
     * A click always re-runs showCardSystem, even on the tab that is already selected.
     */
    private fun TextView.bindTabClick(cardSystem: CardSystem) {
        this.setOnClickListener {
            showCardSystem(cardSystem)
        }
    }

    /**
     * There are three states. With no cards at all, the tabs and list are hidden behind the empty
     * layout. When one system has no cards, the tabs stay so the user can switch, but the empty
     * layout replaces the list. Otherwise the tabs and list are shown.
     */
    override fun setEmptyListLayout(isEmpty: Boolean, isVirtualEmpty: Boolean, isPlasticEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyListLayout.show()
            binding.cardScroll.hide()
            binding.listCardsRecyclerView.hide()
        } else {
            val tabVisibility = isVirtualEmpty || isPlasticEmpty
            if (tabVisibility) {
                binding.emptyListLayout.show()
                binding.cardScroll.show()
                binding.listCardsRecyclerView.hide()
            } else {
                binding.emptyListLayout.hide()
                binding.cardScroll.show()
                binding.listCardsRecyclerView.show()
            }
        }
    }

    /**
     * The empty layout is hidden on every call, whether the loader is being shown or hidden.
     */
    override fun setLoading(visible: Boolean) {
        binding.loadingView.visibility = visible.toVisibility()
        binding.emptyListLayout.hide()
    }

    /**
     * A new adapter is built on every call, so each tab switch or reload replaces the list.
     * Tapping a card opens the creation host with the card's code, a virtual or plastic type taken
     * from the card, and this screen's request data, id and market flag.
     */
    override fun setSelectCardAdapter(cardsList: List<CardDTO>) {
        selectCardAdapter = AccountCardAdapter {
            val cardType = if (it.isVirtual) CardType.VIRTUAL else CardType.PLASTIC
            val fragmentArgs =
                CreateCardHostFragment.cardRequestArgs(
                    requestView, cardType, it.code, cardId, "Cashback",
                    isMarketCard = digitalAllowed
                )
            navigationManager.navigate(
                NavigationCommand(
                    navigationHost(this),
                    R.id.createCardHostFragment,
                    fragmentArgs
                )
            )
        }
        selectCardAdapter?.setItems(cardsList)
        binding.listCardsRecyclerView.adapter = selectCardAdapter
        // This check stops repeated calls from stacking spacing decorations on the same
        // RecyclerView.
        if (binding.listCardsRecyclerView.itemDecorationCount == 0) {
            binding.listCardsRecyclerView.addItemDecoration(SpacingItemDecoration())
        }
    }


    /**
     * closeScreen comes from the presenter's virtualAllowed flag. The toast uses the application
     * context, so it is not tied to the screen being closed.
     */
    override fun onDefaultErrorOrHideSelectCard(closeScreen: Boolean, message: String) {
        if (closeScreen) {
            requireActivity().onBackPressed()
            Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
