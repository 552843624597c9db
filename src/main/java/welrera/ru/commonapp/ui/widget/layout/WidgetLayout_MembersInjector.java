package welrera.ru.commonapp.ui.widget.layout;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter provider field on WidgetLayout. The provider is stored here, not resolved.
 */
public final class WidgetLayout_MembersInjector implements MembersInjector<WidgetLayout> {
  public static void injectPresenter(WidgetLayout instance,
      Provider<WidgetLayoutPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
