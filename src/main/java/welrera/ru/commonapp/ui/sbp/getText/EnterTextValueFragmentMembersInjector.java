package welrera.ru.commonapp.ui.sbp.getText;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Both fields are set on an existing instance, so the fragment cannot rely on them in its
 * constructor.
 */
public final class EnterTextValueFragmentMembersInjector implements MembersInjector<EnterTextValueFragment> {
  public static void injectNavigationManager(EnterTextValueFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(EnterTextValueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
