/*
 * Routes whatever link the host activity's current intent carries to an in-app screen, a dialog, a
 * web page or an outside activity. handleDeepLink first sends the intent's data URI through a
 * large when keyed on the lower-cased host, then separately checks the intent's notification
 * bundle for a payload link. Both steps read, and some handlers clear or replace, the activity's
 * intent, so a later call on the same intent sees less or nothing. Navigation goes through the
 * injected NavigationManager, with a NavController looked up from the activity on every access.
 * Refill links without the invoice type are stored in pendingAction and run only when
 * invokePendingAction is called.
 */
package welrera.ru.commonapp.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.connectivity.ConnectionErrors
import app.contact.InfoContactParams
import app.dialog.MessageDialog
import app.dispatch.IntentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.debug
import logging.errorThrowableMessage
import logging.infoThrowableMessage
import java.util.Locale
import welrera.ru.commonapp.app.CommonApplication as BankApplication
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment
import welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.selectcard.SelectCardArgs
import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardArgs
import welrera.ru.commonapp.ui.sbp.QRPayFragment
import welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragment
import welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragment
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragment
import welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationFragment
import welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationParams
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.webEntry.WebEntryFragment
import welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragment
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import navigation3.navigateToId
import navigation3.navigateToUri
import app.account.PaymentCategory
import app.wellero.PaymentsNavigator
import resources.R
import app.transaction2.ActionResultRepository

/**
 * Keeps no link state of its own besides pendingAction; every handler reads activity.intent at
 * call time, so the activity's intent must be set before handleDeepLink is called.
 */
class DeepLinkHandler(private val activity: Activity) {

    /**
     * Set by the component injection in init; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: NavigationManager

    lateinit var intentStarter: IntentHelper

    /**
     * Gets the raw intent data for menu links through publishUri instead of navigation done here.
     */
    lateinit var deepLinkManager: DeepLinkRelay

    /**
     * Used only to build the MessageDialog for dialogmessage links.
     */
    lateinit var signCodeManager: ActionResultRepository

    /**
     * Deferred navigation stored by handleRefill; a second refill link overwrites one that has not
     * run yet.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Assigning replaces the activity's intent itself; clearIntent relies on this to drop data and
     * extras in one step.
     */
    private var intent: Intent
        get() = activity.intent
        set(value) {
            activity.intent = value
        }

    /**
     * The setter uses a safe call, so it does nothing when the activity has no intent.
     */
    private var intentData: Uri?
        get() = activity.intent?.data
        set(value) {
            activity.intent?.data = value
        }

    init {
        // Must run before any handler, since they all dereference the lateinit dependencies.
        BankApplication.getComponent().inject(this)
    }

    /**
     * The intent argument on the next line is read after handleUri returns, so if a URI handler
     * replaced the intent (showConnectionError) the notification step sees the new, empty intent.
     */
    fun handleDeepLink(currentFragment: Fragment?) {
        handleUri(intentData, currentFragment)
        handleNotification(intent)
    }

    /**
     * Clears the action only after it returns; if the action throws, clearPendingAction is skipped
     * and it stays stored.
     */
    fun invokePendingAction() {
        pendingAction?.run {
            this.invoke()
            clearPendingAction()
        }
    }

