/*
 * Loads transaction details, child transactions and extra services through two repositories, maps
 * the server DTOs into the app's data model, and runs confirm, cancel, notify and clarification
 * requests. Loading by URI passes the repository result through a private extension mapper that
 * fills missing values with defaults, and invoice payments then get a second request whose invoice
 * is attached to the mapped object. The three cancel operations share cancelTransactionRequest,
 * which listens on the comet result stream for the transaction before it sends the cancel request
 * and succeeds only with the DocumentStatus that stream delivers. Warnings become Warning objects
 * whose Action is chosen from WarningActionType.
 */
package welrera.ru.bl.transactions.details.impl

import app.payment.CancelTransactionRequest
import app.payment.Clarification
import app.payment.ObdatorData as ContragentData
import app.payment.ObdatorRequest
import app.payment.DocumentAct as DocumentActDto
import app.payment.NewInvoice
import app.payment.NotifyRecipientInfo
import app.payment.ShortTransactionInfoDto
import app.payment.TransactionExtraServiceDto
import app.payment.TransactionInfoDto
import app.payment.TransactionSign
import app.payment.Warnings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.Date
import app.sytalio.PaymentDocument
import logging.logError
import app.transfer.paymenttype.PaymentTypeMapper
import app.transfer.paymenttype.TransactionListBuilder
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions
import welrera.ru.bl.transactions.dataModel.Action
import welrera.ru.bl.transactions.dataModel.BankAccount
import welrera.ru.bl.transactions.dataModel.CompanyDetails
import welrera.ru.bl.transactions.dataModel.ObdatorInfo
import welrera.ru.bl.transactions.dataModel.DocumentAct
import welrera.ru.bl.transactions.dataModel.ExtraServiceName
import welrera.ru.bl.transactions.dataModel.Invoice
import welrera.ru.bl.transactions.dataModel.LinkInfo
import welrera.ru.bl.transactions.dataModel.NoAction
import welrera.ru.bl.transactions.dataModel.PlaceholderItem
import welrera.ru.bl.transactions.dataModel.TransactionSnapshot
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.ShowFullTextAction
import welrera.ru.bl.transactions.dataModel.TaskRelation
import welrera.ru.bl.transactions.dataModel.TransactionExtraServiceInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.bl.transactions.dataModel.WarningActionType
import welrera.ru.utils.Money
import app.payment.TransactionsListItemDto
import app.payments2.RequestState
import app.repository.transactions.TransactionListRepository
import app.repository.transactions.TransactionRepository
import app.qr.TransactionRepository as TransactionDetailsService
import documents.status.DocumentStatus
import app.payments2.ActionType
import app.payments2.FormType
import app.payments2.NoticeLevel
import app.payments2.TransactionType
import app.payments2.TransferKind

/**
 * transactionsRepository serves only loadChildren, and transactionDetailsRepository serves every
 * other request. paymentTypeMapper is shared by both DTO mappers, and the comet actions service is
 * used only by cancelTransactionRequest.
 */
