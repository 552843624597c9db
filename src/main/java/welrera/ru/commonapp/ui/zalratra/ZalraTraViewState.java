/*
 * Queues and forwards showZalraTraInfo calls for ZalraTraMvpView. The three strings go into a
 * FillHeaderCommand, the queue stores it, and every attached view receives the call straight away.
 */
package welrera.ru.commonapp.ui.zalratra;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ZalraTraViewState extends MvpViewState<ZalraTraMvpView> implements ZalraTraMvpView {

  /**
   * Заполнение шапки страницы
   */
  public class FillHeaderCommand extends ViewCommand<ZalraTraMvpView> {
    public final String title;
    public final String subtitle;
    public final String footer;

    FillHeaderCommand(String title, String subtitle, String footer) {
      // AddToEndStrategy keeps every call. If the header is filled twice while no view is
      // attached, two commands are queued, and a view that attaches replays both, ending with the
      // second set of strings.
      super("fillHeader", AddToEndStrategy.class);
      this.title = title;
      this.subtitle = subtitle;
      this.footer = footer;
    }

    @Override
    public void apply(ZalraTraMvpView view) {
      view.showZalraTraInfo(title, subtitle, footer);
    }
  }

  @Override
  public void showZalraTraInfo(String title, String subtitle, String footer) {
    FillHeaderCommand command = new FillHeaderCommand(title, subtitle, footer);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ZalraTraMvpView view : views) {
      view.showZalraTraInfo(title, subtitle, footer);
    }

    viewCommands.afterApply(command);
  }
}
