package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import M2.a_2;

import di.NavigationManager;

import messaging.ChainFactory;

import u2.b_2;

/**
 * Static field setters for the bottom sheet. Each writes straight to a field, so those fields must
 * stay visible to this package.
 */
public final class ConnectWhiteBussinessBottomSheetViewMembersInjector implements b_2<ConnectWhiteBussinessBottomSheetView> {
  public static void injectNavigator(ConnectWhiteBussinessBottomSheetView instance,
      NavigationManager navigator) {
    instance.navigationManager = navigator;
  }

  public static void injectPresenter(ConnectWhiteBussinessBottomSheetView instance,
      a_2<ConnectWhiteBussinessPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(ConnectWhiteBussinessBottomSheetView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
