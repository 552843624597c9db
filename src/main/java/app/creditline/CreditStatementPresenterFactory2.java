/*
 * Dagger factory that obtains a CreditStatementPresenter from a module-style source object. On
 * each get() it pulls a CreditLineApi, an AccountState, Resources and a CommandListener from their
 * providers and hands them, with the source, to createPresenter. The static newPresenter makes the
 * same call with values already in hand.
 */
package app.creditline;

import android.content.res.Resources;

import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementPresenter;

import creditline.CreditLineApi;
import welrera.ru.commonapp.logic.AccountState;
import app.analytics6.CommandListener;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditStatementPresenterFactory2 implements Factory<CreditStatementPresenter> {
   private final Provider<CreditLineApi> dataProvider;
   private final Provider<AccountState> repositoryProvider;
   private final Provider<Resources> resourcesProvider;
   /**
    * Held directly rather than through a Provider, so the same source object serves every get().
    */
   private final CreditStatementPresenterFactory source;
   private final Provider<CommandListener> settingsProvider;

   public CreditStatementPresenterFactory2(CreditStatementPresenterFactory source, Provider<CreditLineApi> dataProvider, Provider<AccountState> repositoryProvider, Provider<Resources> resourcesProvider, Provider<CommandListener> settingsProvider) {
      this.source = source;
      this.dataProvider = dataProvider;
      this.repositoryProvider = repositoryProvider;
      this.resourcesProvider = resourcesProvider;
      this.settingsProvider = settingsProvider;
   }

   public static CreditStatementPresenterFactory2 create(CreditStatementPresenterFactory source, Provider<CreditLineApi> dataProvider, Provider<AccountState> repositoryProvider, Provider<Resources> resourcesProvider, Provider<CommandListener> settingsProvider) {
      return new CreditStatementPresenterFactory2(source, dataProvider, repositoryProvider, resourcesProvider, settingsProvider);
   }

   public static CreditStatementPresenter newPresenter(CreditStatementPresenterFactory source, CreditLineApi api, AccountState accountState, Resources resources, CommandListener listener) {
      // checkNotNullFromProvides throws if createPresenter returns null, so callers never receive
      // a null presenter.
      return Preconditions.checkNotNullFromProvides(source.createPresenter(api, accountState, resources, listener));
   }

   @Override
   public CreditStatementPresenter get() {
      // Provider values are fetched in argument order on every call; whether they are new
      // instances depends on how each provider is bound.
      return newPresenter(this.source, this.dataProvider.get(), this.repositoryProvider.get(), this.resourcesProvider.get(), this.settingsProvider.get());
   }
}
