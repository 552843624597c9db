/*
 * Gives a widget layout the provider of its presenter during member injection, storing the
 * provider itself so the layout chooses when to build a presenter.
 */
package welrera.ru.commonapp.ui.widget.layout;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WidgetLayout_MembersInjector implements MembersInjector<WidgetLayout> {
    private final Provider<WidgetLayoutPresenter> presenterProviderProvider;

    public WidgetLayout_MembersInjector(Provider<WidgetLayoutPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<WidgetLayout> create(Provider<WidgetLayoutPresenter> presenterProviderProvider) {
        return new WidgetLayout_MembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(WidgetLayout instance) {
        // Only one field is injected, and no presenter is created here because the provider is
        // passed without calling get().
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(WidgetLayout instance,
      Provider<WidgetLayoutPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
