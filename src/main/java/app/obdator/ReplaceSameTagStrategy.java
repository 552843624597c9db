/*
 * Moxy state strategy that replaces a stored command with the same tag: before a command is
 * applied, the first stored command whose tag equals its tag is removed and the new one appended
 * at the end; nothing changes after applying.
 */
package app.obdator;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

public class ReplaceSameTagStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> command) {
        // Удаление элемента с таким же тегом
        Iterator<ViewCommand<View>> it = currentState.iterator();
        while (it.hasNext()){
            if (it.next().getTag().equals(command.getTag())) {
                it.remove();
                break;
            }
        }
        // Добавление нового элемента
        currentState.add(command);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> command) {

    }
}
