/*
 * Moxy view state for RevokeCardView. Each call is wrapped in a command, recorded in the command
 * queue, and then forwarded to every attached view. Both commands use AddToEndStrategy, so they
 * stay queued after running and are replayed to any view that attaches later, including the error
 * together with its callback.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import welrera.ru.design.views.NotificationBanner;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class RevokeCardViewState extends MvpViewState<RevokeCardView> implements RevokeCardView {
  @Override
  public void showError(String param0, String param1, String param2, Function1<? super NotificationBanner, Unit> param3) {
    RevokeCardViewState.ShowErrorCommand command = new RevokeCardViewState.ShowErrorCommand(param0, param1, param2, param3);
    viewCommands.beforeApply(command);
    // With no attached view, the method returns after beforeApply and the command stays queued for
    // replay.
    if (hasNotView()) {
    	return;
    }
    for (RevokeCardView v : views) {
      v.showError(param0, param1, param2, param3);
    }
    viewCommands.afterApply(command);
  }

  public class ShowErrorCommand extends ViewCommand<RevokeCardView> {
    public final String title;
    public final String message;
    public final String buttonText;
    /**
     * The callback is held inside the command, so it is retained as long as the command stays in
     * the queue and is passed again on each replay.
     */
    public final Function1<? super NotificationBanner, Unit> callback;
    ShowErrorCommand(String arg0, String arg1, String arg2,
        Function1<? super NotificationBanner, Unit> arg3) {
      super("showError", AddToEndStrategy.class);
    this.title = arg0;
    this.message = arg1;
    this.buttonText = arg2;
    this.callback = arg3;
    }

    @Override
    public void apply(RevokeCardView v) {
      v.showError(title, message, buttonText, callback);
    }
  }
  @Override
  public void showCardRevoked() {
    RevokeCardViewState.FinishAndShowToastCommand command = new RevokeCardViewState.FinishAndShowToastCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (RevokeCardView v : views) {
      v.showCardRevoked();
    }
    viewCommands.afterApply(command);
  }

  /**
   * showCardRevoked is also kept under AddToEndStrategy, so a view attaching after the call
   * receives it again.
   */
  public class FinishAndShowToastCommand extends ViewCommand<RevokeCardView> {
    FinishAndShowToastCommand() {
      super("finishAndShowToast", AddToEndStrategy.class);
    }

    @Override
    public void apply(RevokeCardView v) {
      v.showCardRevoked();
    }
  }
}
