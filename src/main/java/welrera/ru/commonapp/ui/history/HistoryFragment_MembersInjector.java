package welrera.ru.commonapp.ui.history;

import M2.a_2;
import app.dispatch.IntentHelper;
import u2.b_2;

public final class HistoryFragment_MembersInjector implements b_2<HistoryFragment> {
  public static void injectRouter(HistoryFragment instance, IntentHelper router) {
    instance.dependencyProvider = router;
  }

  /**
   * Stores the provider rather than a presenter, so the fragment decides when one is created.
   */
  public static void injectPresenter(HistoryFragment instance,
      a_2<HistoryFragmentPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
