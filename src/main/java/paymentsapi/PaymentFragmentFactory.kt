/*
 * Declares the texts and Fragments a payment flow is assembled from: title, subtitle, footer, hint
 * and error strings, three numbered fragments, two chooser fragments built from ChooserParams, and
 * a purpose fragment built from a PaymentPurpose and TransactionType. Bundles travel alongside as
 * emptyArguments, secondArguments and chooserArguments, plus getters for purpose arguments and for
 * exchange arguments chosen by isCurrencyExchange.
 */
package paymentsapi

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.ChooserParams
import app.payments2.TransactionType
import welrera.ru.repository.newPayment.PaymentPurpose

interface PaymentFragmentFactory {
    val title: String
    val footerText: String
    val hintText: String
    val errorText: String
    fun createFirstFragment(): Fragment
    fun createSecondFragment(): Fragment
    fun createThirdFragment(): Fragment
    val emptyArguments: Bundle

    fun createAccountChooserFragment(chooserParams: ChooserParams): Fragment
    val chooserArguments: Bundle

    fun createPaymentPurposeFragment(
        paymentPurposeInfo: PaymentPurpose,
        paymentType: TransactionType
    ): Fragment

    fun getPaymentPurposeArguments(
        paymentPurposeInfo: PaymentPurpose,
        paymentType: TransactionType
    ): Bundle

    val secondArguments: Bundle

    val subtitle: String

    fun createChooserFragment(chooserParams: ChooserParams): Fragment

    fun getExchangeArguments(isCurrencyExchange: Boolean): Bundle
}
