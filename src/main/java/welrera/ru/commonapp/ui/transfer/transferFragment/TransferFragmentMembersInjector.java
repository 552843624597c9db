package welrera.ru.commonapp.ui.transfer.transferFragment;

import M2.a_2;
import messaging.ChainFactory;
import navigation.NavigationManager;
import u2.b_2;

/**
 * Assigns TransferFragment fields directly, so those fields must stay visible within this package.
 * Each method sets the field it writes, whatever its parameter is called.
 */
public final class TransferFragmentMembersInjector implements b_2<TransferFragment> {
  public static void injectAndroidInjector(TransferFragment instance,
      NavigationManager androidInjector) {
    instance.navigationManager = androidInjector;
  }

  public static void injectPresenterProvider(TransferFragment instance,
      a_2<TransferFragmentPresenter> presenterProvider) {
    instance.showThrowable = presenterProvider;
  }

  public static void injectNavigator(TransferFragment instance, ChainFactory navigator) {
    instance.uiExceptionResolverBuilderFactory = navigator;
  }
}
