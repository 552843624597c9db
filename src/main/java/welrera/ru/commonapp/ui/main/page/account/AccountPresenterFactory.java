package welrera.ru.commonapp.ui.main.page.account;

import app.comet.OperationSource;

import v2.h_2;

/**
 * Delegates creation to the module, so the module decides how the presenter is set up.
 */
public final class AccountPresenterFactory implements v2.d<AccountPresenter> {
   private final AccountModule module;
   private final M2.a_2<OperationSource> operationSourceProvider;

   public AccountPresenterFactory(AccountModule module, M2.a_2<OperationSource> operationSourceProvider) {
      this.module = module;
      this.operationSourceProvider = operationSourceProvider;
   }

   public static AccountPresenterFactory create(AccountModule module, M2.a_2<OperationSource> operationSourceProvider) {
      return new AccountPresenterFactory(module, operationSourceProvider);
   }

   public static AccountPresenter newInstance(AccountModule module, OperationSource operationSource) {
      // The result of provideAccountPresenter passes through h_2.e before it is returned.
      return h_2.e(module.provideAccountPresenter(operationSource));
   }

   @Override
   public AccountPresenter get() {
      return newInstance(this.module, this.operationSourceProvider.get());
   }
}
