/*
 * Moxy view state for SelectCardView that turns each call into a command, records it in the
 * command queue, and forwards it to every attached view. All four commands use AddToEndStrategy,
 * so every call stays queued. The whole sequence is replayed in order to a view that attaches
 * later. For example, setLoading(true) followed by setLoading(false) replays both calls, and the
 * view ends on false.
 */
package welrera.ru.commonapp.ui.card.selectcard;

import java.util.List;

import app.card2.SelectCardResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class SelectCardViewState extends MvpViewState<SelectCardView> implements SelectCardView {
  @Override
  public void setEmptyListLayout(boolean param0, boolean param1, boolean param2) {
    SelectCardViewState.SetEmptyListLayoutCommand command = new SelectCardViewState.SetEmptyListLayoutCommand(param0, param1, param2);
    viewCommands.beforeApply(command);
    // The early return skips the loop and afterApply, but the command is already queued by
    // beforeApply.
    if (hasNotView()) {
    	return;
    }
    for (SelectCardView v : views) {
      v.setEmptyListLayout(param0, param1, param2);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds the three flags in call order (showEmpty, showImage, showButton), and replay passes them
   * unchanged.
   */
  public class SetEmptyListLayoutCommand extends ViewCommand<SelectCardView> {
    public final boolean showEmpty;
    public final boolean showImage;
    public final boolean showButton;
    SetEmptyListLayoutCommand(boolean arg0, boolean arg1, boolean arg2) {
      super("setEmptyListLayout", AddToEndStrategy.class);
    this.showEmpty = arg0;
    this.showImage = arg1;
    this.showButton = arg2;
    }

    @Override
    public void apply(SelectCardView v) {
      v.setEmptyListLayout(showEmpty, showImage, showButton);
    }
  }
  @Override
  public void setLoading(boolean param0) {
    SelectCardViewState.SetLoadingCommand command = new SelectCardViewState.SetLoadingCommand(param0);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (SelectCardView v : views) {
      v.setLoading(param0);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Because AddToEndStrategy keeps every instance, each setLoading call adds another entry. A
   * reattaching view sees the loading state step through all recorded values and ends on the last
   * one.
   */
  public class SetLoadingCommand extends ViewCommand<SelectCardView> {
    public final boolean loading;
    SetLoadingCommand(boolean arg0) {
      super("setLoading", AddToEndStrategy.class);
    this.loading = arg0;
    }

    @Override
    public void apply(SelectCardView v) {
      v.setLoading(loading);
    }
  }
  @Override
  public void setSelectCardAdapter(List<SelectCardResponse> param0) {
    SelectCardViewState.SetSelectCardAdapterCommand command = new SelectCardViewState.SetSelectCardAdapterCommand(param0);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (SelectCardView v : views) {
      v.setSelectCardAdapter(param0);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Keeps the reference to the list it was given, and replay hands that same list object to the
   * view. Any later change to that list would therefore show up on replay.
   */
  public class SetSelectCardAdapterCommand extends ViewCommand<SelectCardView> {
    public final List<SelectCardResponse> cards;
    SetSelectCardAdapterCommand(List<SelectCardResponse> arg0) {
      super("setSelectCardAdapter", AddToEndStrategy.class);
    this.cards = arg0;
    }

    @Override
    public void apply(SelectCardView v) {
      v.setSelectCardAdapter(cards);
    }
  }
  @Override
  public void onDefaultErrorOrHideSelectCard(boolean param0, String param1) {
    SelectCardViewState.DefaultErrorOrHideSelectCardCommand command = new SelectCardViewState.DefaultErrorOrHideSelectCardCommand(param0, param1);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (SelectCardView v : views) {
      v.onDefaultErrorOrHideSelectCard(param0, param1);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Stores the hide flag and the message together, and both are replayed on every reattach.
   */
  public class DefaultErrorOrHideSelectCardCommand extends ViewCommand<SelectCardView> {
    public final boolean hide;
    public final String message;
    DefaultErrorOrHideSelectCardCommand(boolean arg0, String arg1) {
      super("onDefaultErrorOrHideSelectCard", AddToEndStrategy.class);
    this.hide = arg0;
    this.message = arg1;
    }

    @Override
    public void apply(SelectCardView v) {
      v.onDefaultErrorOrHideSelectCard(hide, message);
    }
  }
}
