package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import javax.inject.Provider;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Static field setters for the bottom sheet. Each writes straight to a field, so those fields must
 * stay visible to this package.
 */
public final class ConnectWhiteBussinessBottomSheetViewMembersInjector implements MembersInjector<ConnectWhiteBussinessBottomSheetView> {
  public static void injectNavigator(ConnectWhiteBussinessBottomSheetView instance,
      NavigationManager navigator) {
    instance.navigationManager = navigator;
  }

  public static void injectPresenter(ConnectWhiteBussinessBottomSheetView instance,
      Provider<ConnectWhiteBussinessPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(ConnectWhiteBussinessBottomSheetView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