    private fun handleUri(uri: Uri?, currentFragment: Fragment?) {
        // A SelteViaFragment on screen gets the whole intent first; when it reports true, no host
        // routing and no fallback happen.
        val isSelteViaHandled = currentFragment?.let { isSelteViaHandled(it) } ?: false
        if (isSelteViaHandled) return

        // Locale.ROOT keeps the lower-casing independent of device language, so a host like
        // "QRPay" matches the qrpay constant.
        val host = uri?.host?.lowercase(Locale.ROOT)
        // An opaque URI such as "tel:123" has a null host and goes to openFallback; a null URI
        // also goes there but is dropped at its first line.
        if (uri == null || host == null) {
            openFallback(uri)
            return
        }
        // The TAX_OR_BUDGET, CONNECT_CREDIT_LINE, CREDIT_STATUS and MENU branches pass the
        // activity's current intentData instead of the local uri.
        when (host) {
            RECEIPTS -> navigateIfApplicable(R.id.mobileMenuReceipts)
            // Hands the phone-number constant to IntentHelper.openLink rather than to the nav
            // graph.
            CALL_TO_BANK -> intentStarter.openLink(activity, BANK_PHONE_NUMBER)
            TWO_FACTOR_AUTH -> navigateToTwoFactorToken()
            WEBSITE_HOST -> handleWebsiteLink(uri)
            OPTIONS -> navigateIfApplicable(R.id.bankServicesFragment)
            REFILL -> handleRefill(uri)
            TAX_OR_BUDGET -> navigateToPaymentHost(intentData)
            OPEN_TARIFF_LIST -> navigateToTariffs(uri)
            WEB_ENTRY -> navigateToWebEntry()
            CONNECT_CREDIT_LINE -> navigateToCreditLine(intentData)
            CONTACTS -> navigateIfApplicable(R.id.contactListFragment)
            MESSAGES -> navigateIfApplicable(R.id.menuMessages)
            UPDATE_IN_PROGRESS -> navigateToUpdateInProgress()
            CREDIT_STATUS -> navigateToCreditLine(intentData)
            BANK_ACCOUNT_HOST_FRAGMENT -> navigateToBankAccount(uri)
            CHAT -> navigationManager.navigate(
                NavigationCommand(navController, R.id.messagesFragment, MessagesFragment.createArgs(uri))
            )
            MENU -> deepLinkManager.publishUri(intentData)
            // With clearTop the options only enable launchSingleTop, so an onpay entry already at
            // the top of the back stack is reused instead of stacked again.
            ONPAY -> navigateIfApplicable(R.id.onpayFragment, clearTop = true)
            QR_PAY -> navigateIfApplicable(R.id.qrPayFragment)
            // Only a custom-scheme link whose first path segment is tokenIntent navigates, passing
            // the whole link as a string; other sbpay links do nothing and get no fallback.
            SBPAY -> if (isSbpayToken(uri)) {
                navigateToSbpay(uri.toString())
            }
            // The last path segment is the merchant transaction id: a path "/AB12" gives "AB12".
            QR_NSPK_RU -> navigateToQrPayment(uri.lastPathSegment, PaymentCategory.QuaveVia)
            C2B_CBRPAY_RU -> navigateToCbrPay(uri)
            MARKETPLACE -> openMarketplace()
            DIALOG_MESSAGE -> showMessageDialog(uri)
            B2B_CBRPAY_RU -> navigateToQrPayment(uri.lastPathSegment, PaymentCategory.VeldeVexByQr)
            QRPOINT -> navigateToQrPoint(uri)
            OBDATOR -> navigateToObdator(uri)
            CONNECTION_ERROR -> showConnectionError(uri)
            WEBSIGN -> navigateToWebSign(uri)
            CREATE_CARD -> navigateToCreateCard(CardType.PLASTIC)
            SERVICES -> navigationManager.navigateToDeepLink(navController, uri, createNavOptions())
            ORDER_VIRTUAL_CARD -> navigateToCreateCard(CardType.VIRTUAL)
            DEPOSIT -> navigationManager.navigate(NavigationCommand(navController, R.id.depositFragment))
            ME2MEPULL_NSPK_RU -> navigateToSbpTransfer(uri)
            SBP_NSPK_RU -> handleSbpLink(uri)
            SUB_NSPK_RU -> navigateToSbpSettings(uri.lastPathSegment)
            // These hosts go to NavigationManager.handleDeepLink only when a current fragment is
            // known; with a null fragment the link is dropped.
            EVENTS, INVITE, GET_CREDIT, CHECK_OBDATOR_FOR_WHITE_BUSINESS, WHITE_BUSINESS, CASHBACK,
            SHARE, REQUISITES, WHITE_BIZ_SELECT_OBDATOR, NOTIFICATIONS, OPEN_TARIFF, TRANSFER,
            SERVICE -> navigateIntent(uri, currentFragment)
            else -> openFallback(uri)
        }
    }

    /**
     * No popUpTo is set; without clearTop the command gets null options.
     */
    private fun navigateIfApplicable(resourceId: Int, clearTop: Boolean = false) {
        val options = if (clearTop) NavOptions.Builder().setLaunchSingleTop(true).build() else null
        navigationManager.navigate(
            NavigationCommand(navController, resourceId, navOptions = options)
        )
    }

