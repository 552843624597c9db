/*
 * Builds one Gson that turns comet notification JSON into typed BasePayload subclasses, and hands
 * it to mappers that wrap an event source. The init block registers every label-to-class pair on a
 * single RuntimeTypeAdapterFactory. Some pairs are registered inline and the rest through three
 * helpers that add to that same factory. Only after that is the Gson built, so every label is
 * known before any message is parsed. createClient can be called any number of times, and each
 * mapper it returns shares the one Gson instance.
 */
package app.comet

import bank.event.EventSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import welrera.ru.bl.comet.impl.CometResponseMapper

/**
 * Each instance repeats the full type registration in init and holds its own Gson.
 */
class CometClientFactory {

	/**
	 * Assigned once in init, after all subtypes are registered; Gson instances are thread-safe, so
	 * several mappers can share it.
	 */
	private val gson: Gson

	/**
	 * Labels are matched as exact strings; a message with "NotificationName":"DocumentsSigned"
	 * becomes a ReceiptResponse. If a label or a class is registered twice, registerSubtype throws
	 * IllegalArgumentException, and constructing this factory fails. A message whose label is
	 * missing or not registered fails with JsonParseException rather than falling back to
	 * BasePayload.
	 */
	init {
		// Picks the payload class by the "NotificationName" field of a comet message
		val factory = RuntimeTypeAdapterFactory.of(BasePayload::class.java, "NotificationName")
			.registerSubtype(PlainRequest::class.java, "MasterBalanceModified")
			.registerSubtype(EmptyPayloadC::class.java, "BankAccountChanged")
			.registerSubtype(DocumentPayload::class.java, "BelriTraStatusChangedPush")
			.registerSubtype(ReferencePayload::class.java, "BelriTraShareRequestResult")
			.registerSubtype(JsonPayload2::class.java, "whitebizindex")
			.registerSubtype(RequisitesResponse::class.java, "TransactionActionResult")
			.registerSubtype(TariffResponse::class.java, "TransactionCurrencyTransferMailSignResult")
			.registerSubtype(TransactionDetailsPayload::class.java, "PayrollStatusChangedPushMessage")
			.registerSubtype(InactiveOperation::class.java, "SmsVerifyOk")
			.registerSubtype(ActiveOperation::class.java, "SmsVerifyError")
			.registerSubtype(JsonPayload::class.java, "debugLog")
			.registerSubtype(ContactResponse::class.java, "TransactionsForPaymentsCountModified")
			.registerSubtype(ScheduledTransactionsCountModified::class.java, "ScheduledTransactionsCountModified")
			.registerSubtype(EmptyRequest::class.java, "FavoritesInCompanyUpdated")
			.registerSubtype(ConfirmationPayload::class.java, "PodFtDailyLimit")
			.registerSubtype(ZenveVex::class.java, "zenvevex")
			.registerSubtype(EmptyPayloadJ::class.java, "CardBlockResult")
			.registerSubtype(EmptyPayloadL::class.java, "CardUnblockResult")
			.registerSubtype(OrderPayload::class.java, "CardChangePinResult")
			.registerSubtype(DebtAlertInfoChanged::class.java, "DebtAlertInfoChanged")
			.registerSubtype(DebtBlockInfoChanged::class.java, "DebtBlockInfoChanged")
			.registerSubtype(ProfilePayload::class.java, "CalcComissionMobile")
			.registerSubtype(CertificatePayload::class.java, "ChangeCodewordResult")
			.registerSubtype(CurrencyResponse::class.java, "TransactionPdfCreated")
			.registerSubtype(ConversionResponse::class.java, "TransactionSwiftPdfCreated")
			.registerSubtype(CreditLineInfo::class.java, "CreditLineInfo")
			.registerSubtype(CompanySignerPayload::class.java, "RemoveUserRoleInCompany")
			.registerSubtype(SignerPayload::class.java, "AddUserRoleInCompany")
			.registerSubtype(BelriTraObdatorCheckedPush::class.java, "BelriTraObdatorCheckedPush")
			.registerSubtype(LimitResponse::class.java, "AlvaLixOrderUpdated")
			.registerSubtype(StatementResponse::class.java, "DocumentsInSigningRequestChanged")
			.registerSubtype(ReceiptResponse::class.java, "DocumentsSigned")
			.registerSubtype(ProfileResponse::class.java, "MasterBonusConnectionResult")
			.registerSubtype(AgreementResponse::class.java, "WebAuthChangeNotification")
			.registerSubtype(CardResponse::class.java, "LoginByToken")
			.registerSubtype(RegisterLegalEntityStatus::class.java, "RegisterLegalEntityStatus")
			.registerSubtype(ConditionsResponse::class.java, "TransferStatus")
			.registerSubtype(LimitsPayload::class.java, "SBPC2CReceiverBanks")
			.registerSubtype(SBPC2CReceiverInfo::class.java, "SBPC2CReceiverInfo")
			.registerSubtype(SummaryPayload::class.java, "SBPC2CStatusInfo")
			.registerSubtype(ReportPayload::class.java, "SBPC2CSetDefaultBank")
			.registerSubtype(SBPME2ME2RequestResult::class.java, "SBPME2ME2RequestResult")
			.registerSubtype(AddressPayload::class.java, "NSPKC2CPayComissionInfo")
			.registerSubtype(CompanyForeignName::class.java, "CompanyForeignName")
			.registerSubtype(SignatureMetadataPayload::class.java, "RecognizeInvoice")
			.registerSubtype(ProductUpdateResult::class.java, "modul_pay_retail_point_product_updated")
			.registerSubtype(CardsResponse::class.java, "modul_pay_report_generated")
			.registerSubtype(RangePayload::class.java, "SBPC2BStatusInfo")
			.registerSubtype(ScorePayload::class.java, "SBPB2BStatusInfo")
			.registerSubtype(UserResponse::class.java, "modul_pay_retail_point_user_deleted")
			.registerSubtype(ApprovalPayload::class.java, "B2BRetailPointStatusChanged")
			.registerSubtype(ProductUpdateRequest::class.java, "modul_pay_retail_point_product_created")
			.registerSubtype(ProductUpdateResponse::class.java, "modul_pay_retail_point_product_deleted")
			.registerSubtype(RatePayload::class.java, "SBPC2CDeleteDefaultBank")
			.registerSubtype(welrera.ru.bl.comet.CalcCommissionResultEvent::class.java, "CalcComissionResult")
			.registerSubtype(AccountResponse::class.java, "modul_pay_agreement_changed")
			.registerSubtype(CardPayload::class.java, "C2GPaymentStatusChanged")
			.registerSubtype(ClientPayload::class.java, "C2GChargesResultReceived")
			.registerSubtype(AccountPayload::class.java, "C2GPaymentData")

		// These helpers change the same factory in place, so their results need no reassignment.
		// They run before the Gson is built, so their labels are in place from the first parse.
		registerEvmeRenTypes(factory)
		registerTaskTypes(factory)
		registerVirtualCardTypes(factory)

		// The factory handles BasePayload and its registered subclasses, while every other type
		// goes through Gson's default adapters.
		gson = GsonBuilder().registerTypeAdapterFactory(factory).create()
	}

