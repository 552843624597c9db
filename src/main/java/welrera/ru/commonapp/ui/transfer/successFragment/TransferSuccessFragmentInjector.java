package welrera.ru.commonapp.ui.transfer.successFragment;

import di.NavigationManager;

import u2.b_2;

/**
 * Writes the fragment field directly, so navigationManager must not be private.
 */
public final class TransferSuccessFragmentInjector
        implements b_2<TransferSuccessFragment> {
  public static void injectTransferDependency(TransferSuccessFragment instance,
      NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }
}
