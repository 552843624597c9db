package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifyRecipientActionMembersInjector implements MembersInjector<NotifyRecipientActionView> {
  public static void injectPresenter(NotifyRecipientActionView instance,
      Provider<NotifyRecipientPresenter> presenterProvider) {
    // Only assigns the field, overwriting any earlier value, with no null check.
    instance.presenterProvider = presenterProvider;
  }
}
