/*
 * Supplies a BindEvmeRenDialog with its only injected dependency, a ViewModelProvider.Factory.
 * injectMembers resolves the held Provider once per call and writes the result into the dialog's
 * viewModelFactory field.
 */
package welrera.ru.commonapp.ui.sbp.dialogs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindEvmeRenDialogMembersInjector implements MembersInjector<BindEvmeRenDialog> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BindEvmeRenDialogMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BindEvmeRenDialog> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BindEvmeRenDialogMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BindEvmeRenDialog instance) {
        // Calls get() on every injection, so the same dialog injected twice receives whatever the
        // binding yields each time.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectViewModelFactory(BindEvmeRenDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
