package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifySenderActionMembersInjector implements MembersInjector<NotifySenderActionView> {
  public static void injectPresenter(NotifySenderActionView instance,
      Provider<NotifySenderPresenter> presenterProvider) {
    // Plain assignment. A null argument is stored as is.
    instance.presenterProvider = presenterProvider;
  }
}
