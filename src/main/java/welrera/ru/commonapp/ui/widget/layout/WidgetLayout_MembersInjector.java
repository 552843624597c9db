package welrera.ru.commonapp.ui.widget.layout;

/**
 * Sets the presenter provider field on WidgetLayout. The provider is stored here, not resolved.
 */
public final class WidgetLayout_MembersInjector implements u2.b_2<WidgetLayout> {
  public static void injectPresenter(WidgetLayout instance,
      M2.a_2<WidgetLayoutPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
