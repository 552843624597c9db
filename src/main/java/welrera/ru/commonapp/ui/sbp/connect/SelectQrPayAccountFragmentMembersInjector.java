package welrera.ru.commonapp.ui.sbp.connect;

import androidx.lifecycle.ViewModelProvider;

import di.NavigationManager;

import u2.b_2;

/**
 * Both fields are assigned after the fragment exists, so they hold no injected value during its
 * construction.
 */
public final class SelectQrPayAccountFragmentMembersInjector implements b_2<SelectQrPayAccountFragment> {
  public static void injectNavigationManager(SelectQrPayAccountFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(SelectQrPayAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
