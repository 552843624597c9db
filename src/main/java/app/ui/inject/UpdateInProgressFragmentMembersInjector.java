package app.ui.inject;

import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class UpdateInProgressFragmentMembersInjector implements MembersInjector<UpdateInProgressFragment> {
  /**
   * Writes the field directly, so navigationManager must stay visible to this package.
   */
  public static void injectNavigator(UpdateInProgressFragment instance, NavigationManager navigator) {
    instance.navigationManager = navigator;
  }
}
