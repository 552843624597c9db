package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import navigation.NavigationManager;
import u2.b_2;

/**
 * Sets the fragment's navigationManager field directly, so that field must stay package-visible.
 */
public final class GetCallFragmentMembersInjector implements b_2<GetCallFragment> {
  public static void injectAndroidInjector(GetCallFragment instance,
      NavigationManager androidInjector) {
    instance.navigationManager = androidInjector;
  }
}
