package welrera.ru.commonapp.ui.sbp.dialogs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Writes the single field directly; a null factory is stored unchecked.
 */
public final class BindEvmeRenDialogMembersInjector implements MembersInjector<BindEvmeRenDialog> {
  public static void injectViewModelFactory(BindEvmeRenDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