    /**
     * Returns false for any fragment that is not a SelteViaFragment, so only that screen can claim
     * the intent.
     */
    private fun isSelteViaHandled(currentFragment: Fragment): Boolean {
        val selteViaFragment = currentFragment as? SelteViaFragment
        return (selteViaFragment?.handleBelriTraConnectIntent(intent) ?: false)
    }

    private fun handleNotification(intent: Intent?) {
        // A task reopened from the recents list carries its old intent, and this check keeps an
        // old push payload from running again.
        if (intent != null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return

        // The link is expected as the "deeplink_payload" string inside a Bundle extra named
        // "payload"; if either is missing, nothing happens.
        val notificationPayload = intent?.getBundleExtra(EXTRA_NOTIFICATION_PAYLOAD)
        val payloadDeepLink = notificationPayload?.getString(DEEPLINK_PAYLOAD)
        if (payloadDeepLink != null) {
            // Compared case-sensitively, unlike handleUri, so only an exactly lower-case
            // calltobank host takes this in-app branch.
            if (CALL_TO_BANK == Uri.parse(payloadDeepLink).host) {
                navigationManager.navigateToDeepLink(navController, Uri.parse(payloadDeepLink))
            } else {
                // The transaction sheet opens only when the intent also has an arg_transaction_id
                // extra; the cast on the next branch throws ClassCastException if the activity is
                // not a MainActivity.
                if (VALUE_OPEN_TRANSACTION == payloadDeepLink) {
                    val transactionId = getTransactionId(intent)
                    if (transactionId != null) {
                        val transactionDetail = TransactionDetailSheet.create(transactionId)
                        transactionDetail.showIn((activity as MainActivity).supportFragmentManager)
                    }
                } else if (VALUE_OPEN_QR_PAY == payloadDeepLink) {
                    // Builds a URI from BANK_NAME lower-cased as scheme and qrpay as authority,
                    // the same host handleUri sends to qrPayFragment.
                    navigationManager.navigateToDeepLink(navController, Uri.Builder().run {
                        scheme(BANK_NAME.lowercase(Locale.ROOT))
                        authority(QR_PAY)
                        build()
                    })
                } else {
                    // Any other payload is treated as a URI and offered to the system; SINGLE_TOP
                    // makes a target activity already on top get it as a new intent rather than a
                    // new instance.
                    val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        data = Uri.parse(payloadDeepLink)
                    }
                    debug("DeepLink: $payloadDeepLink")
                    try {
                        activity.startActivity(viewIntent)
                    } catch (e: ActivityNotFoundException) {
                        infoThrowableMessage(e, "Не удалось запустить intent")
                    }
                    // Returning here skips the intent-data clearing below, so only the three
                    // in-app cases clear it.
                    return
                }
                // Uses this.intent because the parameter shadows the property; the data is cleared
                // even when no transaction id was found, unless ALLOW_ANONYMOUS is true.
                if (!this.intent.getBooleanExtra(ALLOW_ANONYMOUS, false)) intentData = null
            }
        }
    }

    private fun isSbpayToken(uri: Uri): Boolean {
        // The scheme must equal the scheme_custom string resource exactly, with case counting.
        if (uri.scheme == activity.getString(R.string.scheme_custom)) {
            val fragments = uri.pathSegments
            // firstOrNull makes a link with no path segments return false instead of throwing.
            if (fragments.firstOrNull() == SBPAY_TOKEN_INTENT) return true
        }
        return false
    }

    private fun navigateToSbpay(deeplink: String) {
        val args = SbpayIntegrationFragment.createArguments(SbpayIntegrationParams(deeplink))
        navController?.navigateToId(
            destinationId = R.id.sbpayIntegrationFragment,
            arguments = args,
            navigationManager = navigationManager
        )
    }

    private fun navigateToCreateCard(cardType: CardType) {
        // Only the card type and the fifth argument vary between callers: createcard gives PLASTIC
        // with true, ordervirtualcard gives VIRTUAL with false.
        val args = SelectCardFragment.createArguments(
            SelectCardArgs(null, false, null, cardType, cardType == CardType.PLASTIC, false)
        )

        navController?.navigateToId(
            arguments = args,
            destinationId = R.id.selectCardFragment,
            navigationManager = navigationManager
        )
    }

