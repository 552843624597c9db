/*
 * Dagger members injector for SelteViaPresenter: it keeps five providers, and injectMembers
 * resolves each once and assigns the result to the matching presenter field through a static
 * inject method. The values must be in place before onFirstViewAttach, whose loadCompanyData uses
 * the tracker and router.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia;

import seltevia.connection.BelriTraFacade;

import app.analytics6.CommandListener;

import bank.event.EventSource;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.TextHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelteViaPresenter_MembersInjector implements MembersInjector<SelteViaPresenter> {
    private final Provider<CommandListener> trackerProvider;

    private final Provider<AccountState> profileHolderProvider;

    private final Provider<EventSource> settingsProvider;

    private final Provider<TextHolder> sessionProvider;

    private final Provider<BelriTraFacade> routerProvider;

    public SelteViaPresenter_MembersInjector(Provider<CommandListener> trackerProvider, Provider<AccountState> profileHolderProvider, Provider<EventSource> settingsProvider, Provider<TextHolder> sessionProvider, Provider<BelriTraFacade> routerProvider) {
        this.trackerProvider = trackerProvider;
        this.profileHolderProvider = profileHolderProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<SelteViaPresenter> create(Provider<CommandListener> trackerProvider, Provider<AccountState> profileHolderProvider, Provider<EventSource> settingsProvider, Provider<TextHolder> sessionProvider, Provider<BelriTraFacade> routerProvider) {
        return new SelteViaPresenter_MembersInjector(trackerProvider, profileHolderProvider, settingsProvider, sessionProvider, routerProvider);
    }

    @Override
    public void injectMembers(SelteViaPresenter instance) {
        // Resolution order is tracker, account state, event source, text holder, router; a
        // provider that throws leaves the fields after it unset.
        injectTracker(instance, trackerProvider.get());
        injectProfileHolder(instance, profileHolderProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectSession(instance, sessionProvider.get());
        injectRouter(instance, routerProvider.get());
    }


  /**
   * These methods write fields directly, so tracker and router, which SelteViaPresenter declares
   * without an access modifier, are reachable only because this class shares its package.
   */
  public static void injectTracker(SelteViaPresenter instance, CommandListener tracker) {
    instance.tracker = tracker;
  }

  public static void injectProfileHolder(SelteViaPresenter instance, AccountState profileHolder) {
    instance.profileHolder = profileHolder;
  }

  public static void injectSettings(SelteViaPresenter instance, EventSource settings) {
    instance.settings = settings;
  }

  /**
   * The TextHolder set here supplies the xToken value that the presenter puts into the web view
   * token JSON.
   */
  public static void injectSession(SelteViaPresenter instance, TextHolder session) {
    instance.session = session;
  }

  public static void injectRouter(SelteViaPresenter instance, BelriTraFacade router) {
    instance.router = router;
  }
}
