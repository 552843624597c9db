package welrera.ru.commonapp.ui.widget.moneybox;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MoneyBoxWidget_MembersInjector implements MembersInjector<MoneyBoxWidget> {
  public static void injectPresenterProvider(MoneyBoxWidget instance,
      Provider<MoneyBoxWidgetPresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider must stay visible within this package.
    instance.presenterProvider = presenterProvider;
  }
}
