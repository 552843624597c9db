/*
 * Renders a counterparty requisites block from a CounterpartyViewModel. bind first decides whether
 * the whole block is visible, using a separate check for currency counterparties, and stops if the
 * result is GONE. Otherwise it sets the debit or non-debit title and hands the model to exactly
 * one of four fillers: currency rows, factory-built extras, A2C rows or company rows. Each filler
 * writes label/value rows through bindRow. Rows that a filler does not touch keep whatever text
 * and visibility they already had.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import databinding.CounterpartyDetailsBinding
import databinding.TransactionRequisitesBinding
import documents.status.DocumentStatus
import app.formatting.DateUtils
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import app.payments2.TransactionType
import resources.Strings
import transactiondetail.DetailsViewFactory
import visibility.toVisibility

class TransactionRequisitesView : LinearLayout {

    private val binding = TransactionRequisitesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each row is cached as its container, title and value views, which bindRow takes together;
     * the A2C fields further down follow the same triple.
     */
    private val addressLayout: LinearLayout = binding.addressLayout
    private val addressTextView: TextView = binding.addressTV
    private val addressTitle: TextView = binding.addressTitle
    private val bankAccountTextView: TextView = binding.bankAccountTV
    private val bankAccountTitle: TextView = binding.bankAccountTitle
    private val bankAccountTitleLayout: LinearLayout = binding.bankAccountLayout
    private val bankBikLayout: LinearLayout = binding.bankBikLayout
    private val bankBikTextView: TextView = binding.bankBikTV
    private val bankBikTitle: TextView = binding.bankBikTitle
    private val bankNameLayout: LinearLayout = binding.bankNameLayout
    private val bankNameTextView: TextView = binding.bankNameTV
    private val bankNameTitle: TextView = binding.bankNameTitle
    private val currencyDateLayout: LinearLayout = binding.currencyDateLayout
    private val currencyDateTextView: TextView = binding.currencyDateTV
    private val currencyDateTitle: TextView = binding.currencyDateTitle
    private val innLayout: LinearLayout = binding.innLayout
    private val innTextView: TextView = binding.innTV
    private val innTitle: TextView = binding.innTitle
    private val kppLayout: LinearLayout = binding.kppLayout
    private val kppTextView: TextView = binding.kppTV
    private val kppTitle: TextView = binding.kppTitle
    private val nameLayout: LinearLayout = binding.nameLayout
    private val nameTextView: TextView = binding.nameTV
    private val nameTitle: TextView = binding.nameTitle
    private val title: TextView = binding.tvTitle
    private val a2cCardPanLayout: LinearLayout = binding.a2cCardPanLayout
    private val a2cCardPanTitle: TextView = binding.a2cCardPanTitle
    private val a2cCardPanText: TextView = binding.a2cCardPanTV
    private val a2cRrnLayout: LinearLayout = binding.a2cRrnLayout
    private val a2cRrnTitle: TextView = binding.a2cRrnTitle
    private val a2cRrnText: TextView = binding.a2cRrnTV
    private val recipientBanksLayout: LinearLayout = binding.a2cRecipientBankLayout
    private val recipientBankTitle: TextView = binding.a2cRecipientBankTitle
    private val recipientBankText: TextView = binding.a2cRecipientBankTV
    private val recipientBanksBICLayout: LinearLayout = binding.a2cReceiveBanksBICLayout
    private val recipientBanksBICTitle: TextView = binding.a2cReceiveBanksBICTitle
    private val recipientBanksBICText: TextView = binding.a2cReceiveBanksBICTV

    /**
     * The only constructor takes an AttributeSet, which matches inflation from XML layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun bind(counterparty: CounterpartyViewModel) {

        // Example: a currency counterparty with only bankSwift filled still goes through
        // toFullVisibility, which ignores bankSwift, so visibility depends on name, address,
        // account, bank or date instead.
        visibility = if (counterparty.isCurrency) counterparty.toFullVisibility() else counterparty.toShortVisibility()

        // When hidden, no rows are rebound, so the children keep the values from any earlier bind.
        if (GONE == visibility) {
            return
        }

        // Debit counterparties get their own block title and name-row title; titleRowRes is passed
        // on to whichever filler runs.
        val titleRes = if (counterparty.isDebet) Strings.requisitesTitleDebet else Strings.requisitesTitle
        val titleRowRes = if (counterparty.isDebet) Strings.nameTitleDebet else Strings.nameTitle

        title.text = context.getString(titleRes)

        // Branch order decides precedence: a currency counterparty that also carries SBP flags
        // goes to bindCurrencyPerson, and the A2C rows are used only when hasAdditionalInfo is
        // false.
        when {
            counterparty.isCurrency -> bindCurrencyPerson(counterparty, titleRowRes)
            counterparty.hasAdditionalInfo() -> bindExtras(counterparty, titleRowRes)
            counterparty.byA2c || counterparty.byA2cc -> bindBasicA2cDataRow(counterparty)
            else -> bindCompany(counterparty, titleRowRes)
        }
    }

    private fun bindBasicA2cDataRow(vm: CounterpartyViewModel) {

        bindRow(a2cCardPanLayout, a2cCardPanTitle, a2cCardPanText, Strings.a2cCardPanTitle, vm.cardPan, context)

        // Без RRN показываем текст-заглушку
        val rrn = if (vm.rrn.isNullOrEmpty()) context.getString(Strings.a2cRrnEmpty) else vm.rrn

        // Because the placeholder replaces a missing RRN, bindRow tests the placeholder text
        // rather than the absent value.
        bindRow(a2cRrnLayout, a2cRrnTitle, a2cRrnText, Strings.a2cRrnTitle, rrn, context)

        // Bank name and BIC are null when a2cTransferInfoData is null, and bindRow then treats the
        // row as having no value.
        bindRow(
            recipientBanksLayout,
            recipientBankTitle,
            recipientBankText,
            Strings.a2cRecipientBankTitle,
            vm.a2cTransferInfoData?.a2cTransferInfoBankName,
            context
        )

        bindRow(
            recipientBanksBICLayout,
            recipientBanksBICTitle,
            recipientBanksBICText,
            Strings.a2cReceiveBanksBicTitle,
            vm.a2cTransferInfoData?.a2cTransferInfoBankBic,
            context
        )
    }

    private fun bindCurrencyPerson(counterparty: CounterpartyViewModel, titleRowRes: Int) {
        with(counterparty) {
            // Example: bankSwift "ABCD" and bank "X" give "ABCD (X)"; only bankSwift gives "ABCD";
            // otherwise bank alone, which may be empty and then hides the row.
            val bankName = if (bankSwift.isNotEmpty() && bank.isNotEmpty()) "$bankSwift ($bank)"
            else if (bankSwift.isNotEmpty() && bank.isEmpty()) bankSwift
            else bank

            // Debit rows omit the address and currency date; those two rows are not touched here
            // and keep their current state.
            if (isDebet) {
                bindRow(nameLayout, nameTitle, nameTextView, titleRowRes, name, context)
                bindRow(bankAccountTitleLayout, bankAccountTitle, bankAccountTextView, Strings.bankAccountTitle, bankAccountNumber, context)
                bindRow(bankNameLayout, bankNameTitle, bankNameTextView, Strings.bankNameTitle, bankName, context)

            } else {
                // The currency date row is the only one built from a formatted value, so its
                // emptiness is judged on what formatDotDate returns.
                val currencyDate = DateUtils.formatDotDate(currencyExchangeDate)
                bindRow(nameLayout, nameTitle, nameTextView, titleRowRes, name, context)
                bindRow(addressLayout, addressTitle, addressTextView, Strings.addressTitle, address, context)
                bindRow(bankAccountTitleLayout, bankAccountTitle, bankAccountTextView, Strings.bankAccountTitle, bankAccountNumber, context)
                bindRow(bankNameLayout, bankNameTitle, bankNameTextView, Strings.bankNameTitle, bankName, context)
                bindRow(currencyDateLayout, currencyDateTitle, currencyDateTextView, Strings.currencyDateTitle, currencyDate, context)
            }
        }
    }

    /**
     * Writes the same six fields that toShortVisibility checks, so a block shown through this
     * branch has at least one of these values filled.
     */
    private fun bindCompany(counterparty: CounterpartyViewModel, titleRowRes: Int) {
        with(counterparty) {
            bindRow(nameLayout, nameTitle, nameTextView, titleRowRes, name, context)
            bindRow(innLayout, innTitle, innTextView, Strings.innTitle, counterparty.inn, context)
            bindRow(kppLayout, kppTitle, kppTextView, Strings.kppTitle, counterparty.kpp, context)
            bindRow(bankNameLayout, bankNameTitle, bankNameTextView, Strings.bankNameTitle, counterparty.bank, context)
            bindRow(bankBikLayout, bankBikTitle, bankBikTextView, Strings.bankBikTitle, counterparty.bik, context)
            bindRow(bankAccountTitleLayout, bankAccountTitle, bankAccountTextView, Strings.bankAccountTitle, counterparty.bankAccountNumber, context)
        }
    }

    private fun bindExtras(counterparty: CounterpartyViewModel, titleRowRes: Int) {

        // A billed document replaces the debit title set in bind with the plain requisites title.
        if (counterparty.status == DocumentStatus.Billed) {
            title.text = context.getString(Strings.requisitesTitle)
        }

        // The factory receives the whole binding and fills the rows itself.
        // The counterparty rows are looked up by id under this view's root.
        DetailsViewFactory.create(
            CounterpartyDetailsBinding.bind(binding.root),
            counterparty,
            context,
            titleRowRes
        ).initialize()
    }

    /**
     * Возвращает true если есть хоть какая то доп. информация
     */
    private fun CounterpartyViewModel.hasAdditionalInfo(): Boolean {
        // Any one SBP transfer or dispute flag, or one of the four nested-data checks below, sends
        // the model to bindExtras.
        return isSbpB2cTransfer
                || isSbpC2CTransfer
                || isSbpC2bTransfer
                || isSbpC2BReceived
                || isSbpC2BRefund
                || hasOwnerFlag()
                || hasTaxFlag()
                || hasPaymentFlag()
                || hasSignatureFlag()
                || isSbpB2bTransfer
                || isSbpC2CDisputSnd
                || isSbpC2CDisputRcv
                || isSbpC2BDisputSnd
                || isSbpC2BDisputRcv
                || isSbpC2gTransfer
    }

    private fun CounterpartyViewModel.toShortVisibility(): Int {
        // Used for non-currency counterparties: the block is shown if any of these six strings is
        // non-empty, whichever branch then fills it, including the A2C rows that read other
        // fields.
        val isNeededForShowing = name.isNotEmpty()
                || inn.isNotEmpty()
                || kpp.isNotEmpty()
                || bank.isNotEmpty()
                || bik.isNotEmpty()
                || bankAccountNumber.isNotEmpty()

        return isNeededForShowing.toVisibility()
    }

    private fun CounterpartyViewModel.toFullVisibility(): Int {
        // CurrencyTransferIncome payments give false whatever fields are filled; otherwise a
        // non-empty name, address, account or bank, or a non-null exchange date, is enough.
        val isNeededForShowing = paymentType != TransactionType.CurrencyTransferIncome
                && (name.isNotEmpty()
                || address.isNotEmpty()
                || bankAccountNumber.isNotEmpty()
                || bank.isNotEmpty()
                || currencyExchangeDate != null)

        return isNeededForShowing.toVisibility()
    }

    /**
     * Each check compares with true, so a null nested data object counts as false.
     */
    private fun CounterpartyViewModel.hasOwnerFlag(): Boolean = sbpB2CCBRcvData?.isSbpB2CCBRcv() == true

    private fun CounterpartyViewModel.hasTaxFlag(): Boolean = sbpC2BCBRfndRcvData?.isSbpC2BCBRfndRcv == true

    private fun CounterpartyViewModel.hasPaymentFlag(): Boolean = sbpB2CCBSndData?.isSbpB2CCBSnd() == true

    private fun CounterpartyViewModel.hasSignatureFlag(): Boolean = sbpC2BCBRfnData?.isSbpC2BCBRfnd == true

}
