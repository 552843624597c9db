/*
 * Dagger injector whose only work is handing MoneyBoxWidget its presenter Provider, written
 * straight into the presenterProvider field.
 */
package welrera.ru.commonapp.ui.widget.moneybox;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MoneyBoxWidget_MembersInjector implements MembersInjector<MoneyBoxWidget> {
    private final Provider<MoneyBoxWidgetPresenter> presenterProviderProvider;

    public MoneyBoxWidget_MembersInjector(Provider<MoneyBoxWidgetPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<MoneyBoxWidget> create(Provider<MoneyBoxWidgetPresenter> presenterProviderProvider) {
        return new MoneyBoxWidget_MembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(MoneyBoxWidget instance) {
        // The Provider itself is stored, not a presenter, so injection builds no
        // MoneyBoxWidgetPresenter; presenters are created only when get() is called on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectPresenterProvider(MoneyBoxWidget instance,
      Provider<MoneyBoxWidgetPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
