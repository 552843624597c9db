package welrera.ru.commonapp.ui.sbp.landing;

import androidx.lifecycle.ViewModelProvider;

import di.NavigationManager;

import u2.b_2;

/**
 * Both fields are assigned after construction and without null checks.
 */
public final class QRPayLandingFragmentMembersInjector implements b_2<QRPayLandingFragment> {
  public static void injectNavigationManager(QRPayLandingFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(QRPayLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
