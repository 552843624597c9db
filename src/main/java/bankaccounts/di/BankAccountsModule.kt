/*
 * Builds the bank-account objects through factory methods that hold no state. The selected-account
 * holder comes first, and the account it currently has selected becomes the BankAccountRepository.
 * The accounts controller supplies the cards repository. The cached BankAccountsApi is then built
 * from the raw repository, the cards repository, the selected account and the holder. The
 * BankAccountsRepository and OperationSource parameters feed both the holder and the controller.
 */
package bankaccounts.di

import app.comet.OperationSource
import app.event.SettingsState
import app.formatting.PreferencesStorage
import bankaccounts.BankAccountRepository
import bankaccounts.BankAccountsApi
import bankaccounts.BankAccountsController
import bankaccounts.CardsRepository
import bankaccounts.SelectedAccountHolder
import welrera.ru.bl.bankaccounts.impl.BankAccountManagerImpl
import welrera.ru.bl.bankaccounts.impl.CachedBankAccountsRepository
import welrera.ru.bl.bankaccounts.impl.ObbenoAccountsManagerImpl
import welrera.ru.repository.bankaccounts.datamodel.AccountHolder
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import payment.purpose.PaymentTypesSource
import payment.reason.PaymentReasonCatalog

class BankAccountsModule {
        /**
         * Wraps the repository and operation source in BankAccountManagerImpl and exposes it only
         * as a SelectedAccountHolder.
         */
        fun createBankAccountManager(
            bankAccountsRepository: BankAccountsRepository,
            cometService: OperationSource,
        ): SelectedAccountHolder =
            BankAccountManagerImpl(
                bankAccountsRepository,
                cometService,
            )

        /**
         * Calls getSelectedAccount once, when this method runs, and passes that result on as the
         * BankAccountRepository.
         */
        fun provideBankAccountService(bankAccountManager: SelectedAccountHolder): BankAccountRepository =
            bankAccountManager.getSelectedAccount()

        /**
         * The cards repository comes from provideObbenoAccountsService, which throws
         * IllegalStateException when the controller returns null. The account comes from
         * provideBankAccountService. All four values go to CachedBankAccountsRepository in the
         * order shown.
         */
        fun createBankAccountsService(
            iBankAccountsRepository: BankAccountsRepository,
            obbenoAccountsService: CardsRepository,
            bankAccountService: BankAccountRepository,
            bankAccountManager: SelectedAccountHolder
        ): BankAccountsApi =
            CachedBankAccountsRepository(
                iBankAccountsRepository,
                obbenoAccountsService,
                bankAccountService,
                bankAccountManager
            )

        /**
         * The constructor takes session before cometService, the reverse of this method's
         * parameter order, so check argument positions when editing this call.
         */
        fun createObbenoAccountsManager(
            bankAccountsRepository: BankAccountsRepository,
            cometService: OperationSource,
            session: SettingsState,
            sharedPreferencesUtils: PreferencesStorage,
            currenciesHolder: CurrencyRepository,
            typesOfPaymentsService: PaymentTypesSource,
            typesOfPaymentsHolder: PaymentReasonCatalog,
            accountsHolder: AccountHolder,
        ): BankAccountsController =
            ObbenoAccountsManagerImpl(
                bankAccountsRepository,
                session,
                cometService,
                sharedPreferencesUtils,
                currenciesHolder,
                typesOfPaymentsService,
                typesOfPaymentsHolder,
                accountsHolder,
            )

        /**
         * Supplies the CardsRepository that createBankAccountsService needs, so the obbeno
         * manager must be built before it.
         */
        fun provideObbenoAccountsService(obbenoAccountsManager: BankAccountsController): CardsRepository =
            checkNotNull(obbenoAccountsManager.getCardsRepository())
    }