    private fun navigateToBankAccount(uri: Uri) {
        // For ".../bankaccounthostfragment/123?action=close" this puts "123" and "close"; a
        // missing segment or query value goes in as null.
        val args = bundleOf(
            ARG_BANK_ACCOUNT_URI to uri.lastPathSegment,
            ARG_BANK_ACCOUNT_ACTION to uri.getQueryParameter(QUERY_ACTION)
        )
        val command = NavigationCommand(
            navController,
            R.id.bankAccountHostFragment,
            args
        )
        navigationManager.navigate(command)
    }

    private fun navigateToCreditLine(intentData: Uri?) {
        // The arguments builder receives the raw, possibly null, intent data.
        val args = ConnectCreditLineFragment.createDeeplinkArguments(intentData)
        val command = NavigationCommand(
            navController,
            R.id.connectCreditLineFragment,
            args
        )
        navigationManager.navigate(command)
    }

    private fun showMessageDialog(uri: Uri) {
        MessageDialog(activity).buildDialog(uri, signCodeManager).show()
    }

    /**
     * resourceId is passed as the page's resource path, while the page itself is addressed by
     * BANK_NAME lower-cased as scheme and bankservicesweb as host.
     */
    private fun openWebView(resourceId: String, screenTitle: String) {
        val params = BankServicesWebViewFragment.createArgsList(
            resourcePath = resourceId,
            screenTitle = screenTitle
        )
        navigationManager.navigateToWebPage(
            navController,
            BANK_NAME.lowercase(Locale.ROOT),
            HOST_WEB,
            params = params
        )
    }

    private fun navigateToTwoFactorToken() {
        // Without extras nothing happens; a missing secret becomes an empty string.
        intent.extras?.let {
            val args = TwoFactorTokenFragment.createArguments(it.getString(ARG_SECRET, ""))
            (activity as? MainActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                // Pops entries above an existing twoFactorToken entry but keeps that entry, then
                // navigates.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.twoFactorToken, false).build()
                val command = NavigationCommand(
                    navController = NavigationHelper.findNavController(activity),
                    destinationId = R.id.twoFactorToken,
                    args = args,
                    navOptions = navOptions,
                    allowAnonymous = true
                )
                navigationManager.navigate(command)
            }
        }
    }

    private fun navigateToInvoice() {
        // Invoice refills navigate at once, unlike other refill types, which handleRefill defers.
        val args = bundleOf(
            ARG_PARAMS to RefillFromOwnCardArgs(2)
        )
        navController?.navigateToId(
            destinationId = R.id.refillFromOwnCardFragment,
            arguments = args,
            navigationManager = navigationManager
        )
    }

    private fun navigateToTariffs(uri: Uri) {
        // The destination is resolved from the link itself, with the tariff-list flag added as
        // arguments.
        val args = CurrentTariffFragment.createTariffListArgs(true)

        navController?.navigateToUri(
            uri = uri,
            arguments = args,
            navigationManager = navigationManager
        )
    }

    private fun navigateToSbpSettings(uri: String?) {
        // A null or empty last segment, e.g. a sub link with path "/", ends here without
        // navigation.
        uri ?: return
        if (uri.isEmpty()) return
        val params = GeneralSbpSettingsHostFragment.createArguments(uri, isAddSubscriptions = true)

        navController?.navigateToId(
            destinationId = R.id.generalSbpSettingsHostFragment,
            arguments = params,
            navigationManager = navigationManager
        )
    }

    private fun navigateToQrPoint(uri: Uri?) {
        // merchantId is read before the path check; paths other than "/success" and "/success/" do
        // nothing.
        val merchantId = uri?.getQueryParameter(MERCHANT_ID)
        when (uri?.path) {
            PATH_QR_POINT_SUCCESS, PATH_QR_POINT_SUCCESS_2 -> {
                val args = QRPayFragment.buildMerchantArgs(merchantId)
                navController?.navigateToId(
                    destinationId = R.id.qrPayFragment,
                    arguments = args,
                    navigationManager = navigationManager
                )
            }
        }
    }

