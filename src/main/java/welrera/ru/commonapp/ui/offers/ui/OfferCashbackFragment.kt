/*
 * Shows a single cashback offer read from the "EXT_OFFER" argument: the toolbar title, the paid
 * and pending amounts, a percent text with an optional terms link, one row per category, and an
 * action button whose label and handler follow the offer's button states. onPreCreate injects the
 * fields from the registry component. onViewCreated then binds the toolbar, the details and the
 * categories in that order, and onPreDestroy releases the same factory. Taps go to the presenter,
 * which answers through the ProfileView methods here by showing dialogs or banners, rebinding the
 * button or navigating. Several success callbacks end by scheduling an automatic return after 1000
 * ms.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import of.CategoryTexts
import component.ComponentProvider
import app.di2.ComponentRegistry
import app.ui.binding.ToolbarScreenBinding2
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.selectcard.SelectCardArgs
import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment
import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import offer.ButtonState
import offer.Offer
import offer.OfferType
import offers.di.OffersFragmentBinder
import resources.R
import ru.welrera.core.network.error.ApiError
import app.view.offers.ProfileView
import visibility.toVisibility
import java.util.concurrent.TimeoutException

/**
 * ProfileView is the callback interface the presenter drives, so every override below runs in
 * response to presenter calls rather than user input.
 */
