/*
 * Fills DetailGeneralTransactionView's presenterProvider field with the Provider itself rather
 * than with a presenter. The view then decides when, and how often, to call get() and obtain a
 * presenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailGeneralTransactionViewMembersInjector implements MembersInjector<DetailGeneralTransactionView> {
    private final Provider<DetailGeneralTransactionPresenter> presenterProviderProvider;

    public DetailGeneralTransactionViewMembersInjector(Provider<DetailGeneralTransactionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<DetailGeneralTransactionView> create(Provider<DetailGeneralTransactionPresenter> presenterProviderProvider) {
        return new DetailGeneralTransactionViewMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(DetailGeneralTransactionView instance) {
        // The provider is passed through unresolved, so no presenter or repository is created
        // while injecting.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectPresenterProvider(DetailGeneralTransactionView instance,
      Provider<DetailGeneralTransactionPresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider must stay non-private for this injector
    // to compile.
    instance.presenterProvider = presenterProvider;
  }
}
