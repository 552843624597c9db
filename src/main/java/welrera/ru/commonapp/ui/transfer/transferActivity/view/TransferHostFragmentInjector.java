package welrera.ru.commonapp.ui.transfer.transferActivity.view;

import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter;

import di.NavigationManager;
import inject.PresenterProvider;
import messaging.ChainFactory;

import u2.b_2;

/**
 * Each method writes one fragment field directly, so those fields must not be private. Nothing
 * here checks the values for null.
 */
public final class TransferHostFragmentInjector implements b_2<TransferHostFragment> {

  public static void injectNavigationManager(TransferHostFragment instance, NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }

  public static void injectPresenterProvider(
      TransferHostFragment instance,
      PresenterProvider<TransferActivityPresenter> transferActivityPresenterProvider) {
    instance.transferActivityPresenterProvider = transferActivityPresenterProvider;
  }

  public static void injectUiExceptionResolverBuilderFactory(TransferHostFragment instance, ChainFactory transferDependency) {
    instance.uiExceptionResolverBuilderFactory = transferDependency;
  }
}