class OfferCashbackFragment : BaseFragment(),
    ProfileView {

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var cashbackPresenter: OfferCashbackPresenter

    @Inject
    lateinit var presenterProvider: Provider<OfferCashbackPresenter>

    /**
     * Moxy calls this to create the presenter it assigns to cashbackPresenter, so
     * presenterProvider must already be injected by onPreCreate.
     */
    @ProvidePresenter
    fun providePresenter(): OfferCashbackPresenter {
        return presenterProvider.get()
    }

    /**
     * Holds only the MessageDialog made by showSuccess; its dismiss listener resets this to null,
     * and dismissDialog closes it if one is open.
     */
    private var dialog: MessageDialog? = null
    private lateinit var component: OffersFragmentBinder

    private var binding: ToolbarScreenBinding2? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because binding is null
     * there.
     */
    private val b get() = binding!!
    /**
     * Read and cast on every access; if the arguments or the key are missing, casting null to the
     * non-null Offer type throws, so the fragment must be built with createArgs.
     */
    private val offer: Offer
        get() = arguments?.getSerializable("EXT_OFFER") as Offer

    // Obtains the registered offers UI component and injects this fragment
    override fun onPreCreate() {
        // Looks up the factory by the binder's class name and throws if none is registered,
        // instead of leaving component uninitialized.
        val registry = ComponentRegistry.instance()
        val factory = registry.factories[OffersFragmentBinder::class.java.name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + OffersFragmentBinder::class.java.name + " not registered")
        component = registry.obtain(factory) as OffersFragmentBinder
        component.injectOfferCashbackFragment(this)
    }

    private fun setupToolbar() {
        b.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
        b.toolbar.setTitle(
            when (offer.type) {
                OfferType.Magnit -> getString(R.string.cashback_magnit_title)
                else -> getString(R.string.title_cashback)
            }
        )

        // The disconnect control appears only for the Visible state; Disabled and any other state
        // hide it.
        if (ButtonState.Visible == offer.showDisconnectBtnState) {
            b.valueFour.visibility = View.VISIBLE
            b.valueFour.setOnClickListener {
                cashbackPresenter.disconnectCashback()
            }
        } else {
            b.valueFour.visibility = View.GONE
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            view?.let {
                SnackbarHelper.showWithBackground(it, getString(R.string.all_not_found))
            }
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Inflates against the fragment root only to get layout params (attachToRoot false), so it
     * needs the view to exist; the caller adds the row. Tapping a row opens a bottom sheet for
     * that category.
     */
    private fun createCategoryView(categoryTexts: CategoryTexts, percent: String): View {
        val inflater = LayoutInflater.from(context)
        val root = view as ViewGroup
        val itemLayout = inflater.inflate(R.layout.detail_category_item, root, false)

        itemLayout.findViewById<TextView>(R.id.category).text = categoryTexts.name
        itemLayout.findViewById<TextView>(R.id.percent)
            .text = percent

        itemLayout.setOnClickListener {
            CashbackCategoryBottomSheet.newInstance(categoryTexts)
                .show(requireActivity().supportFragmentManager, CashbackCategoryBottomSheet::class.java.name)
        }

        return itemLayout
    }

    private fun showCategories() {
        if (offer.cashBackCategoriesTexts.isEmpty()) {
            b.cashbackCategoriesFrame.hide()
            return
        }
        b.cashbackCategoriesFrame.show()

        // Clears earlier rows so that calling this again does not add duplicates.
        b.infoBlock.removeAllViews()
        offer.cashBackCategoriesTexts.forEach { categoryString ->
            val percent = offer.percent ?: getString(R.string.common_loading)
            val view = createCategoryView(categoryString, "$percent%")
            b.infoBlock.addView(view)
        }
    }

    private fun bindOfferDetails() {
        // Детали акции
        b.actionBlock.setOnClickListener {
            val args = OfferCashbackDetailsFragment.createArguments(offer)
            val act = NavigationCommand(
                NavigationHelper.forFragment(this),
                R.id.open_offer_details, args
            )
            navigationManager.navigate(act)
        }

        // заголовок
        b.titleText.text = offer.subTitle
        b.valueThree.text = offer.textForWait

        // значения
        when (offer.type) {
            OfferType.Magnit -> {
                b.valueOne.text = requireContext().withRussianLocale().resources
                    .getQuantityString(R.plurals.rub, offer.sumPay.toInt(), offer.sumPay.toInt())
                b.valueTwo.text = requireContext().withRussianLocale().resources
                    .getQuantityString(R.plurals.rub, offer.sumWait.toInt(), offer.sumWait.toInt())
            }
            else -> {
                b.valueOne.text = requireContext().withRussianLocale().resources
                    .getQuantityString(R.plurals.ruble, offer.sumPay.toInt(), offer.sumPay.toInt())
                b.valueTwo.text = requireContext().withRussianLocale().resources
                    .getQuantityString(
                        R.plurals.ruble,
                        offer.sumWait.toInt(), offer.sumWait.toInt()
                    )
            }
        }

        // описание
        val percent = offer.percent ?: getString(R.string.common_loading)
        b.subtitleText.text = getString(R.string.cashback_income, percent)

        // The movement method is set whenever a link exists, but the clickable span is added only
        // when termsText is present as well; the link text is appended after a space and a tap
        // opens the URL.
        offer.termsLink?.let { url ->
            b.subtitleText.movementMethod = LinkMovementMethod.getInstance()
            offer.termsText?.let { linkText ->
                val builder = b.subtitleText.text.toString()
                val termsText = SpannableString("$builder $linkText")
                termsText.setClickableLink(linkText) {
                    openUrl(url)
                }
                b.subtitleText.text = termsText
            }
        }

        // Блок действий пользователя
        b.topBlock.visibility = offer.isJoinedAction.toVisibility()
        b.footerBlock.visibility = (offer.type != OfferType.Magnit).toVisibility()

        // Branches are checked in order, so the connect state wins over the take-profit states;
        // when neither is Visible or Disabled, the button area is hidden.
        when {
            ButtonState.Visible ==
                offer.showConnectBtnState -> {
                b.topBlock.visibility = View.GONE
                b.container.visibility = View.VISIBLE
                b.actionButton.setText(R.string.all_action)
                b.actionButton.setOnClickListener {
                    cashbackPresenter.connectCashback()
                }
            }
            ButtonState.Visible == offer.showTakeProfitBtnState -> {
                b.container.visibility = View.VISIBLE
                b.actionButton.isEnabled = true
                // A null or blank custom label keeps whatever text the button already has.
                offer.takeProfitBtnText?.let {
                    if (it.isNotBlank()) {
                        b.actionButton.text = it
                    }
                }
                b.actionButton.setOnClickListener {
                    cashbackPresenter.loadTakeProfit()
                }
            }
            ButtonState.Disabled == offer.showTakeProfitBtnState -> {
                b.container.visibility = View.VISIBLE
                b.actionButton.isEnabled = false
            }
            else -> b.container.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarScreenBinding2.inflate(inflater, container, false)
        val root: RelativeLayout = b.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three read the offer and write through b, which onCreateView has just set.
        setupToolbar()
        bindOfferDetails()
        showCategories()
    }

    /**
     * Releases the component obtained in onPreCreate; it uses the same lookup and throws if the
     * factory is gone.
     */
    override fun onPreDestroy() {
        val registry = ComponentRegistry.instance()
        val name = OffersFragmentBinder::class.java.name
        val factory = registry.factories[name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + OffersFragmentBinder::class.java.name + " not registered")
        registry.release(factory)
    }

    /**
     * Confirm asks the presenter to confirm the take-profit and closes the modal, while Close also
     * dismisses any stored MessageDialog; nothing is shown when the fragment is detached.
     */
    override fun showMessage(title: String, description: String) {
        context?.let { context ->
            ModalDialog.Builder(context)
                .setHeader(title)
                .setMainText(description)
                .setSecondaryButtonRes(R.string.all_confirm) { dialog, _ ->
                    cashbackPresenter.confirmTakeProfit()
                    dialog.dismiss()
                }
                .setPrimaryButtonRes(R.string.all_close) { dialog, _ ->
                    dialog.dismiss()
                    dismissDialog()
                }.build().show()
        }
    }

    /**
     * Despite the name, this shows the message as an error-type notification banner.
     */
    override fun showTitle(message: String) {
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(message)
                show(true)
            }
    }

    /**
     * The checkbox is hidden when its text is null or empty or when sumPay does not parse to a
     * non-zero Int; for example "0", "12.5" and "" hide it and "150" shows it. Even when it is
     * hidden, its isChecked value is passed to switchCashback, and that value is null only when
     * the layout has no checkbox.
     */
    override fun showDetails(title: String, description: String, checkboxText: String?, sumPay: String) {
        context?.let { context ->
            val inflater = LayoutInflater.from(context)
            val root = view as ViewGroup
            val contentView = inflater.inflate(R.layout.fragment_1c_dialog_content, root, false)
            contentView.findViewById<TextView>(R.id.send_header)?.text = title
            contentView.findViewById<TextView>(R.id.send_dialog_message)?.text = description

            val checkbox = contentView.findViewById<CheckBox>(R.id.send_dialog_checkbox)
            if (checkboxText.isNullOrEmpty() || (sumPay.toIntOrNull() ?: 0) == 0) {
                checkbox?.visibility = View.GONE
            } else {
                checkbox?.text = checkboxText
            }

            ModalDialog.Builder(context)
                .setCustomView(contentView)
                .setSecondaryButtonRes(R.string.all_confirm) { dialog, _ ->
                    cashbackPresenter.switchCashback(checkbox?.isChecked)
                    dialog.dismiss()
                }
                .setPrimaryButtonRes(R.string.all_close) { dialog, _ ->
                    dialog.dismiss()
                    dismissDialog()
                }.build().show()
        }
    }

    /**
     * Every failure closes the stored dialog and leaves the screen. A timeout gets the generic
     * error text, and anything else gets ApiError's user-friendly message; setVisible(false) and
     * showBlocked(false) take that second branch with a plain Throwable.
     */
    override fun showFailure(error: Throwable) {
        if (error is TimeoutException) {
            MessageDialog(requireContext()).showWithIcon(getString(R.string.common_error))
        } else {
            var messageApi = ApiError.create(error).userFriendlyMessage
            MessageDialog(requireContext()).showWithIcon(messageApi)
        }
        dismissDialog()
        navigationManager.navigateBack(this)
    }

    /**
     * Despite the name, this shows the banner and the button and rewires the button to order a
     * virtual card, replacing any earlier click handler.
     */
    override fun hideDialog() {
        b.banner.visibility = View.VISIBLE
        b.container.visibility = View.VISIBLE
        b.actionButton.setText(R.string.create_virtual_card)
        b.actionButton.setOnClickListener {
            cashbackPresenter.orderVirtualCard()
        }
    }

    /**
     * On success this shows a confirmation and then returns automatically; otherwise it goes
     * through showFailure, which also navigates back.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            MessageDialog(requireContext()).showWithDefaultIcon(
                getString(R.string.goods_message_registered),
                getString(R.string.profile_cashback_visible)
            )
            scheduleAutoClose()
        } else {
            showFailure(Throwable(getString(R.string.turn_on_cashback_visible)))
        }
    }

    override fun showBlocked(blocked: Boolean) {
        if (blocked) {
            MessageDialog(requireContext()).showWithDefaultIcon(
                getString(R.string.offers_magnit_header),
                getString(R.string.cashback_income, offer.percent ?: getString(R.string.common_loading))
            )
            scheduleAutoClose()
        } else {
            showFailure(Throwable(getString(R.string.turn_on_cashback_block)))
        }
    }

    /**
     * Reuses the open dialog if there is one, otherwise creates one that clears the field when
     * dismissed, so repeated calls share a single instance.
     */
    override fun showSuccess() {
        (dialog ?: MessageDialog(requireContext()).apply {
            setOnDismissListener { dialog = null }
        }).also { dialog = it }.showTextOnly()
    }

    /**
     * All three flags are ignored, and this always navigates to card selection for a virtual card.
     */
    override fun updateFlags(enableDebt: Boolean, enablePensionPlus: Boolean, enableVirtual: Boolean) {
        val args = SelectCardFragment.createArguments(SelectCardArgs(cardType = CardType.VIRTUAL, isCloseLayerCaseError = true))

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.forFragment(this),
                destinationId = R.id.action_global_select_card,
                args = args
            )
        )
    }

    /**
     * A false value does nothing.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            MessageDialog(requireContext()).showWithDefaultIcon(
                getString(R.string.offer_cashback_success),
                getString(R.string.offer_cashback_desc)
            )
            scheduleAutoClose()
        }
    }

    /**
     * Both runnables use the same delay on the current thread's looper, so openOffers is posted
     * first and runs before the dialog is dismissed and back is pressed; back is skipped if the
     * fragment is no longer attached.
     */
    private fun scheduleAutoClose() {
        Handler().postDelayed({
            cashbackPresenter.openOffers()
        }, 1000)
        Handler().postDelayed({
            dismissDialog()
            activity?.onBackPressed()
        }, 1000)
    }

    /**
     * Drops the binding so that views are not held after the view is destroyed; b throws from here
     * on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Uses the same key the offer getter reads, and because the getter uses getSerializable,
         * the Offer must be Serializable.
         */
        fun createArgs(offer: Offer): Bundle {
            return bundleOf("EXT_OFFER" to offer)
        }
    }
}
