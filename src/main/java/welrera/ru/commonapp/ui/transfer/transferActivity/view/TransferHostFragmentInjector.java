package welrera.ru.commonapp.ui.transfer.transferActivity.view;

import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter;

import navigation.NavigationManager;
import javax.inject.Provider;
import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each method writes one fragment field directly, so those fields must not be private. Nothing
 * here checks the values for null.
 */
public final class TransferHostFragmentInjector implements MembersInjector<TransferHostFragment> {

  public static void injectNavigationManager(TransferHostFragment instance, NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }

  public static void injectPresenterProvider(
      TransferHostFragment instance,
      Provider<TransferActivityPresenter> transferActivityPresenterProvider) {
    instance.transferActivityPresenterProvider = transferActivityPresenterProvider;
  }

  public static void injectUiExceptionResolverBuilderFactory(TransferHostFragment instance, ChainFactory transferDependency) {
    instance.uiExceptionResolverBuilderFactory = transferDependency;
  }
}
