/*
 * Wraps WidgetLayoutView calls in Moxy ViewCommands, so showing or hiding the loader and showing
 * widgets reach the attached views and are kept in the command queue. Each method builds its
 * command, passes it to beforeApply, returns if no view is attached, and otherwise calls every
 * view and then afterApply. All three commands use OneExecutionStateStrategy.
 */
package welrera.ru.commonapp.ui.widget.layout;

import java.util.List;

import welrera.ru.commonapp.ui.widget.WidgetBuilder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WidgetLayoutViewState extends MvpViewState<WidgetLayoutView> implements WidgetLayoutView {

    @Override
    public void hideLoader() {
        HideLoaderCommand hideLoaderCommand = new HideLoaderCommand();
        viewCommands.beforeApply(hideLoaderCommand);

        if (hasNotView()) {
            return;
        }

        for (WidgetLayoutView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(hideLoaderCommand);
    }

    @Override
    public void showWidgets(List<? extends WidgetBuilder> widgets) {
        ShowWidgetsCommand showWidgetsCommand = new ShowWidgetsCommand(widgets);
        // The command is queued before the attachment check, so a widget list sent while no view
        // is attached can still be delivered when one attaches.
        viewCommands.beforeApply(showWidgetsCommand);

        if (hasNotView()) {
            return;
        }

        for (WidgetLayoutView view : views) {
            view.showWidgets(widgets);
        }

        viewCommands.afterApply(showWidgetsCommand);
    }

    @Override
    public void showLoader() {
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
        viewCommands.beforeApply(showLoaderCommand);

        // With OneExecutionStateStrategy a command stays in the queue only until it has been
        // applied once, so a later view does not see this loader call again.
        if (hasNotView()) {
            return;
        }

        for (WidgetLayoutView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);
    }

    public class ShowWidgetsCommand extends ViewCommand<WidgetLayoutView> {
        /**
         * Holds the same list reference that was passed to showWidgets; changes made to that list
         * before a replay are seen by the view.
         */
        public final List<? extends WidgetBuilder> widgets;

        ShowWidgetsCommand(List<? extends WidgetBuilder> widgets) {
            super("showWidgets", OneExecutionStateStrategy.class);
            this.widgets = widgets;
        }

        @Override
        public void apply(WidgetLayoutView view) {
            view.showWidgets(widgets);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<WidgetLayoutView> {
        ShowLoaderCommand() {
            super("showLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WidgetLayoutView view) {
            view.showLoader();
        }
    }

    public class HideLoaderCommand extends ViewCommand<WidgetLayoutView> {
        HideLoaderCommand() {
            super("hideLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WidgetLayoutView view) {
            view.hideLoader();
        }
    }
}