    private fun navigateToCbrPay(uri: Uri?) {
        val queryParam = uri?.getQueryParameter(REDIRECT_URL)
        when (uri?.path) {
            PATH_AGREEMENT_TO_AGENT, PATH_QR_PAY_AGREEMENT_TO_AGENT -> {
                val lowerCaseRedirectUrl = REDIRECT_URL.lowercase()
                val resourceId = "qrpay/?$lowerCaseRedirectUrl=${Uri.encode(queryParam.orEmpty())}"
                val screenTitle =
                    activity.getString(R.string.page_title_public_offer_cbr_pay_agreement)
                openWebView(resourceId, screenTitle)
            }
            else -> {
                // Any other path, including none, opens the payments screen with the intent's
                // extras as arguments.
                navigateWithArgs(R.id.paymentsFragment)
            }
        }
    }

    private fun navigateToWebEntry() {
        // With no extras nothing happens; each missing field falls back to an empty string or
        // false.
        intent.extras?.let {
            val args = WebEntryFragment.createArgs(
                it.getString(ARG_REQUEST_ID, ""),
                it.getBoolean(ARG_SETTINGS_CHANGED, false),
                it.getString(ARG_DEVICE_INFO, ""),
                it.getString(ARG_LOCATION, ""),
                it.getString(ARG_TIME, ""),
                it.getString(ARG_PUSH_REQUEST_ID, ""),
            )

            (activity as? MainActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                val command = NavigationCommand(
                    navController = NavigationHelper.findNavController(activity),
                    destinationId = R.id.webEntryFragment,
                    args = args,
                    allowAnonymous = true
                )
                navigationManager.navigate(command)
            }
        }
    }

    private fun navigateToUpdateInProgress() {
        // The current destination is checked at once, outside the coroutine; if either update
        // screen is already shown, nothing happens and the data is kept.
        val navController = (activity as? MainActivity)?.let { NavigationHelper.findNavController(it) }
        val fragmentId = navController?.currentDestination?.id
        if (fragmentId != R.id.updateInfoFragmentArt && fragmentId != R.id.updateInfoFragmentLegacy) {
            (activity as? MainActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                val command = NavigationCommand(
                    navController = NavigationHelper.findNavController(activity),
                    destinationId = R.id.updateInfoFragmentArt,
                    allowAnonymous = true
                )
                navigationManager.navigate(command)
            }
            // Runs before the posted navigation, so the data is gone by the time the update screen
            // opens.
            clearIntentData()
        }
    }

    private fun navigateToObdator(uri: Uri) {
        // The whole link is handed to the contact card screen inside InfoContactParams.
        val params = CardContactFragment.createArguments(InfoContactParams(uri = uri))
        val command = NavigationCommand(
            navController = navController,
            destinationId = R.id.cardContactBottomSheetFragment,
            args = params
        )
        navigationManager.navigate(command)
    }

    private fun openMarketplace() {
        val screenTitle = activity.getString(R.string.marketplace_title)
        openWebView(MARKETPLACE_PATH, screenTitle)
    }

    private fun navigateToPaymentHost(intentData: Uri?) {
        val args = PaymentHostFragment.createArgumentsFromUri(intentData)
        val command = NavigationCommand(
            navController,
            R.id.newPaymentHostFragment,
            args
        )
        navigationManager.navigate(command)
        // Clearing after navigation keeps a later handleDeepLink on the same intent from opening
        // the payment again.
        clearIntentData()
    }

    private fun navigateToSbpTransfer(uri: Uri) {
        val params = SbpTransferWithoutConfirmationFragment.createUriArgs(uri)
        navController?.navigateToId(
            destinationId = R.id.sbpTransferWithoutConfirmationFragment,
            arguments = params,
            navigationManager = navigationManager
        )
    }

    private fun navigateToQrPayment(merchantTransactionId: String?, category: PaymentCategory) {
        // The early return inside let leaves the whole function when the id is empty, so neither a
        // null nor an empty id navigates.
        if (shouldHandleDeepLink()) {
            merchantTransactionId?.let {
                if (it.isEmpty()) return

                PaymentsNavigator.navigateToPayment(
                    navController,
                    category,
                    it,
                    navigationManager,
                    R.id.newPaymentFragment,
                )
            }
        }
    }