class TransactionDetailsServiceImpl(
    private val transactionDetailsRepository: TransactionRepository,
    private val transactionsRepository: TransactionListRepository,
    private val paymentTypeMapper: PaymentTypeMapper,
    private val transactionsListItemFromTransactionsListItemDtoMapper: TransactionListBuilder,
    private val transactionActionsResultCometService: CometTransactionActions,
) : TransactionDetailsService {

    /**
     * The result is a tree built from the flat child list, with the parent removed in case the
     * repository returns it among its children. For example, a response of [parent, c1, c2] is
     * filtered to [c1, c2] before buildTree runs.
     */
    override fun loadChildren(parent: ShortTransactionInfo): Single<List<PaymentDocument>> {
        return if (parent.hasChildren) {
            transactionsRepository.loadChildren(parent.id)
                .map { children -> children.filter { it.id != parent.id } }
                .map(transactionsListItemFromTransactionsListItemDtoMapper::buildTree)
                .onErrorReturn {
                    // Errors are logged and replaced by an empty list, so a caller sees a failed
                    // load the same way as a parent that has no children.
                    logError(this, it)
                    listOf()
                }
        } else {
            // No request is made when hasChildren is false, and toShortTransactionInfo sets that
            // flag to false when the server sends null.
            Single.just(listOf())
        }
    }

    /**
     * Repository errors pass through unchanged; only a successful DTO is mapped, by
     * toShortTransactionInfo.
     */
    override fun loadShortTransactionDataByUri(
        transactionUri: String,
    ): Single<ShortTransactionInfo> =
        transactionDetailsRepository.loadShortTransactionDataByUri(transactionUri)
            .map { transactionDto -> transactionDto.toShortTransactionInfo() }

    /**
     * Runs in two steps: the detail DTO is mapped first, then invoice payments wait on a second
     * request, so the Single emits only after both have finished.
     */
    override fun loadTransactionByUri(transactionUri: String): Single<TransactionInfo> =
        transactionDetailsRepository.loadTransactionByUri(transactionUri)
            .map { it.toTransactionInfoDetails() }
            .flatMap { transactionInfo ->
                // Invoice transactions get their invoice loaded and attached
                if (transactionInfo.isBilledInvoicePayment() || transactionInfo.isReceivedInvoicePayment()) {
                    // The invoice is requested by the mapped id, which is "" when the DTO had
                    // none. A failure here fails the whole load, not just the invoice.
                    transactionDetailsRepository.loadInvoice(transactionInfo.id)
                        .map { invoice ->
                            transactionInfo.invoice = invoice
                            // The invoice is attached by setting it on the same TransactionInfo
                            // instance, which is then emitted.
                            transactionInfo
                        }
                } else {
                    // Transactions that are not invoice payments are emitted without any further
                    // request.
                    Single.just(transactionInfo)
                }
            }

    override fun getNotifyRecipientInfo(transactionId: String): Single<NotifyRecipientInfo> {
        return transactionDetailsRepository.loadNotifyRecipientInfo(transactionId)
    }

    /**
     * The emitted Boolean shows which confirm path ran. It is false after confirmRiskyTransaction,
     * chosen when the actions contain ConfirmClarifyAction, and true after the plain
     * confirmTransaction call.
     */
    override fun confirmTransaction(
        transaction: ShortTransactionInfo,
    ): Single<Boolean> =
        Single.create { subscriber ->

            val onDone: (Throwable) -> Unit = { error ->
                if (!subscriber.isDisposed) {
                    // Checking isDisposed first keeps an error that arrives after the downstream
                    // has disposed from being passed on to the emitter.
                    subscriber.onError(error)
                }
            }

            // actions is the LinkedHashSet built in toShortTransactionInfo, so this check works on
            // ActionType values rather than raw server strings.
            if (transaction.actions.contains(ActionType.ConfirmClarifyAction)) {
                val confirmSubscription = transactionDetailsRepository.confirmRiskyTransaction(transaction.id)
                    .subscribe(
                        {
                            // The risky path reports false even though the confirmation succeeded.
                            subscriber.onSuccess(false)
                        },
                        {
                            onDone(it)
                        }
                    )
                // Binding the inner subscription to the emitter means that disposing the returned
                // Single also disposes the repository call.
                subscriber.setDisposable(confirmSubscription)
            } else {
                val confirmSubscription = transactionDetailsRepository.confirmTransaction(transaction.id)
                    .subscribe(
                        { subscriber.onSuccess(true) },
                        {
                            onDone(it)
                        }
                    )
                subscriber.setDisposable(confirmSubscription)
            }
        }

    /**
     * The emitted status comes from the comet result stream, not from the risky cancel call, whose
     * completion is ignored.
     */
    override fun cancelRiskyTransaction(transaction: ShortTransactionInfo): Single<DocumentStatus> {
        return cancelTransactionRequest(
            transaction.id,
            transactionDetailsRepository.cancelRiskyTransaction(transaction.id)
        )
    }

    /**
     * needToCancelRegular goes to the server inside CancelTransactionRequest together with the
     * transaction id; the status again comes from the result stream.
     */
    override fun cancelTransaction(
        transaction: ShortTransactionInfo,
        needToCancelRegular: Boolean,
    ): Single<DocumentStatus> {
        return cancelTransactionRequest(
            transaction.id,
            transactionDetailsRepository.cancelTransaction(CancelTransactionRequest(transaction.id, needToCancelRegular))
        )
    }

    /**
     * A null warning maps to null. A missing text becomes "", so Warning never holds a null text.
     */
    override fun mapWarning(warning: Warnings?): Warning? {
        if (warning == null) {
            return null
        }
        // The level is looked up from the raw kind with NoticeLevel.findByValue, the title is
        // passed as it is, and the action is derived separately by toTransactionWarningAction.
        return Warning(
            NoticeLevel.findByValue(warning.kind),
            warning.text.orEmpty(),
            warning.title,
            toTransactionWarningAction(warning),
        )
    }

    /**
     * DTOs whose name matches no ExtraServiceName code are dropped. For example, three DTOs of
     * which one has an unknown name give a list of two.
     */
    override fun getTransactionExtraServices(bankCode: String, transactionId: String): Single<List<TransactionExtraServiceInfo>> =
        transactionDetailsRepository.getTransactionExtraServices(bankCode, transactionId)
            .flatMap { extraServiceDto ->
                val result =  extraServiceDto.mapNotNull { it.toTransactionExtraService() }
                // Wrapping the list in Single.just inside flatMap has the same effect as map,
                // because no further request is made.
                Single.just(result)
            }

    override fun sendTransactionToBank(transactionId: String): Completable =
        transactionDetailsRepository.sendTransactionToBank(transactionId)

    /**
     * Cancelling an invoice uses the same flow as the other cancels: listen for the result, send
     * the request, and emit the pushed status.
     */
    override fun cancelInvoice(transaction: ShortTransactionInfo): Single<DocumentStatus> =
        cancelTransactionRequest(
            transaction.id,
            transactionDetailsRepository.cancelInvoice(transaction.id)
        )

    override fun newClarification(transactionId: String): Single<Clarification> =
        transactionDetailsRepository.newClarification(transactionId)

    /**
     * The email, message and phone values reach the repository unchanged; no check of empty values
     * happens here.
     */
    override fun notifySender(
        transactionId: String,
        email: String,
        message: String,
        phone: String,
    ): Completable =
        transactionDetailsRepository.notifySender(transactionId, email, message, phone)


    /**
     * Same pass-through as notifySender, with the message given as messageText.
     */
    override fun notifyRecipient(
        transactionId: String,
        email: String,
        messageText: String,
        phone: String,
    ): Completable =
        transactionDetailsRepository.notifyRecipient(transactionId, email, messageText, phone)

    /**
     * The repository's list of clarifications is returned as received, with no mapping.
     */
    override fun clarifyTransaction(clarifyTransactionDto: ObdatorRequest): Single<List<Clarification>> {
        return transactionDetailsRepository.clarifyTransaction(clarifyTransactionDto)
    }

    /**
     * The type nested under warning.action takes priority, and the warning's own actionType is used
     * only when warning.action or its type is null.
     */
    private fun toTransactionWarningAction(warning: Warnings): Action {
        // The nested action type wins over the warning's own action type
        val type = WarningActionType.fromActionType(warning.action?.type ?: warning.actionType)
        // The when has no else branch, so it compiles only while it covers every WarningActionType
        // value, and a new value needs its own branch here.
        return when (type) {
            // ShowFullTextAction gets warning.text as it is, so it can hold null even though the
            // Warning built in mapWarning holds "".
            WarningActionType.SHOW_FULL_TEXT ->
                ShowFullTextAction(warning.text)

            // If warning.action is null, the company details are built with null inn, ogrn and name.
            WarningActionType.CHECK_OBDATOR ->
                CompanyDetails(
                    warning.action?.inn,
                    warning.action?.ogrn,
                    warning.action?.shortCompanyName
                )

            // The placeholder takes nothing from the warning.
            WarningActionType.CLARIFY_TRANSACTION ->
                PlaceholderItem()

            // LinkInfo, like ShowFullTextAction, carries the raw warning text, which may be null.
            WarningActionType.LINK ->
                LinkInfo(warning.text)

            // NoAction is used without being constructed, so every warning of this type shares one
            // instance.
            WarningActionType.NONE ->
                NoAction
        }
    }

    /**
     * Turns a cancel Completable into the final document status. Success comes only from the comet
     * result stream for transactionId, and an error from either the stream or the request fails
     * the Single.
     */
    private fun cancelTransactionRequest(
        transactionId: String,
        toCancelRequest: Completable,
    ): Single<DocumentStatus> =
        Single.create { subscriber ->

            val onDone: (Throwable) -> Unit = { error ->
                if (!subscriber.isDisposed) {
                    // Both subscriptions report through this guard, so once either one has failed
                    // or the downstream has disposed, a later error is not passed to the emitter.
                    subscriber.onError(error)
                }
            }

            // The result stream is subscribed before the cancel request is sent, so the listener
            // is already in place when the request goes out.
            val cancelSubscription = transactionActionsResultCometService.observeTransactionResult(transactionId)
                .subscribe(
                    { subscriber.onSuccess(it) },
                    { onDone(it) }
                )
            // Completion of the request is ignored on purpose, because the Single waits for the
            // status pushed through the result stream.
            val requestSubscription =
                toCancelRequest.subscribe(
                    { },
                    { onDone(it) }
                )

            // Both subscriptions go into one CompositeDisposable, so disposing the returned Single
            // stops the listener and the pending request together.
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(cancelSubscription)
            compositeDisposable.add(requestSubscription)

            subscriber.setDisposable(compositeDisposable)
        }

    /**
     * Gson with a RuntimeTypeAdapterFactory writes each Action subtype with a "Type" field holding
     * its label and picks the subclass from that field when reading. For example, an object whose
     * Type is "Link" is read as LinkInfo.
     */
    private var gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Action::class.java, "Type")
                .registerSubtype(LinkInfo::class.java, "Link")
                .registerSubtype(PlaceholderItem::class.java, "ClarifyTransaction")
                .registerSubtype(ShowFullTextAction::class.java, "ShowFullText")
                .registerSubtype(CompanyDetails::class.java, "JalsaLia")
                .registerSubtype(TaskRelation::class.java, "OpenChatAction")
        )
        .create()

    /**
     * Missing values are filled with defaults instead of failing. A null id or docNumber becomes
     * "", a null date becomes Date(0), and a null category is read as "Credit". A null amount
     * gives Money(0.0, currency).
     */
    private fun TransactionInfoDto.toTransactionInfoDetails(): TransactionInfo {
        // The uri is built from the id, or "" when it is null, together with bankCode. formNumber
        // falls back to FormType.NONE when no FormType value matches, and inFavorites,
        // mailToBankSent and signed default to false. _uin defaults to "", and paymentReasonDocs
        // and clarifications default to new empty lists. Each BankAccount is assembled from five
        // flat DTO fields. Some target names differ from their sources, such as mailToBankSended
        // from mailToBankSent and comissionBankAccountId from commissionBankAccountId.
        return TransactionInfo(
            id = id ?: "",
            uri = TransactionsListItemDto.transactionUrl(id ?: "", bankCode),
            modDate = modDate,
            paymentType = paymentTypeMapper.map(paymentType, transferKind),
            authorId = authorId,
            companyKpp = companyKpp,
            companyInn = companyInn,
            date = date ?: Date(0),
            transferKind = TransferKind.fromValue(transferKind),
            status = DocumentStatus.fromValue(status),
            obdatorBankAccountStatus = obdatorBankAccountStatus,
            bankAccountStatus = bankAccountStatus,
            category = TransactionSign.fromValue(category ?: "Credit"),
            delayedDue = delayedDue,
            obdatorName = obdatorName,
            obdatorShortName = obdatorShortName,
            _amount = Money(amount ?: 0.0, currency),
            _creditLineAmount = Money(creditLineAmount ?: 0.0, currency),
            bankAccount = BankAccount(
                bankAccountId,
                bankAccountCategory,
                bankAccountNumber,
                bankAccountName,
                bankAccountExternalCategory
            ),
            _paymentPurpose = paymentPurpose,
            inFavorites = inFavorites ?: false,
            obdatorId = obdatorId,
            docNumber = docNumber ?: "",
            obdatorBankAccount = BankAccount(
                obdatorBankAccountId,
                obdatorBankAccountCategory,
                obdatorBankAccountNumber,
                obdatorBankAccountName,
                obdatorBankAccountExternalCategory
            ),
            obdatorBankId = obdatorBankId,
            obdatorBankStatus = RequestState.findByName(obdatorBankStatus),
            currencyTransferAmount = currencyTransferAmount,
            mailToBankSended = mailToBankSent ?: false,
            hasIdInOuterService = hasIdInOuterService,
            inquiryId = inquiryId,
            lastEditWithRootFirmware = lastEditWithRootFirmware,
            children = children,
            parentId = parentId,
            signed = signed ?: false,
            hasError = hasError,
            obdatorCurrency = obdatorCurrency,
            lastError = lastError,
            favoriteName = favoriteName,
            importedFrom = importedFrom,
            obdatorInn = obdatorInn,
            obdatorKpp = obdatorKpp,
            obdatorBankName = obdatorBankName,
            obdatorBankBic = obdatorBankBic,
            _nds = nds,
            formNumber = FormType.values().find { it.value == formNumber } ?: FormType.NONE,
            currFundTransferNotificationStatus = currFundTransferNotificationStatus,
            currFundTransferNotificationEndDate = currFundTransferNotificationEndDate,
            debetClarificationEndDate = debetClarificationEndDate,
            debetClarificationErrorInfo = debetClarificationErrorInfo,
            debetClarificationErrorInfoForPayer = debetClarificationErrorInfoForPayer,
            debetClarificationErrorType = debetClarificationErrorType,
            sendAttention = sendAttention,
            docChecked = docChecked,
            regularPayment = regularPayment,
            declineInfo = declineInfo,
            _uin = uin ?: "",
            payerStatus = payerStatus,
            kbk = kbk,
            oktmo = oktmo,
            paymentReason = paymentReason,
            incomeTypeCode = incomeTypeCode,
            taxPeriod = taxPeriod,
            taxMonth = taxMonth,
            taxYear = taxYear,
            customCode = customCode,
            taxDocumentNumber = taxDocumentNumber,
            taxDocumentDate = taxDocumentDate,
            sendAttentionEmail = sendAttentionEmail,
            sendAttentionMessage = sendAttentionMessage,
            obdatorBankSwift = obdatorBankSwift,
            comissionBankAccountId = commissionBankAccountId,
            currencyOperationCode = currencyOperationCode,
            obdatorCountry = obdatorCountry,
            obdatorCity = obdatorCity,
            obdatorAddress = obdatorAddress,
            obdatorBankCorrespondentId = obdatorBankCorrespondentId,
            obdatorBankCorrespondentAccountNumber = obdatorBankCorrespondentAccountNumber,
            obdatorBankCorrespondentName = obdatorBankCorrespondentName,
            obdatorBankCorrespondentSwift = obdatorBankCorrespondentSwift,
            currencyDate = currencyDate,
            paymentReasonDocs = paymentReasonDocs ?: ArrayList(),
            transactionInProcess = transactionInProcess,
            amountForCreditToCurrentAccount = amountForCreditToCurrentAccount,
            chargesType = chargesType,
            clarifications = clarifications ?: ArrayList(),
            isExpiredClarify = isExpiredClarify,
            _taxThirdPersonInn = taxThirdPersonInn,
            _taxThirdPersonKpp = taxThirdPersonKpp,
            _taxThirdPersonName = taxThirdPersonName,
            actualObdator = actualObdator,
            _communalPaymentInfo = communalPaymentInfo,
            bankCode = bankCode,
            cashBackData = cashBackData,
        )
    }

    /**
     * The amount comes from the caller instead of the invoice DTO. toShortTransactionInfo passes
     * the transaction's own amount, or 0.0 when it is null.
     */
    private fun NewInvoice.toTransactionReceipt(amount: Double): Invoice {
        return Invoice(
            invoiceId,
            bankAccountId,
            number,
            date,
            obdatorId,
            productsCount,
            amount,
            ndsType,
            documents.toTransactionListItems(),
        )
    }

    /**
     * Keeps the order of the documents, mapping each one through toAttachmentItem.
     */
    private fun List<DocumentActDto>.toTransactionListItems(): List<DocumentAct> =
        this.map { it.toAttachmentItem() }

    /**
     * Only the document id, name and doc type are carried over into the data model.
     */
    private fun DocumentActDto.toAttachmentItem(): DocumentAct = DocumentAct(
        getDocumentId(),
        getName(),
        getDocType(),
    )

    /**
     * Only obdatorId and obdatorBankName default to ""; every other field passes through and may
     * still be null.
     */
    private fun ContragentData.toTransactionDataModel(): ObdatorInfo =
        ObdatorInfo(
            obdatorId ?: "",
            obdatorKpp,
            obdatorName,
            obdatorInn,
            obdatorBankAccountNumber,
            obdatorBankAccountName,
            obdatorBankName ?: "",
            obdatorBankBic,
            obdatorShortName,
            obdatorFullAddress,
            obdatorBankSwift,
        )

    /**
     * Uses the same defaults as the detail mapper for id, docNumber, date, category and both
     * amounts, and also defaults paymentPurpose and importedFrom to "". Unlike the detail mapper,
     * the uri is taken from maskedId, with unmaskedId kept as uriLegacy. A null warnings value
     * stays null through mapWarning, and a null hasChildren becomes false, which makes
     * loadChildren skip its request. Missing sbpRefunds give an empty refundContracts list.
     */
    private fun ShortTransactionInfoDto.toShortTransactionInfo(): ShortTransactionInfo =
        ShortTransactionInfo(
            id = id ?: "",
            uri = maskedId,
            uriLegacy = unmaskedId,
            paymentPurpose = paymentPurpose ?: "",
            status = DocumentStatus.fromValue(status),
            category = TransactionSign.fromValue(category ?: "Credit"),
            currency = currency,
            docNumber = docNumber ?: "",
            modDate = modDate,
            date = date ?: Date(0),
            delayedDue = delayedDue,
            amount = Money(amount ?: 0.0, currency),
            obdatorCurrency = obdatorCurrency,
            currencyTransferAmount = currencyTransferAmount,
            creditLineAmount = Money(creditLineAmount ?: 0.0, currency),
            paymentType = paymentTypeMapper.map(paymentType, transferKind),
            transferKind = TransferKind.fromValue(transferKind),
            inFavorites = inFavorites ?: false,
            favoriteName = favoriteName,
            formNumber = FormType.values().find { it.value == formNumber } ?: FormType.NONE,
            warnings = mapWarning(warnings),
            hasChildren = hasChildren ?: false,
            bankAccountId = bankAccountId,
            bankAccountName = bankAccountName,
            bankAccountNumber = bankAccountNumber,
            obdatorData = obdatorData?.toTransactionDataModel(),
            invoice = invoice?.toTransactionReceipt(amount ?: 0.0),
            // Actions keep the server's order; unknown values map as ActionType.findByValue reads them.
            actions = actions.orEmpty().mapTo(LinkedHashSet()) { ActionType.findByValue(it) },
            scheduledAsString = scheduledAsString,
            bankCode = bankCode,
            cashBackData = cashBackData,
            clarifications = clarifications,
            paymentReasonsV2 = paymentReasonsV2,
            currencyData = currencyData,
            inquiryId = inquiryId,
            paymentName = paymentName,
            refundContracts = sbpRefunds?.map { TransactionSnapshot.fromDto(it) } ?: emptyList(),
            sbpRefundInfo = sbpRefundInfo,
            a2cTransferInfo = a2cTransferInfo,
            sbpB2CTransferInfo = sbpB2CTransferInfo,
            sbpC2CTransferInfo = sbpC2CTransferInfo,
            importedFrom = importedFrom ?: "",
            sbpC2bTransferInfo = sbpC2bTransferInfo,
            sbpOperationInfo = sbpOperationInfo,
            sbpCashbackTransferInfo = sbpCashbackTransferInfo,
            sbpB2BTransferInfo = sbpB2BTransferInfo,
            sbpC2GTransferInfo = sbpC2GTransferInfo,
            bySbp = bySbp,
            bySbpB2C = bySbpB2C,
            bySbpC2C = bySbpC2C,
            bySbpC2b = bySbpC2b,
            bySbpC2g = bySbpC2g,
            byA2c = byA2c,
            byA2cc = byA2cc,
            cardPan = cardPan,
            rrn = rrn,
            currencyTransferInfo = currencyTransferInfo,
        )

    /**
     * A null result marks a service the app does not know, and getTransactionExtraServices drops
     * it through mapNotNull.
     */
    private fun TransactionExtraServiceDto.toTransactionExtraService():
            TransactionExtraServiceInfo? {
        // find returns the first ExtraServiceName whose code equals this DTO's name. When nothing
        // matches, the early return yields null before any other field is read.
        val value =
            ExtraServiceName.values().find { it.code == this.name } ?: return null
        // A missing commission reads as zero and a missing hint as "".
        return TransactionExtraServiceInfo(
            commission ?: BigDecimal.ZERO,
            hint.orEmpty(),
            value,
        )
    }
}
