package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.dispatch.IntentHelper;
import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns each injected field of SelfChangeCardPinFragment directly. The fragment stores the
 * presenter provider rather than a presenter instance.
 */
public final class SelfChangeCardPinFragment_MembersInjector implements MembersInjector<SelfChangeCardPinFragment> {
  public static void injectRouter(SelfChangeCardPinFragment instance, IntentHelper router) {
    instance.router = router;
  }

  public static void injectResourceProvider(SelfChangeCardPinFragment instance,
      NavigationManager resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPresenterProvider(SelfChangeCardPinFragment instance,
      Provider<SelfChangeCardPinPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(SelfChangeCardPinFragment instance, ChainFactory analytics) {
    instance.analytics = analytics;
  }
}
