package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Sets the fragment's navigationManager field directly, so that field must stay package-visible.
 */
public final class GetCallFragmentMembersInjector implements MembersInjector<GetCallFragment> {
  public static void injectAndroidInjector(GetCallFragment instance,
      NavigationManager androidInjector) {
    instance.navigationManager = androidInjector;
  }
}
