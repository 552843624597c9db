package welrera.ru.commonapp.ui.transfer.transferFragment;

import javax.inject.Provider;
import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Assigns TransferFragment fields directly, so those fields must stay visible within this package.
 * Each method sets the field it writes, whatever its parameter is called.
 */
public final class TransferFragmentMembersInjector implements MembersInjector<TransferFragment> {
  public static void injectAndroidInjector(TransferFragment instance,
      NavigationManager androidInjector) {
    instance.navigationManager = androidInjector;
  }

  public static void injectPresenterProvider(TransferFragment instance,
      Provider<TransferFragmentPresenter> presenterProvider) {
    instance.showThrowable = presenterProvider;
  }

  public static void injectNavigator(TransferFragment instance, ChainFactory navigator) {
    instance.uiExceptionResolverBuilderFactory = navigator;
  }
}
