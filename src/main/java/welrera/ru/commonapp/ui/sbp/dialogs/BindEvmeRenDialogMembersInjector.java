package welrera.ru.commonapp.ui.sbp.dialogs;

import androidx.lifecycle.ViewModelProvider;

import u2.b_2;

/**
 * Writes the single field directly; a null factory is stored unchecked.
 */
public final class BindEvmeRenDialogMembersInjector implements b_2<BindEvmeRenDialog> {
  public static void injectViewModelFactory(BindEvmeRenDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