    private fun navigateToRefillAccountAnotherBank(params: String?) {
        // A missing operation id becomes an empty string in the bundle.
        navController?.navigateToId(
            destinationId = R.id.refillAccountAnotherBankFragment,
            arguments = RefillAccountAnotherBankFragment.createBundle(params.orEmpty()),
            navigationManager = navigationManager
        )
    }

    /**
     * The default is evaluated at call time, so a deferred refill action reads the extras the
     * intent has when the action runs, not when it was stored.
     */
    private fun navigateWithArgs(@IdRes destinationId: Int, args: Bundle? = intent.extras) {
        navigationManager.navigate(
            NavigationCommand(navController, destinationId, args, createNavOptions())
        )
    }

    private fun handleRefill(uri: Uri?) {
        // "refill?type=invoice" navigates now; "refill" or any other type only stores the action
        // until invokePendingAction.
        when (uri?.getQueryParameter(REFILL_TYPE)) {
            REFILL_TYPE_INVOICE -> navigateToInvoice()
            else -> {
                pendingAction = {
                    navigateWithArgs(R.id.newPaymentFragment)
                }
            }
        }
    }

    private fun handleSbpLink(uri: Uri?) {
        if (shouldHandleDeepLink()) {
            // Paths are matched exactly, so the refill path is listed with and without a trailing
            // slash; the agreement path opens SBP settings with no arguments, and every other
            // path, null included, opens the payments screen.
            when (uri?.path) {
                PATH_SBP_REFILL, PATH_SBP_REFILL_2 -> {
                    val refillAccountUrl =
                        uri.getQueryParameter(OPERATION_ID)
                    navigateToRefillAccountAnotherBank(refillAccountUrl)
                }
                PATH_SBP_AGREEMENT -> {
                    navController?.navigateToId(
                        destinationId = R.id.generalSbpSettingsHostFragment,
                        navigationManager = navigationManager
                    )
                }
                else -> {
                    navigateWithArgs(R.id.paymentsFragment)
                }
            }
        }
    }

    private fun handleWebsiteLink(uri: Uri?) {
        if (shouldHandleDeepLink()) {
            when {
                uri?.path == PATH_QR_PAY_AGREEMENT_TO_AGENT -> {
                    val queryParam = uri?.getQueryParameter(REDIRECT_URL)
                    val lowerCaseRedirectUrl = REDIRECT_URL.lowercase()
                    val resourceId = "qrpay/?$lowerCaseRedirectUrl=${Uri.encode(queryParam.orEmpty())}"
                    val screenTitle =
                        activity.getString(R.string.page_title_public_offer_cbr_pay_agreement)
                    openWebView(resourceId, screenTitle)
                }
                uri?.path?.startsWith(PATH_SBP_REFILL_ACCOUNT) == true || uri?.path?.startsWith(
                    PATH_SBP_REFILL_ACCOUNT_WITH_SYMBOL
                ) == true -> navigateToRefillAccountAnotherBank(uri?.lastPathSegment)
                uri?.path?.startsWith(PATH_SBP_QR_PAY) == true || uri?.path?.startsWith(PATH_SBP_QR_PAY_WITH_SYMBOL) == true -> navigateToQrPayment(
                    uri?.lastPathSegment,
                    PaymentCategory.QuaveVia
                )
                uri?.path?.startsWith(PATH_SBP_SETTINGS) == true || uri?.path?.startsWith(PATH_SBP_SETTINGS_WITH_SYMBOL) == true -> navigateToSbpSettings(
                    uri?.lastPathSegment
                )
                uri?.path?.startsWith(PATH_SBP_BUSINESS_QR_PAY) == true || uri?.path?.startsWith(
                    PATH_SBP_BUSINESS_QR_PAY_WITH_SYMBOL
                ) == true -> navigateToQrPayment(
                    uri?.lastPathSegment,
                    PaymentCategory.VeldeVexByQr
                )
            }
        }
    }

    private fun navigateIntent(uri: Uri?, currentFragment: Fragment?) {
        // Without a current fragment the link is dropped.
        if (currentFragment != null) {
            navigationManager.handleDeepLink(currentFragment, uri)
        }
    }

