/*
 * Dagger factory that builds a new MoneyBoxWidgetPresenter by calling its constructor with a
 * MoneyBoxDataSource and a CommandListener taken from the two providers.
 */
package welrera.ru.commonapp.ui.widget.moneybox;

import app.analytics6.CommandListener;
import app.di.component.MoneyBoxDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MoneyBoxWidgetPresenterFactory implements Factory<MoneyBoxWidgetPresenter> {
  private final Provider<MoneyBoxDataSource> moneyBoxServiceProvider;

  private final Provider<CommandListener> analyticsTrackerProvider;

  public MoneyBoxWidgetPresenterFactory(
      Provider<MoneyBoxDataSource> moneyBoxServiceProvider,
      Provider<CommandListener> analyticsTrackerProvider) {
    this.moneyBoxServiceProvider = moneyBoxServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MoneyBoxWidgetPresenterFactory create(
      Provider<MoneyBoxDataSource> moneyBoxServiceProvider,
      Provider<CommandListener> analyticsTrackerProvider) {
    return new MoneyBoxWidgetPresenterFactory(moneyBoxServiceProvider, analyticsTrackerProvider);
  }

  public static MoneyBoxWidgetPresenter provideInstance(MoneyBoxDataSource moneyBoxService,
      CommandListener analyticsTracker) {
    // Constructs the presenter directly, with no module object in between, unlike the factories in
    // this package that go through createPresenter.
    return new MoneyBoxWidgetPresenter(moneyBoxService, analyticsTracker);
  }

  @Override
  public MoneyBoxWidgetPresenter get() {
    // Each get() resolves both providers and builds a new presenter through provideInstance, so
    // consecutive calls return distinct instances.
    return provideInstance(moneyBoxServiceProvider.get(), analyticsTrackerProvider.get());
  }
}
