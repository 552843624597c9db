/*
 * Injects a LimitTransactionsView by storing a presenter provider in its limitTransactionsProvider
 * field. The view itself then decides when presenters get built and how many.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitTransactionsView_MembersInjector implements MembersInjector<LimitTransactionsView> {
    private final Provider<LimitTransactionsPresenter> limitTransactionsProviderProvider;

    public LimitTransactionsView_MembersInjector(Provider<LimitTransactionsPresenter> limitTransactionsProviderProvider) {
        this.limitTransactionsProviderProvider = limitTransactionsProviderProvider;
    }

    public static MembersInjector<LimitTransactionsView> create(Provider<LimitTransactionsPresenter> limitTransactionsProviderProvider) {
        return new LimitTransactionsView_MembersInjector(limitTransactionsProviderProvider);
    }

    @Override
    public void injectMembers(LimitTransactionsView instance) {
        // Passes the provider itself rather than provider.get(). No presenter is created during
        // injection, and each later get() on the field resolves one through this provider.
        injectLimitTransactionsProvider(instance, limitTransactionsProviderProvider);
    }


  public static void injectLimitTransactionsProvider(LimitTransactionsView instance,
      Provider<LimitTransactionsPresenter> limitTransactionsProvider) {
    instance.limitTransactionsProvider = limitTransactionsProvider;
  }
}
