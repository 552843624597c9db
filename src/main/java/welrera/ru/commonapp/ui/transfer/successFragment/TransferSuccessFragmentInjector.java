package welrera.ru.commonapp.ui.transfer.successFragment;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the fragment field directly, so navigationManager must not be private.
 */
public final class TransferSuccessFragmentInjector
        implements MembersInjector<TransferSuccessFragment> {
  public static void injectTransferDependency(TransferSuccessFragment instance,
      NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }
}
