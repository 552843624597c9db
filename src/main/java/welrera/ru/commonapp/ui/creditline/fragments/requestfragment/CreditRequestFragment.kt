/*
 * Acts as the CreditRequestView for the step where the user picks a tariff and moves on in a
 * credit request. A Moxy presenter, created through providePresenter from the injected Provider,
 * drives the screen by calling the view methods here: it fills the tariff list, toggles the tip,
 * loading and button state, shows banners and chooses between the statement and address
 * destinations. User input flows back to it: a tariff click sends the family name, the next button
 * calls onDetailsClicked, and the warning banner's action calls onBackClicked before opening chat.
 * Injection in onPreCreate has to precede providePresenter, which reads presenterProvider.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.events.CreditLineSettings
import app.events.TariffInfo
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import app.appinfo.App
import welrera.ru.commonapp.databinding.FragmentCreditRequestBinding
import welrera.ru.design.views.NotificationBanner
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragment
import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragment
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationSource
import tariff.presentation.TariffItem
import tariff.presentation.TariffOption
import visibility.toVisibility
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import javax.inject.Provider

class CreditRequestFragment : BaseFragment(R.layout.fragment_credit_request), CreditRequestView {

    private val binding: FragmentCreditRequestBinding by viewBinding(
            FragmentCreditRequestBinding::bind
    )

    /**
     * The presenter is taken from this Provider only when providePresenter is called, not at
     * injection time.
     */
    @Inject
    lateinit var presenterProvider: Provider<CreditRequestPresenter>
    @Inject
    lateinit var navigationManager: NavigationManager
    /**
     * Moxy fills this field through providePresenter, not the Dagger component.
     */
    @InjectPresenter
    lateinit var presenter: CreditRequestPresenter

    /**
     * One adapter lives for the whole fragment; showTariffs reattaches it to each new RecyclerView
     * and clears it before filling it.
     */
    private val tariffsAdapter = FastItemAdapter<TariffItem>()

    override fun onPreCreate() {
        App.getComponent().creditRequestComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    private fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
        binding.tipLayout.setOnClickListener { view -> onTipToggleClick(this, view) }
        binding.nextStepButton.setOnClickListener { view -> onNextClick(this, view) }

        // The next step button is shown again each time the view is created. disableNextButton hides
        // it when the presenter reports a limit.
        binding.nextStepButton.show()
    }

    /**
     * This writes to infoTextView and makes it visible; showWarningNotificationView hides the same
     * view again.
     */
    override fun showTitle(description: String) {
        binding.infoTextView.text = description
        binding.infoTextView.show()
    }

    /**
     * Only the subtitle text changes; its visibility is left as it is.
     */
    override fun showDescription(title: String) {
        binding.subtitle.text = title
    }

    override fun hideTariffs() {
        binding.tariffsRecyclerView.hide()
    }

    override fun enableButton() {
        binding.nextStepButton.isEnabled = true
    }

    override fun manageLoading(visible: Boolean) {
        binding.loadingView.visibility = visible.toVisibility()
    }

    override fun showTipLayout(retailRatesText: String) {
        binding.tipLayout.show()
        binding.tipDescriptionTextView.text = retailRatesText
    }

    /**
     * This switches to an alternate look: a different image, no footer or icon, and a subtitle at
     * 20sp. onTipToggleClick still changes the icon's image, but the icon stays gone.
     */
    override fun showSellersLayout() {
        binding.image.setImageResource(R.drawable.ic_unknow_card)
        binding.footerText.visibility = View.GONE
        binding.subtitle.textSize = 20F
        binding.icon.visibility = View.GONE
    }

    override fun showInfoNotificationView(message: String) {
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.INFO)
            setMessage(message)
            show(true)
        }
    }

    override fun hideTipLayout() {
        binding.tipLayout.hide()
    }

    override fun showStatementFragment(
        creditRequestDto: CreditLineSettings,
        creditOffer: TariffInfo
    ) {
        val args = CreditStatementFragment.createArguments(
            creditRequestDto,
            creditOffer
        )

        navigationManager.navigate(
            NavigationCommand(
                this.navigationSource(),
                R.id.action_creditRequestFragment_to_creditStatementFragment,
                args
            )
        )
    }

    /**
     * A new LinearLayoutManager is set on every call, and clear runs before set, so repeated calls
     * replace the list instead of appending to it.
     */
    override fun showTariffs(tariffs: List<TariffOption>) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.tariffsRecyclerView.layoutManager = layoutManager
        binding.tariffsRecyclerView.adapter = tariffsAdapter
        binding.tariffsRecyclerView.show()

        tariffsAdapter.clear()

        val items = tariffs.filterNotNull().map { option -> TariffItem(option) }
        // The click listener is installed together with the items, so every refill routes clicks
        // to onTariffSelected.
        tariffsAdapter.set(items).withOnClickListener { view, adapter, item, position ->
            onTariffSelected(this, view, adapter, item, position)
        }
    }

    /**
     * This hides the button rather than disabling it; enableButton changes only isEnabled and does
     * not bring back a hidden button.
     */
    override fun disableNextButton() {
        binding.nextStepButton.hide()
    }

    /**
     * The banner's action first notifies the presenter and only then opens the chat, and
     * infoTextView is hidden so that the warning replaces the text from showTitle.
     */
    override fun showWarningNotificationView(message: String) {
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.WARNING)
            setMessage(message)
            setActionLabel(getString(R.string.actual_offer_action))
            setActionCallback {
                presenter.onBackClicked()
                openChat()
            }
            show(true)
        }
        binding.infoTextView.hide()
    }

    /**
     * This uses the same fixed hint and topic as the rejected screen, with a navigation action
     * owned by this destination.
     */
    private fun openChat() {
        val args: Bundle = MessagesFragment.buildChatBundle(
            toolbarTitleHint = "Products",
            topic = listOf("Alvalix")
        )

        navigationManager.navigate(NavigationCommand(
            this.navigationSource(),
            R.id.action_creditRequestFragment_to_messagesFragment,
            args
        ))
    }

    /**
     * This mirrors showStatementFragment with the same two values, and the presenter decides which
     * of the two destinations to use.
     */
    override fun showAddressFragment(
        creditRequestDto: CreditLineSettings,
        creditOffer: TariffInfo
    ) {
        val args = AddressCreditFragment.createArgs(
            creditRequestDto,
            creditOffer
        )

        navigationManager.navigate(
            NavigationCommand(
                this.navigationSource(),
                R.id.action_creditRequestFragment_to_addressCreditFragment,
                args
            )
        )
    }

    /**
     * The Provider must already be injected by onPreCreate when this is called.
     */
    @ProvidePresenter
    fun providePresenter(): CreditRequestPresenter {
        return presenterProvider.get()
    }

    companion object {

        private fun onNavigationClick(fragment: CreditRequestFragment, view: View) {
            fragment.navigationManager.navigateBack(fragment)
        }

        /**
         * Current visibility decides the direction: GONE means the tip is collapsed, so it expands
         * and then scrolls to the bottom once the animation ends, keeping the revealed text in
         * view. The icon switches between the close and info drawables.
         */
        private fun onTipToggleClick(fragment: CreditRequestFragment, view: View) {
            if (fragment.binding.tipDescriptionTextView.visibility == View.GONE) {
                ViewHeightAnimator.expand(fragment.binding.tipDescriptionTextView, object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                })

                fragment.binding.icon.setImageResource(R.drawable.ic_close_credit)
            } else {
                ViewHeightAnimator.collapse(fragment.binding.tipDescriptionTextView)
                fragment.binding.icon.setImageResource(R.drawable.ic_info_credit)
            }
        }

        private fun onNextClick(fragment: CreditRequestFragment, view: View) {
            fragment.presenter.onDetailsClicked()
        }

        /**
         * The return value true tells FastAdapter that the click was handled.
         */
        private fun onTariffSelected(
            fragment: CreditRequestFragment, view: View?, adapter: IAdapter<TariffItem>, item: TariffItem,
            position: Int
        ): Boolean {
            // only the clicked tariff stays selected
            adapter.adapterItems
                .forEach { tariffItem -> tariffItem.tariffCreditRate.isSelected = false }

            // Example: with three items and the second selected, clicking the third clears all
            // three flags and then sets the third.
            item.tariffCreditRate.isSelected = true

            // A full refresh is used because the flags changed on up to two rows, the old
            // selection and the new one.
            fragment.tariffsAdapter.notifyAdapterDataSetChanged()

            // Only the family name reaches the presenter, not the item or its position.
            fragment.presenter.onTariffSelected(item.tariffCreditRate.tariffFamilyName)

            return true
        }
    }
}