    private fun openFallback(uri: Uri?) {
        // Any exception from the deep-link navigation is logged with the internal-error string and
        // shown to the user only as a short toast.
        uri ?: return

        try {
            navigationManager.navigateToDeepLink(navController, uri)
        } catch (e: Exception) {
            val internalError = activity.getString(R.string.ERROR_INTERNAL)
            errorThrowableMessage(e, internalError)
            Toast.makeText(activity, activity.getString(R.string.mobile_lk_text), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun clearPendingAction() {
        pendingAction = null
    }

    private fun clearIntentData() {
        // Clears only the data; extras and flags stay for the notification step and later checks.
        intent.data = null
    }

    private fun clearIntent() {
        // Replacing the intent drops data, extras and flags together, so the notification step
        // that follows sees nothing.
        intent = Intent()
    }

    private fun getTransactionId(targetIntent: Intent?) =
        targetIntent?.getStringExtra(EXTRA_TRANSACTION_ID)

    private fun showConnectionError(uri: Uri) {
        // A connected result only updates the screen title; otherwise an error dialog shows the
        // parsed title and message.
        val info = ConnectionErrors.parseConnectionInfo(uri, activity)
        if (info.isConnected) {
            with(ConnectionErrors) { activity.updateNavigationTitle(info.eventTitle) }
        } else {
            with(ConnectionErrors) { activity.showErrorDialog(info.eventTitle, info.eventMessage) }
        }
        clearIntent()
    }

    private fun navigateToWebSign(uri: Uri) {
        (activity as? MainActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            // The controller and arguments are built only when the posted block runs on the main
            // thread.
            val command = NavigationCommand(
                navController,
                R.id.webSignFragment,
                WebSignFragment.parseDeeplink(uri),
                allowAnonymous = true
            )
            navigationManager.navigate(command)
        }
    }

    // Handles the link unless the activity was both restored from history and started as a new task
    private fun shouldHandleDeepLink(): Boolean {
        val notLaunchedFromHistory = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
        val notNewTask = (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == 0
        // FLAG_ACTIVITY_NEW_TASK alone gives true; both flags together give false.
        return notLaunchedFromHistory || notNewTask
    }

    private fun createNavOptions(): NavOptions {
        // Shared by navigateWithArgs and the services host branch.
        return navigationManager.buildNavOptions(navController, false, true, false)
    }

    /**
     * Looked up on every read; when it is null, the ?.navigateToId call sites skip navigation.
     */
    private val navController: NavController?
        get() = NavigationHelper.findNavController(activity)

    private companion object {
        private const val EXTRA_NOTIFICATION_PAYLOAD = "payload"
        private const val EXTRA_TRANSACTION_ID = "arg_transaction_id"
        private const val DEEPLINK_PAYLOAD = "deeplink_payload"
        private const val VALUE_OPEN_TRANSACTION = "openTransaction"
        private const val VALUE_OPEN_QR_PAY = "openQRPay"
        private const val BANK_NAME = "Examplebank"
        private const val HOST_WEB = "bankservicesweb"
        private const val MARKETPLACE_PATH = "project/marketplace"
        private const val ARG_PARAMS = "params"
        private const val ARG_BANK_ACCOUNT_URI = "bankAccountUri"
        private const val ARG_BANK_ACCOUNT_ACTION = "action"
        private const val QUERY_ACTION = "action"
        private const val ARG_SECRET = "ARG_SECRET"
        private const val ARG_REQUEST_ID = "requestId"
        private const val ARG_SETTINGS_CHANGED = "settingsChanged"
        private const val ARG_DEVICE_INFO = "deviceInfo"
        private const val ARG_LOCATION = "location"
        private const val ARG_TIME = "time"
        private const val ARG_PUSH_REQUEST_ID = "EXTRA_PUSH_REQUEST_ID"
        // Host names here are matched against the lower-cased URI host in handleUri.
        private const val MESSAGES = "messages"
        private const val CONTACTS = "contacts"
        private const val CHAT = "chat"
        private const val OPTIONS = "options"
        private const val SERVICES = "services"
        private const val SERVICE = "service"
        private const val SHARE = "share"
        private const val INVITE = "invite"
        private const val NOTIFICATIONS = "notifications"
        private const val EVENTS = "events"
        private const val CALL_TO_BANK = "calltobank"
        private const val TRANSFER = "transfer"
        private const val RECEIPTS = "statement"
        private const val CREATE_CARD = "createcard"
        private const val ORDER_VIRTUAL_CARD = "ordervirtualcard"
        private const val DEPOSIT = "deposit"
        private const val SBPAY = "sbpay"
        private const val QR_PAY = "qrpay"
        private const val MENU = "menu"
        private const val BANK_PHONE_NUMBER = "88000000000"
        private const val REFILL = "refill"
        private const val REFILL_TYPE = "type"
        private const val REFILL_TYPE_INVOICE = "invoice"
        private const val ONPAY = "onpay"
        private const val TAX_OR_BUDGET = "taxorbudget"
        private const val CASHBACK = "cashback"
        private const val GET_CREDIT = "get-credit"
        private const val REQUISITES = "requisites"
        private const val OPEN_TARIFF = "opentariff"
        private const val WEBSITE_HOST = "my.examplebank.example"
        private const val CONNECT_CREDIT_LINE = "connectcredit"
        private const val OPEN_TARIFF_LIST = "opentarifflist"
        private const val CREDIT_STATUS = "creditstatus"
        private const val WHITE_BUSINESS = "seltevia"
        private const val WHITE_BIZ_SELECT_OBDATOR = "whitebizselectcontragent"
        private const val CHECK_OBDATOR_FOR_WHITE_BUSINESS = "checkcontragentforwhitebiz"
        private const val WEB_ENTRY = "webentry"
        private const val QRPOINT = "qrpoint"
        private const val MARKETPLACE = "marketplace"
        private const val OBDATOR = "obdator"
        private const val DIALOG_MESSAGE = "dialogmessage"
        private const val UPDATE_IN_PROGRESS = "updateinprogress"
        private const val CONNECTION_ERROR = "connectionerror"
        private const val QR_NSPK_RU = "qr.nspk.ru"
        private const val B2B_CBRPAY_RU = "b2b.cbrpay.ru"
        private const val C2B_CBRPAY_RU = "c2b.cbrpay.ru"
        private const val ME2MEPULL_NSPK_RU = "me2mepull.nspk.ru"
        private const val SBP_NSPK_RU = "sbp.nspk.ru"
        private const val SUB_NSPK_RU = "sub.nspk.ru"
        private const val WEBSIGN = "websign"
        private const val TWO_FACTOR_AUTH = "loginbytoken"
        private const val BANK_ACCOUNT_HOST_FRAGMENT = "bankaccounthostfragment"
        private const val ALLOW_ANONYMOUS = "ALLOW_ANONYMOUS"
        private const val REDIRECT_URL = "redirectUrl"
        private const val MERCHANT_ID = "merchantId"
        private const val OPERATION_ID = "operation_id"
        // Slashed path constants are compared with Uri.path exactly or by prefix; the unslashed
        // ones serve only as prefixes in handleWebsiteLink.
        private const val PATH_AGREEMENT_TO_AGENT = "/agreementToAgent"
        private const val PATH_QR_PAY_AGREEMENT_TO_AGENT = "/qrpay/agreementToAgent"
        private const val PATH_SBP_REFILL = "/refillotherbank/"
        private const val PATH_SBP_REFILL_2 = "/refillotherbank"
        private const val PATH_QR_POINT_SUCCESS = "/success"
        private const val PATH_QR_POINT_SUCCESS_2 = "/success/"
        private const val PATH_SBP_QR_PAY = "sbp/c2b/"
        private const val PATH_SBP_QR_PAY_WITH_SYMBOL = "/sbp/c2b/"
        private const val PATH_SBP_BUSINESS_QR_PAY = "sbp/b2b/"
        private const val PATH_SBP_BUSINESS_QR_PAY_WITH_SYMBOL = "/sbp/b2b/"
        private const val PATH_SBP_SETTINGS = "sbp/subscribe/"
        private const val PATH_SBP_SETTINGS_WITH_SYMBOL = "/sbp/subscribe/"
        private const val PATH_SBP_REFILL_ACCOUNT = "sbp/rb/"
        private const val PATH_SBP_REFILL_ACCOUNT_WITH_SYMBOL = "/sbp/rb/"
        private const val PATH_SBP_AGREEMENT = "/agreement"
        private const val SBPAY_TOKEN_INTENT = "tokenIntent"
    }
}
