package welrera.ru.commonapp.ui.createActPreview

import app.account.SelectableBankAccount
import android.net.Uri
import app.files.ActFile
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import java.io.File

/**
 * Immutable screen state; every field has a default, so the no-argument constructor gives the
 * starting state: ReadyStatus, new act, first initialization, empty product list with
 * isEmptyListProducts true, ndsType "None" and ndsValue 0.0. isEmptyListProducts is stored apart
 * from listProducts, so any copy that changes the list must set the flag to match. bankAccounts
 * starts as an empty list but may also be null, so readers handle both. Data-class equality
 * compares every field, including the File and Uri values.
 */
data class CreateActPreviewViewState(
    val status: CreateActPreviewStatus = CreateActPreviewStatus.ReadyStatus,
    val id: String? = null,
    // ID счета.
    val invoiceId: String? = null,
    // ID компании.
    val companyId: String? = null,
    val documentType: String? = null,
    // Список товаров.
    val listProducts: List<ProductItem> = emptyList(),
    // Номер акта.
    val numberAct: String? = null,
    // Дата, отображаемая пользователю.
    val dateActDisplay: String? = null,
    // Дата для сохранения.
    val dateActSavingBody: String? = null,
    // Счет.
    val account: String? = null,
    // Тип НДС, по умолчанию "None".
    val ndsType: String? = "None",
    // ID контрагента
    val obdatorId: String? = null,
    // ИНН контрагента.
    val obdatorInn: String? = null,
    // КПП контрагента
    val obdatorKpp: String? = null,
    // Имя контрагента
    val obdatorName: String? = null,
    // Адрес контрагента
    val contrgentAddress: String? = null,
    // Email контрагента
    val obdatorEmail: String? = null,
    // ID подписи директора
    val leaderSignId: String? = null,
    // ID подписи главного бухгалтера
    val bookerSignId: String? = null,
    // Комментарий к акту.
    val comment: String? = null,
    // Признак нового акта.
    val isNew: Boolean = true,
    val ndsSum: Double? = null,
    // Признак пустого списка товаров.
    val isEmptyListProducts: Boolean = true,
    // Значение НДС
    val ndsValue: Double = 0.0,
    // Список банковских счетов.
    val bankAccounts: List<SelectableBankAccount>? = emptyList(),
    // Название акта.
    val documentsNameAct: String? = null,
    val isStartCreateActPreview: Boolean = false,
    // Индикатор навигации на шторку оплаты.
    val isPaymentNav: Boolean = false,
    // Id печати
    val companyStampIdV2: String? = null,
    // Id подписи директора
    val leaderSignIdV2: String? = null,
    // Файл акта без подписи.
    val fileWithoutSignature: File? = null,
    // Файл акта с подписью.
    val fileWithSignature: File? = null,
    // Показывать ли превью PDF акта.
    val isShowPreviewCreateActPdf: Boolean = false,
    // Файл подписи.
    val fileActSignature: ActFile? = null,
    // Файл печати.
    val fileActSeal: ActFile? = null,
    // Тип добавляемого изображения.
    val typeAddingAct: CroppedImageType = CroppedImageType.NONE,
    // Индикатор шторки нарезки.
    val isShowImageFrameAct: Boolean = false,
    // Uri для подписи.
    val croppedSignatureUri: Uri? = null,
    // Uri для печати.
    val croppedSealUri: Uri? = null,
    // Признак первой инициализации.
    val isFirstInitialization: Boolean = true,
) : ViewState
