/*
 * Shows a feed of event messages in a reversed RecyclerView, driven by a Moxy presenter, and turns
 * taps on those messages into navigation, dialogs, downloads and external intents. The presenter
 * pushes data in through the EventsView callbacks: showEvents adds a batch, showEvent inserts one
 * item at position 0, and showMessage updates an item already in the list. Each element is wrapped
 * in a MessageWithActionItem. The item's action comes from presenter.createEventAction with
 * eventActionListener, wrapped so that the click is tracked first. Paging is handed to
 * EndlessScrollListener, which holds the presenter.
 */
package welrera.ru.commonapp.ui.redesignevents

import ui.adapter.list.ListAdapter2 as ItemListAdapter
import app.analytics6.CommandListener as AnalyticsTracker
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics4.ChatClickedEvent
import app.analytics4.ChatRepliedEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.dialogs.ModalDialog
import app.message.item.MessageWithActionItem
import app.events4.Element
import events.Event
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics5.ModalToWebEvent
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.EndlessScrollListener
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentEventsBinding
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentFragment
import welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentParams
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.utils.payload.PayloadProcessor
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import payment.signed.SignedPaymentParams
import app.analytics2.OpenPaymentEvent
import messaging.ChainFactory as AppSettings
import app.contacts2.OpenedLayerEvent as ScreenOpenedEvent

