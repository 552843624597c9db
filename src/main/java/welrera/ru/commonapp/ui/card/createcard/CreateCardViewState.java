/*
 * Moxy view state for CreateCardView that records each call as a command before forwarding it to
 * attached views. Both commands use OneExecutionStateStrategy. A call made while no view is
 * attached waits in the queue, runs once for the next attached view, and is then removed rather
 * than replayed after recreation.
 */
package welrera.ru.commonapp.ui.card.createcard;

import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreateCardViewState extends MvpViewState<CreateCardView> implements CreateCardView {
  @Override
  public void showCardRequest(String param0, CardType param1, String param2, String param3,
      CardRequestData param4, boolean param5, boolean param6) {
    CreateCardViewState.CardRequestCommand command = new CreateCardViewState.CardRequestCommand(param0, param1, param2, param3, param4, param5, param6);
    viewCommands.beforeApply(command);
    // Returning here skips afterApply, which leaves the command queued for the next attach.
    if (hasNotView()) {
    	return;
    }
    for (CreateCardView v : views) {
      v.showCardRequest(param0, param1, param2, param3, param4, param5, param6);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Snapshot of all seven showCardRequest arguments, kept in call order so apply forwards them
   * unchanged. The two booleans are the sixth and seventh arguments: isFirstRequest, then
   * isVirtual.
   */
  public class CardRequestCommand extends ViewCommand<CreateCardView> {
    public final String cardNumber;
    public final CardType cardType;
    public final String holderName;
    public final String expiry;
    public final CardRequestData requestView;
    public final boolean isFirstRequest;
    public final boolean isVirtual;
    CardRequestCommand(String arg0, CardType arg1, String arg2, String arg3, CardRequestData arg4,
        boolean arg5, boolean arg6) {
      super("showCardRequestFragment", OneExecutionStateStrategy.class);
    this.cardNumber = arg0;
    this.cardType = arg1;
    this.holderName = arg2;
    this.expiry = arg3;
    this.requestView = arg4;
    this.isFirstRequest = arg5;
    this.isVirtual = arg6;
    }

    @Override
    public void apply(CreateCardView v) {
      v.showCardRequest(cardNumber, cardType, holderName, expiry, requestView, isFirstRequest, isVirtual);
    }
  }
  @Override
  public void showRevokeCard(String param0, CardType param1, String param2) {
    CreateCardViewState.RevokeCardCommand command = new CreateCardViewState.RevokeCardCommand(param0, param1, param2);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (CreateCardView v : views) {
      v.showRevokeCard(param0, param1, param2);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Keeps the three showRevokeCard arguments in order: card number, card type, and then the third
   * String, stored as reason.
   */
  public class RevokeCardCommand extends ViewCommand<CreateCardView> {
    public final String cardNumber;
    public final CardType cardType;
    public final String reason;
    RevokeCardCommand(String arg0, CardType arg1, String arg2) {
      super("showRevokeCardFragment", OneExecutionStateStrategy.class);
    this.cardNumber = arg0;
    this.cardType = arg1;
    this.reason = arg2;
    }

    @Override
    public void apply(CreateCardView v) {
      v.showRevokeCard(cardNumber, cardType, reason);
    }
  }
}
