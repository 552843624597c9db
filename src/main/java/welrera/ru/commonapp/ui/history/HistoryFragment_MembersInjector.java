package welrera.ru.commonapp.ui.history;

import javax.inject.Provider;
import app.dispatch.IntentHelper;
import dagger.MembersInjector;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  public static void injectRouter(HistoryFragment instance, IntentHelper router) {
    instance.dependencyProvider = router;
  }

  /**
   * Stores the provider rather than a presenter, so the fragment decides when one is created.
   */
  public static void injectPresenter(HistoryFragment instance,
      Provider<HistoryFragmentPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
