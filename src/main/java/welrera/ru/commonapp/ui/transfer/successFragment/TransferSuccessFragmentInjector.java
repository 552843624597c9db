/*
 * Dagger members injector that fills TransferSuccessFragment's navigationManager field.
 * injectMembers pulls one NavigationManager from the provider and hands it to the static setter,
 * which writes the field directly.
 */
package welrera.ru.commonapp.ui.transfer.successFragment;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferSuccessFragmentInjector
        implements MembersInjector<TransferSuccessFragment> {
    private final Provider<NavigationManager> transferDependencyProvider;

    public TransferSuccessFragmentInjector(Provider<NavigationManager> transferDependencyProvider) {
        this.transferDependencyProvider = transferDependencyProvider;
    }

    public static MembersInjector<TransferSuccessFragment> create(Provider<NavigationManager> transferDependencyProvider) {
        return new TransferSuccessFragmentInjector(transferDependencyProvider);
    }

    @Override
    public void injectMembers(TransferSuccessFragment instance) {
        // The provider is queried on each injectMembers call, so whether the same
        // NavigationManager is reused depends on how that provider is scoped.
        injectTransferDependency(instance, transferDependencyProvider.get());
    }

  public static void injectTransferDependency(TransferSuccessFragment instance,
      NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }
}
