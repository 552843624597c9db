package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction;

public final class NotifyRecipientActionMembersInjector implements u2.b_2<NotifyRecipientActionView> {
  public static void injectPresenter(NotifyRecipientActionView instance,
      M2.a_2<NotifyRecipientPresenter> presenterProvider) {
    // Only assigns the field, overwriting any earlier value, with no null check.
    instance.presenterProvider = presenterProvider;
  }
}
