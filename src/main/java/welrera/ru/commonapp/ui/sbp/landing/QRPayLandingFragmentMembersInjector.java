package welrera.ru.commonapp.ui.sbp.landing;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Both fields are assigned after construction and without null checks.
 */
public final class QRPayLandingFragmentMembersInjector implements MembersInjector<QRPayLandingFragment> {
  public static void injectNavigationManager(QRPayLandingFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(QRPayLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
