package welrera.ru.commonapp.ui.sbp.connect;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Both fields are assigned after the fragment exists, so they hold no injected value during its
 * construction.
 */
public final class SelectQrPayAccountFragmentMembersInjector implements MembersInjector<SelectQrPayAccountFragment> {
  public static void injectNavigationManager(SelectQrPayAccountFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(SelectQrPayAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
