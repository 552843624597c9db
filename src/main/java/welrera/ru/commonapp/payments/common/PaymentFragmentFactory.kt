/*
 * Connects the payments module's screen provider interface, imported here as
 * PaymentScreenProvider, to this app's screens. It returns fixed string keys and creates the
 * favourites, drafts and bank chooser fragments. It also builds argument bundles for the refill,
 * transfer, chooser and payment purpose screens. Every getter and method builds a new fragment or
 * Bundle per call and keeps no state, so callers may invoke them in any order.
 */
package welrera.ru.commonapp.payments.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import paymentsapi.PaymentFragmentFactory as PaymentScreenProvider
import welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment
import welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment
import welrera.ru.commonapp.ui.newPayment.chooser.BankChooser
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorBankAccountChooser
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooser
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.repository.newPayment.PaymentPurpose
import app.account.ChooserParams
import app.payments2.TransactionType

class PaymentFragmentFactory : PaymentScreenProvider {

    /**
     * These keys are returned as literal text, so renaming one changes what the payments module
     * receives.
     */
    override val title: String
        get() = "sbp_payment_type"
    override val subtitle: String
        get() = "noresult"
    override val errorText: String
        get() = "result"
    override val footerText: String
        get() = "payment_details_sbp"

    override val hintText: String
        get() = "payment_details"

    /**
     * The first, second and third fragments are created fresh on each call, and the third is
     * returned with its concrete BankChooser type.
     */
    override fun createFirstFragment(): Fragment {
        return FavoriteTransactionFragment.create()
    }

    override fun createSecondFragment(): Fragment {
        return DraftTransactionFragment.create()
    }

    override fun createThirdFragment(): BankChooser {
        return BankChooser()
    }

    /**
     * The three refill bundles differ only in which RefillDetailFragment factory they use, and
     * each passes null as its single argument.
     */
    override val emptyArguments: Bundle
        get() = RefillDetailFragment.createForBankAccount(null)

    override val chooserArguments: Bundle
        get() = RefillDetailFragment.createForDefaultAccount(null)

    override val secondArguments: Bundle
        get() = RefillDetailFragment.createForInvoice(null)

    /**
     * Only the exchange flag is set on TransferArgs, and its other fields keep their defaults.
     */
    override fun getExchangeArguments(isCurrencyExchange: Boolean): Bundle {
        return TransferHostFragment.createArgs(
            TransferArgs(
                isCurrencyExchange = isCurrencyExchange
            )
        )
    }


    /**
     * Null fields of ChooserParams go into the bundle as null. The fragment is built with its
     * no-arg constructor and gets state only through arguments, so that state survives recreation.
     */
    override fun createChooserFragment(chooserParams: ChooserParams): Fragment {
        val args = ObdatorChooser.createArgsWithOptions(
            chooserParams?.paymentType?.value,
            chooserParams?.myContactsOnly,
            chooserParams?.isArbitraryInputEnabled
        )
        return ObdatorChooser().apply {
            arguments = args
        }
    }

    /**
     * Same pattern as above: null bank or initial value go into the bundle as null.
     */
    override fun createAccountChooserFragment(chooserParams: ChooserParams): Fragment {
        val args = ObdatorBankAccountChooser.bundleFor(
            chooserParams?.obdatorBank,
            chooserParams?.initialValue
        )
        return ObdatorBankAccountChooser().apply {
            arguments = args
        }
    }

    /**
     * The enum is reduced to its value before it reaches the fragment. The bundle from
     * getPaymentPurposeArguments is built the same way, so the two stay consistent.
     */
    override fun createPaymentPurposeFragment(
        paymentPurposeInfo: PaymentPurpose,
        paymentType: TransactionType
    ): Fragment {
        return PaymentPurposeFragment.newInstance(paymentPurposeInfo, paymentType.value)
    }

    override fun getPaymentPurposeArguments(
        paymentPurposeInfo: PaymentPurpose,
        paymentType: TransactionType
    ): Bundle {
        return PaymentPurposeFragment.createArguments(paymentPurposeInfo, paymentType.value)
    }

}
