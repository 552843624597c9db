/*
 * Acts as a routing screen that immediately forwards the user to one of the refill screens. The
 * companion factories store a RefillFromOwnCardArgs under "params", carrying a fragmentIndex plus
 * an optional account id, invoice or obdator data. The presenter is built from the account id in
 * those args; it looks the account up when an id is present, then calls switchTo. switchTo picks
 * the target screen and its arguments from fragmentIndex and navigates there with a fade. It also
 * pops this fragment off the back stack inclusively, so the user never lands back on it.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavOptions
import app.resources.AppResources
import by.kirich1409.viewbindingdelegate.viewBinding
import company.Obdator
import company.ObdatorDetails
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.Invoice
import welrera.ru.commonapp.databinding.FragmentRefillDetailBinding
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardArgs
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardFragment
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RefillDetailFragment :
    BaseFragment(AppResources.ResIdsPrimary.fragment_refill_detail),
    RefillDetailView {

    companion object {
        /**
         * Index 0 has no branch of its own in switchTo, so it falls into the else branch and opens
         * the own-card screen. With a null id the presenter calls switchTo at once with no
         * account.
         */
        fun createForDefaultAccount(bankAccountId: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                "params",
                RefillFromOwnCardArgs(
                    fragmentIndex = 0,
                    bankAccountId = bankAccountId
                )
            )
            return bundle
        }

        /**
         * Index 1 routes to the other-card screen, which receives the account the presenter looked
         * up for this id.
         */
        fun createForBankAccount(bankAccountId: String?): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                "params",
                RefillFromOwnCardArgs(
                    fragmentIndex = 1,
                    bankAccountId = bankAccountId
                )
            )
            return bundle
        }

        /**
         * Without a bankAccountId the presenter skips the lookup and only the invoice is passed on.
         */
        fun createForInvoice(invoice: Invoice?, bankAccountId: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                "params",
                RefillFromOwnCardArgs(
                    fragmentIndex = 3,
                    bankAccountId = bankAccountId,
                    invoice = invoice
                )
            )
            return bundle
        }

        /**
         * Shares index 2 with createForObdator. switchTo passes both obdator and
         * obdatorCard, and only the one given here is non-null.
         */
        fun createForObdatorCard(
            obdatorCard: ObdatorDetails?,
            bankAccountId: String?
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                "params",
                RefillFromOwnCardArgs(
                    fragmentIndex = 2,
                    bankAccountId = bankAccountId,
                    obdatorCard = obdatorCard
                )
            )
            return bundle
        }

        /**
         * Index 2 with only obdator set leaves obdatorCard null in the args.
         */
        fun createForObdator(obdator: Obdator?, bankAccountId: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                "params",
                RefillFromOwnCardArgs(
                    fragmentIndex = 2,
                    bankAccountId = bankAccountId,
                    obdator = obdator
                )
            )
            return bundle
        }
    }

    private val binding by viewBinding(FragmentRefillDetailBinding::bind)

    @InjectPresenter
    lateinit var presenter: RefillDetailPresenter

    /**
     * Filled by the injection in onPreCreate, and switchTo needs it when it navigates.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Lazy, so the arguments are read once on first access. Any failure yields null, and every
     * reader then goes through ?. and gets a null index and a null id.
     */
    private val params: RefillFromOwnCardArgs? by lazy {
        val bundle = arguments
        val args = if (bundle != null) {
            // getSerializable(String, Class) is only available since API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("params", RefillFromOwnCardArgs::class.java)
            } else {
                // as? returns null instead of throwing when the value is missing or has another
                // type.
                bundle.getSerializable("params") as? RefillFromOwnCardArgs
            }
        } else {
            null
        }
        args as? RefillFromOwnCardArgs
    }

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): RefillDetailPresenter {
        // Prefers the id of a full account in the args over the bare bankAccountId. For example, a
        // bankAccount with id "A" gives the presenter "A". With neither field set the presenter
        // gets null and skips the lookup.
        val bankAccountId = if (params?.bankAccount != null) {
            params?.bankAccount!!.id
        } else {
            params?.bankAccountId
        }
        return RefillDetailPresenter(bankAccountId)
    }

    /**
     * Receives a null bankAccount when no id was given or the lookup failed, and passes that null
     * on to the target screen's arguments unchanged.
     */
    override fun switchTo(bankAccount: BankAccount?) {
        val fragmentArgs: Bundle
        val screen: Int
        // fragmentIndex: 1 - other card, 2 - by obdator, 3 - by invoice, otherwise own card
        when (params?.fragmentIndex) {
            1 -> {
                fragmentArgs = RefillFromOtherCardFragment.createArguments(bankAccount)
                screen = AppResources.ResourceIds.refillFromOtherCardFragment
            }

            2 -> {
                // Both obdator fields are forwarded; the factories set at most one of them.
                fragmentArgs = RefillByInvoiceFragment.createArgs(
                    params?.obdator,
                    params?.obdatorCard,
                    bankAccount
                )
                screen = AppResources.ResourceIds.refillByInvoiceFragment
            }

            3 -> {
                // Only the invoice is forwarded; the bankAccount looked up by the presenter is
                // dropped on this path.
                fragmentArgs = RefillByInvoiceFragment.createArgs(params?.invoice)
                screen = AppResources.ResourceIds.refillByInvoiceFragment
            }

            else -> {
                fragmentArgs = RefillFromOwnCardFragment.createArguments(bankAccount)
                screen = AppResources.ResourceIds.refillFromOwnCardFragment
            }
        }

        // Popping up to refillDetailFragment inclusively removes this screen, so Back from the
        // target skips it.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.get(this),
                destinationId = screen,
                args = fragmentArgs,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        AppResources.ResourceIds.refillDetailFragment,
                        true
                    )
                    .build(),
                animationType = AnimationType.FADE
            )
        )
    }
}
