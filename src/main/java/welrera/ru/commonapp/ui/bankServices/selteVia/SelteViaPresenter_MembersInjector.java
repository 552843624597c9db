package welrera.ru.commonapp.ui.bankServices.selteVia;

import seltevia.connection.BelriTraFacade;

import app.analytics6.CommandListener;

import bank.event.EventSource;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.TextHolder;

import dagger.MembersInjector;

/**
 * Assigns presenter fields directly. Because router and tracker are package-private, this class
 * must stay in the presenter's package. Values are stored as given, without null checks.
 */
public final class SelteViaPresenter_MembersInjector implements MembersInjector<SelteViaPresenter> {

  public static void injectTracker(SelteViaPresenter instance, CommandListener tracker) {
    instance.tracker = tracker;
  }

  public static void injectProfileHolder(SelteViaPresenter instance, AccountState profileHolder) {
    instance.profileHolder = profileHolder;
  }

  public static void injectSettings(SelteViaPresenter instance, EventSource settings) {
    instance.settings = settings;
  }

  public static void injectSession(SelteViaPresenter instance, TextHolder session) {
    instance.session = session;
  }

  public static void injectRouter(SelteViaPresenter instance, BelriTraFacade router) {
    instance.router = router;
  }
}
