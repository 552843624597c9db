package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Both methods assign one fragment field directly with no null check, so a null argument is stored
 * as passed.
 */
public final class PinCalculationFragmentMembersInjector implements MembersInjector<PinCalculationFragment> {
  public static void injectFirstDependency(PinCalculationFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectSecondDependency(PinCalculationFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