class EventsFragment :
    BaseFragment(R.layout.fragment_events),
    EventsView {

    companion object {
        /**
         * Stores the avatar under "AVATAR_URL", the same key loadAvatar reads back, so both places
         * must change together.
         */
        fun createArgs(avatar: String?): Bundle = bundleOf("AVATAR_URL" to avatar)
    }

    @InjectPresenter
    lateinit var presenter: EventsPresenter

    @ProvidePresenter
    fun provide(): EventsPresenter = presenterProvider.get()

    override fun onPreCreate() {
        // Fills every @Inject field of this fragment through the application's component.
        WelreraApplication.getComponent().registerEventHandlers().subscribe(this)
    }

    @Inject
    lateinit var presenterProvider: Provider<EventsPresenter>

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var payloadProcessor: PayloadProcessor

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Used as the prefix of the bank statement download URL in onOpenSupport.
     */
    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val binding: FragmentEventsBinding by viewBinding(FragmentEventsBinding::bind)
    /**
     * Created once per fragment instance, so its items outlive a view recreation, and
     * setupRecycler reattaches it to each new RecyclerView.
     */
    private val adapter = ItemListAdapter<MessageWithActionItem>()

    /**
     * Passed to presenter.createEventAction, and the presenter picks which of these callbacks a
     * message's action runs; callback names do not always match the screen they open, so go by
     * each body.
     */
    private val eventActionListener = object : EventsHandler {
        override fun onOpenPayment(bankAccountId: String) {
            // Adds BankAccountHostFragment on top of main_container without replacing the current
            // one, and without calling addToBackStack.
            requireActivity().supportFragmentManager?.beginTransaction()?.add(
                R.id.main_container,
                BankAccountHostFragment.newInstance(bankAccountId)
            )?.commit()
        }

        override fun onOpenLoan(url: String) {
            val webPage = Uri.parse(url)

            val intent = Intent(
                Intent.ACTION_VIEW,
                webPage
            )
            startActivity(intent)
        }

        override fun onOpenStatement(phone: String) {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
            }
            startActivity(intent)
        }

        override fun onLoadMore() {
            val uri = Uri.Builder()
                .scheme("Welrera".lowercase())
                .authority("opentarifflist")
                .build()

            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            startActivity(intent)
        }

        override fun onOpenChat(cardId: String) {
            requireActivity().supportFragmentManager?.beginTransaction()?.add(
                R.id.main_container,
                CardsFragment.newInstance(
                    CardsParams(cardId)
                )
            )?.commit()
        }

        override fun onOpenDocument(bankAccountId: String) {
            // The presenter does the loading; this listener only forwards the id.
            presenter.loadDepositStatement(bankAccountId)
        }

        override fun onOpenNotice(bankAccountId: String) {
            presenter.loadBankAccountEvent(bankAccountId)
        }

        override fun onOpenSupport(bankAccountId: String, statementId: String, statementName: String) {
            // Builds "$baseUrl/api/bankaccounts/{bankAccountId}/bankstatements/{statementId}" and
            // hands it, with statementName, to DownloadService.
            DownloadService.startFileDownload(
                requireContext(),
                "$baseUrl/api/bankaccounts/$bankAccountId/bankstatements/$statementId",
                statementName
            )
        }

        override fun onOpenDeposit(message: String) {
            val args = MessagesFragment.newParams(message = message)
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.messages_fragment, args)
            )
        }

        override fun onOpenTemplate(templateName: String?) {
            // Each button tracks its own ModalResult before acting, so both the web path and the
            // close path are logged with the same templateName.
            val goToWebAction = DialogInterface.OnClickListener { dialog, _ ->
                presenter.trackLayerEvent(templateName, ModalToWebEvent.ModalResult.GO_TO_WEB)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.deeplink_payments_login))))
                dialog.dismiss()
            }

            val closeAction = DialogInterface.OnClickListener { dialog, _ ->
                presenter.trackLayerEvent(templateName, ModalToWebEvent.ModalResult.CLOSE)
                dialog.dismiss()
            }

            val dialog = ModalDialog.Builder(requireContext())
                .setImage(R.drawable.web)
                .setHeader(R.string.use_an_account_in_web)
                .setMainText(R.string.use_an_account_in_web_description)
                .setPositiveButton(R.string.go_to_web, goToWebAction)
                .setSecondaryButton(R.string.close, closeAction)
                .setCancelable2(false)
                .build()

            dialog.show()
        }

        override fun onRefresh() {
            // The TAPE open source is tracked before navigating, so the event is sent even if
            // navigation does not happen.
            analyticsTracker.track(ScreenOpenedEvent(ScreenOpenedEvent.OpenSource.TAPE))
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.tape_action_fragment)
            )
        }

        override fun onOpenCard(inquiryId: String) {
            presenter.loadInquiry(inquiryId)
        }

        override fun onEventAction(element: Element, messageId: String, warnings: List<String>) {
            showEventDetails(element, messageId, warnings)
        }

        override fun onOpenRequest(inviting: String, companyName: String, token: String) {
            val builder = AlertDialog.Builder(requireContext())
            // Accepting loads by token and declining dismisses it; the dialog keeps AlertDialog's
            // default cancelable behaviour, so back or an outside tap closes it without either
            // presenter call.
            builder.setMessage("$inviting приглашает вас в компанию \"$companyName\"")
                .setPositiveButton("Перейти в новую компанию") { dialog, _ ->
                    presenter.loadByToken(token)
                    dialog.dismiss()
                }
                .setNegativeButton("Отклонить") { dialog, _ ->
                    presenter.dismissToken(token)
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        override fun onOpenReport(invoiceId: String) {
            val args = InvoicePaymentFragment.createArguments(InvoicePaymentParams(invoiceId, true))
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.invoice_payment_fragment, args)
            )
        }

        override fun showTransaction(transactionId: String, isPayroll: Boolean, isCurrencyOutcome: Boolean?) {
            // Only an explicit true is tracked; false and null both skip the analytics event.
            if (isCurrencyOutcome == true) {
                analyticsTracker.track(
                    OpenPaymentEvent(SignedPaymentParams.SignedPaymentType.OUTWARD, OpenPaymentEvent.OpenFrom.CHAT)
                )
            }
            val fragment = TransactionDetailSheet.create(transactionId)
            // Shown in childFragmentManager, so the sheet is tied to this fragment's lifecycle.
            fragment.showIn(childFragmentManager)
        }

        override fun showCashback() {
            val uri = Uri.Builder().scheme("Welrera").authority("cashback").build()
            navigationManager.openDeepLink(this@EventsFragment, uri)
        }

        override fun onShowAll() {
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.all_events_fragment)
            )
        }

        override fun onOpenAccount(creditLineId: String) {
            val args = CreditLineFragment.createArgs(creditLineId)
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.credit_line_fragment, args)
            )
        }

        override fun onBackPressed() {
            // Shows OverdraftFragment as a dialog in the child fragment manager with no tag.
            OverdraftFragment.newInstance().show(childFragmentManager, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The recycler is set up before loadAvatar, and all three steps use the view binding, so
        // they must run after the view exists.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        loadAvatar()
    }

    // Wraps the presenter's action so that a click on it is tracked first
    private fun bindAction(event: Event, taskId: String?): Pair<String, () -> Unit>? {
        val action = presenter.createEventAction(event, eventActionListener, taskId)
        val subtitle = event.subtitle
        // If the presenter returns no action, trackedAction and the result are both null and the
        // item gets no action; otherwise a null subtitle becomes "", so for example subtitle null
        // with an action gives Pair("", trackedAction).
        val trackedAction = action?.let {
            {
                analyticsTracker.track(ChatClickedEvent(event.eventCode))
                action()
            }
        }

        return trackedAction?.let { Pair(subtitle.orEmpty(), it) }
    }

    private fun toggleMessageWarning(eventId: String) {
        presenter.showEventDetails(eventId)
    }

    /**
     * When called from an item tap only element is passed, so messageId and warnings default to
     * null and turn into "" and an empty list.
     */
    private fun showEventDetails(element: Element, messageId: String? = null, warnings: List<String>? = null) {
        analyticsTracker.track(ChatRepliedEvent(element.event.eventCode))
        val args =
            if (element.taskId.isNullOrEmpty()) {
                MessagesFragment.newParams(
                    taskId = messageId.orEmpty(),
                    warnings = warnings.orEmpty(),
                    messageId = element.event.id,
                    linesString = element.event.message.stripHtml()
                )
            } else {
                MessagesFragment.newTaskParams(taskId = element.taskId.orEmpty())
            }

        navigationManager.navigate(
            NavigationCommand(NavigationHelper.findNavController(this@EventsFragment), R.id.messages_fragment, args)
        )
    }

    /**
     * Order matters here. If the tag regex ran first it would delete "<br/>" before it could
     * become a newline. For example, "a<br/><b>x</b>" becomes "a\nx". Only "&quot;" is decoded;
     * other entities stay as they are.
     */
    private fun String.stripHtml(): String = replace("&quot;", "\"")
        .replace("<br/>", "\n")
        .replace("<[^>]*>".toRegex(), "")

    private fun loadAvatar() {
        val avatarUrl = arguments?.getString("AVATAR_URL")
        // With onlyRetrieveFromCache(true) Glide never fetches from the network, so an avatar that
        // is not cached, or a null URL, ends up on the ic_profile1 error drawable.
        Glide
            .with(this)
            .load(avatarUrl)
            .apply(RequestOptions.circleCropTransform())
            .onlyRetrieveFromCache(true)
            .error(R.drawable.ic_profile1)
            .into(binding.avatar)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this@EventsFragment)
        }
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(requireContext()).apply {
            // With reverseLayout, adapter position 0 is drawn at the bottom edge, which is why
            // showEvent inserts at index 0 to put a new message at the bottom.
            reverseLayout = true
        }

        binding.recycler.apply {
            layoutManager = manager
            adapter = this@EventsFragment.adapter

            // Gets the presenter itself as the paging callback, with startLoadingItemIndex set to
            // 15.
            addOnScrollListener(
                EndlessScrollListener(
                    presenter,
                    startLoadingItemIndex = 15
                )
            )
        }
    }

    override fun showEvents(elements: List<Element>) {
        // The batch is reversed before it is added, so its order in the adapter is the opposite of
        // the presenter's order; for [A, B], B is added before A.
        adapter.addItems(
            elements
                .reversed()
                .map { element ->
                    val action = bindAction(element.event, element.taskId)
                    MessageWithActionItem(
                        element,
                        payloadProcessor,
                        { showEventDetails(element) },
                        action,
                        this::toggleMessageWarning
                    )
                }
        )
    }

    override fun showEvent(element: Element) {
        val action = bindAction(element.event, element.taskId)
        // Index 0 places the new item at the bottom of the reversed list, below every existing
        // message.
        adapter.addItemAt(
            0,
            MessageWithActionItem(
                element,
                payloadProcessor,
                { showEventDetails(element) },
                action,
                this::toggleMessageWarning
            )
        )
    }

    override fun showMessage(eventId: String, taskId: String) {
        // Matches on event id and takes the first hit; if no item matches, nothing is changed or
        // redrawn.
        adapter.items
            .firstOrNull { it.element.event.id == eventId }
            ?.apply {
                // taskId is set before bindAction runs, so the rebuilt action hands the new taskId
                // to presenter.createEventAction, and showEventDetails then takes the task branch.
                element.taskId = taskId

                action = bindAction(element.event, element.taskId)
                replyAction = { toggleMessageWarning(element.event.id) }
            }?.let { item ->
                adapter.notifyAdapterItemChanged(adapter.getPosition(item))
            }
    }

    override fun showConfirmation(eventId: String, codeCard: String, login: Boolean) {
        val confirmationParams = CreateCardHostFragment.requestArgs(
            eventId,
            login,
            codeCard
        )

        navigationManager.navigate(
            NavigationCommand(NavigationHelper.findNavController(this), R.id.create_card_host_fragment, confirmationParams)
        )
    }

    override fun showFile(fileBytes: ByteArray, filename: String) {
        // Runs in lifecycleScope, so the coroutine is cancelled if the fragment's lifecycle is
        // destroyed before it runs.
        lifecycleScope.launch {
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(this@EventsFragment),
                    R.id.pdf_fragment,
                    PDFFragment.createBundle(
                        requireContext(),
                        fileBytes,
                        getString(R.string.destroy_claim),
                        filename
                    )
                )
            )
        }
    }

    override fun showLoader() {
        binding.loader.show()
    }

    override fun hideLoader() {
        binding.loader.hide()
    }

    override fun showErrorMessage(text: String?) {
        // A null text falls back to the generic controller_error string, so the banner always
        // shows some message.
        val error = text ?: resources.getString(R.string.controller_error)
        // The banner is configured and shown inside apply on the Builder instance, and show(true)
        // is the last call there.
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setMessage(error)
                setType(NotificationBannerView.NotificationType.ERROR)
                show(true)
            }
    }
}
