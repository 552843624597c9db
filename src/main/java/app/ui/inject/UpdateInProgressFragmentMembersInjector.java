package app.ui.inject;

import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment;

import navigation.NavigationManager;

import u2.b_2;

public final class UpdateInProgressFragmentMembersInjector implements b_2<UpdateInProgressFragment> {
  /**
   * Writes the field directly, so navigationManager must stay visible to this package.
   */
  public static void injectNavigator(UpdateInProgressFragment instance, NavigationManager navigator) {
    instance.navigationManager = navigator;
  }
}
