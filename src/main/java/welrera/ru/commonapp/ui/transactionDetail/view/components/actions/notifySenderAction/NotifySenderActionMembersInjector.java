package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction;

public final class NotifySenderActionMembersInjector implements u2.b_2<NotifySenderActionView> {
  public static void injectPresenter(NotifySenderActionView instance,
      M2.a_2<NotifySenderPresenter> presenterProvider) {
    // Plain assignment. A null argument is stored as is.
    instance.presenterProvider = presenterProvider;
  }
}