	/**
	 * Adds the labels for virtual card activation and card creation. registerSubtype returns the
	 * same factory, so this chain changes the caller's instance.
	 */
	private fun registerVirtualCardTypes(factory: RuntimeTypeAdapterFactory<BasePayload>) {
		factory
			.registerSubtype(PaymentResponse::class.java, "VirtualCardActivationSuccess")
			.registerSubtype(StatementPayload::class.java, "CardsToActivationError")
			.registerSubtype(ItemListPayload::class.java, "CardsToActivationUpdate")
			.registerSubtype(EmptyPayloadI::class.java, "CancelCardCreateRequest")
	}

	/**
	 * Adds the task, chat and attachment labels, including the two attachment payloads that share
	 * one document page shape.
	 */
	private fun registerTaskTypes(factory: RuntimeTypeAdapterFactory<BasePayload>) {
		factory
			.registerSubtype(TaskPayload::class.java, "NewTalk")
			.registerSubtype(SettingsItem::class.java, "TaskChanged")
			.registerSubtype(TaskStatus::class.java, "TaskForQuestion")
			.registerSubtype(TaskSearchCompleted::class.java, "TaskSearchCompleted")
			.registerSubtype(MessageItemMapper::class.java, "AddTaskHistory")
			.registerSubtype(MessageMapper::class.java, "AddTaskStateHistory")
			.registerSubtype(TaskStatusPayload::class.java, "AddTask")
			.registerSubtype(ServiceItem::class.java, "ClosedByAgent")
			.registerSubtype(MessageItem::class.java, "InWork")
			.registerSubtype(ContractItem::class.java, "StatusUpdated")
			.registerSubtype(ReportItem::class.java, "PerformerUpdated")
			.registerSubtype(DocumentItem::class.java, "MessageRead")

			.registerSubtype(PaymentItem::class.java, "TypingUser")
			.registerSubtype(ServiceMessageItem::class.java, "EditedTaskHistory")

			.registerSubtype(OperationsResponse::class.java, "TaskSearchPageGettingCompleted")

			.registerSubtype(AttachmentsGettingCompleted::class.java, "AttachmentsGettingCompleted")
			.registerSubtype(AttachmentsPageGettingCompleted::class.java, "AttachmentsPageGettingCompleted")
	}

	/**
	 * Adds the EvmeRen device and status labels, plus the QR code request and SBP state, payment
	 * and statement labels, each mapped to its own class.
	 */
	private fun registerEvmeRenTypes(factory: RuntimeTypeAdapterFactory<BasePayload>) {
		factory
			.registerSubtype(FeePayload::class.java, "EvmeRenDeviceCodeCreated")
			.registerSubtype(LimitPayload::class.java, "EvmeRenDeviceBinded")
			.registerSubtype(PeriodPayload::class.java, "EvmeRenDeviceUnbinded")
			.registerSubtype(NotificationPayload::class.java, "RegisterEvmeRenStatus")
			.registerSubtype(StatusPayload::class.java, "EvmeRenStatusChanged")
			.registerSubtype(EmptyPayloadA::class.java, "QRCodeRequestStatus")
			.registerSubtype(SbpStateChange::class.java, "SbpStateChange")
			.registerSubtype(SbpPaymentStatusChanged::class.java, "SbpPaymentStatusChanged")
			.registerSubtype(SbpStatementDone::class.java, "SbpStatementDone")
	}

	/**
	 * Each call returns a new CometResponseMapper over the given event source, typed as
	 * OperationSource and using the shared Gson.
	 */
	fun createClient(cometListener: EventSource): OperationSource {
		return CometResponseMapper(cometListener, gson)
	}
}
