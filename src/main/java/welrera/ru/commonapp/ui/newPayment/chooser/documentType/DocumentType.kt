/*
 * Maps each payment document type to a two-digit code and a string resource used to label it.
 * DocumentTypeChooserPresenter turns every constant into a chooser row titled "code - description"
 * and returns the code when that row is picked.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.documentType

import androidx.annotation.StringRes
import resources.R
import java.io.Serializable

/**
 * Serializable so a constant can be placed in a Bundle. The code is the value sent back as the
 * choice, while descriptionResource is turned into text only when the list is displayed.
 */
enum class DocumentType(val code: String, @StringRes val descriptionResource: Int):Serializable {
    NOT_SPECIFIED("0", R.string.document_not_assigned),
    TYPE_1("01",R.string.document_balance_accounting_update),
    TYPE_2("02",R.string.document_save_only_bfo),
    TYPE_3("03",R.string.document_ifns_report),
    TYPE_4("04",R.string.document_budget_to_ipf),
    TYPE_5("05",R.string.document_ifns_flc),
    TYPE_6("06",R.string.document_broker_send),
    TYPE_7("07",R.string.document_custom_transfer_send),
    TYPE_8("08",R.string.document_tax_authority_send),
    TYPE_9("09",R.string.document_modify_current_registered),
    TYPE_10("10",R.string.document_form_order),
    TYPE_11("11",R.string.document_in_favor_budget),
    TYPE_12("12",R.string.document_ipf_send_broker),
    TYPE_13("13",R.string.document_allocate_flc),
    TYPE_14("14",R.string.document_sell_currency),
    TYPE_22("22",R.string.document_service_hours),
    TYPE_23("23",R.string.document_service_workers_payroll),
    TYPE_24("24",R.string.document_payment_to_save_management),
    TYPE_26("26",R.string.document_save_send_consent),
    TYPE_29("29",R.string.document_save_payment),
    TYPE_30("30",R.string.document_income_transfer);

    companion object {
    }
}
