/*
 * Dagger members injector that fills two fields of a HistoryFragment. The IntentHelper is resolved
 * once, at injection time. The presenter Provider itself is handed over, so no
 * HistoryFragmentPresenter is created by this injector.
 */
package welrera.ru.commonapp.ui.history;

import javax.inject.Provider;
import app.dispatch.IntentHelper;
import dagger.MembersInjector;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<IntentHelper> routerProvider;

    private final Provider<HistoryFragmentPresenter> presenterProvider;

    public HistoryFragment_MembersInjector(Provider<IntentHelper> routerProvider, Provider<HistoryFragmentPresenter> presenterProvider) {
        this.routerProvider = routerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<IntentHelper> routerProvider, Provider<HistoryFragmentPresenter> presenterProvider) {
        return new HistoryFragment_MembersInjector(routerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        // injectRouter writes the IntentHelper into the fragment's dependencyProvider field. The
        // static helpers let other generated code set one field without an injector instance.
        injectRouter(instance, routerProvider.get());
        injectPresenter(instance, presenterProvider);
    }

  public static void injectRouter(HistoryFragment instance, IntentHelper router) {
    instance.dependencyProvider = router;
  }

  public static void injectPresenter(HistoryFragment instance,
      Provider<HistoryFragmentPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
