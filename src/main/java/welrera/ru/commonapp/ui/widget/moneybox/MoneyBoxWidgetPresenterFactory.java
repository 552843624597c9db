package welrera.ru.commonapp.ui.widget.moneybox;

import app.analytics6.CommandListener;
import app.di.component.MoneyBoxDataSource;

import M2.a_2;

import v2.d;

/**
 * Builds MoneyBoxWidgetPresenter with its constructor; no separate factory object takes part.
 */
public final class MoneyBoxWidgetPresenterFactory implements d<MoneyBoxWidgetPresenter> {
  private final a_2<MoneyBoxDataSource> moneyBoxServiceProvider;

  private final a_2<CommandListener> analyticsTrackerProvider;

  public MoneyBoxWidgetPresenterFactory(
      a_2<MoneyBoxDataSource> moneyBoxServiceProvider,
      a_2<CommandListener> analyticsTrackerProvider) {
    this.moneyBoxServiceProvider = moneyBoxServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MoneyBoxWidgetPresenterFactory create(
      a_2<MoneyBoxDataSource> moneyBoxServiceProvider,
      a_2<CommandListener> analyticsTrackerProvider) {
    return new MoneyBoxWidgetPresenterFactory(moneyBoxServiceProvider, analyticsTrackerProvider);
  }

  public static MoneyBoxWidgetPresenter provideInstance(MoneyBoxDataSource moneyBoxService,
      CommandListener analyticsTracker) {
    return new MoneyBoxWidgetPresenter(moneyBoxService, analyticsTracker);
  }

  @Override
  public MoneyBoxWidgetPresenter get() {
    // Both sources are read on every call, so each get() constructs a new presenter. This class
    // keeps no presenter between calls.
    return provideInstance(moneyBoxServiceProvider.get(), analyticsTrackerProvider.get());
  }
}
