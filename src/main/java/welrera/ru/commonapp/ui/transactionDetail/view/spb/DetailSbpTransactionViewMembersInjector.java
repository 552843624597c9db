/*
 * Gives DetailSbpTransactionView a Provider of SbpDetailTransactionPresenter rather than a
 * presenter. The view can then create its presenter when it needs one. The create factory and
 * injectMembers both just wire that single provider through.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DetailSbpTransactionViewMembersInjector implements MembersInjector<DetailSbpTransactionView> {
    private final Provider<SbpDetailTransactionPresenter> presenterFactoryProvider;

    public DetailSbpTransactionViewMembersInjector(Provider<SbpDetailTransactionPresenter> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<DetailSbpTransactionView> create(Provider<SbpDetailTransactionPresenter> presenterFactoryProvider) {
        return new DetailSbpTransactionViewMembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(DetailSbpTransactionView instance) {
        // The provider is handed over unresolved, so no presenter or AccountState is obtained
        // during injection.
        injectPresenterFactory(instance, presenterFactoryProvider);
    }

  /**
   * Assigns presenterProvider directly, so the field must stay visible to this package.
   */
  public static void injectPresenterFactory(DetailSbpTransactionView instance,
      Provider<SbpDetailTransactionPresenter> presenterFactory) {
    instance.presenterProvider = presenterFactory;
  }
}
