/*
 * Dagger factory that obtains an AccountPresenter from AccountModule.provideAccountPresenter,
 * passing it the OperationSource that its provider supplies.
 */
package welrera.ru.commonapp.ui.main.page.account;

import app.comet.OperationSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
   private final AccountModule module;
   private final Provider<OperationSource> operationSourceProvider;

   public AccountPresenterFactory(AccountModule module, Provider<OperationSource> operationSourceProvider) {
      this.module = module;
      this.operationSourceProvider = operationSourceProvider;
   }

   public static AccountPresenterFactory create(AccountModule module, Provider<OperationSource> operationSourceProvider) {
      return new AccountPresenterFactory(module, operationSourceProvider);
   }

   public static AccountPresenter newInstance(AccountModule module, OperationSource operationSource) {
      // The result of provideAccountPresenter passes through Preconditions.checkNotNullFromProvides before it is returned.
      return Preconditions.checkNotNullFromProvides(module.provideAccountPresenter(operationSource));
   }

   /**
    * Each call resolves the OperationSource provider and asks the module again, so this factory
    * caches nothing. A null from the module makes checkNotNullFromProvides throw instead of being
    * returned.
    */
   @Override
   public AccountPresenter get() {
      return newInstance(this.module, this.operationSourceProvider.get());
   }
}
