/*
 * Records presenter calls to an EventsView as Moxy view commands, so views attached now receive
 * them at once and views attached later can have them replayed. Every interface method follows one
 * path: wrap the arguments in a command, let viewCommands.beforeApply queue it under its strategy,
 * and return early if no view is attached. Otherwise it calls each attached view directly and
 * finishes with viewCommands.afterApply. Through apply, each nested command repeats the same call
 * on a view during replay.
 */
package welrera.ru.commonapp.ui.redesignevents;

import app.events4.Element;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EventsViewState extends MvpViewState<EventsView> implements EventsView {
    @Override
    public void showErrorMessage(String str) {
        OnDefaultErrorCommand onDefaultErrorCommand = new OnDefaultErrorCommand(str);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. That queued copy is what a view receives when it attaches.
        this.viewCommands.beforeApply(onDefaultErrorCommand);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showErrorMessage(str);
        }
        // For this AddToEnd command, afterApply leaves it in the queue, so every error shown so
        // far is replayed each time a view attaches.
        this.viewCommands.afterApply(onDefaultErrorCommand);
    }

    @Override
    public void showConfirmation(String str, String str2, boolean z) {
        OpenSignApplicationCommand openSignApplicationCommand = new OpenSignApplicationCommand(str, str2, z);
        this.viewCommands.beforeApply(openSignApplicationCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showConfirmation(str, str2, z);
        }
        this.viewCommands.afterApply(openSignApplicationCommand);
    }

    @Override
    public void showFile(byte[] bArr, String str) {
        // The byte array and file name are stored by reference in the command, so a replay passes
        // the same array object.
        ShowPdfFileCommand showPdfFileCommand = new ShowPdfFileCommand(bArr, str);
        this.viewCommands.beforeApply(showPdfFileCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showFile(bArr, str);
        }
        // ShowPdfFileCommand uses OneExecutionStateStrategy, so afterApply drops it and the file
        // is not passed again on a later attach.
        this.viewCommands.afterApply(showPdfFileCommand);
    }

    @Override
    public void hideLoader() {
        HideLoaderCommand hideLoaderCommand = new HideLoaderCommand();
        this.viewCommands.beforeApply(hideLoaderCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).hideLoader();
        }
        this.viewCommands.afterApply(hideLoaderCommand);
    }

    @Override
    public void showEvents(List<Element> list) {
        // The list reference itself is stored, so changes the caller makes to it before a detached
        // view attaches are visible at replay.
        AddEventsCommand addEventsCommand = new AddEventsCommand(list);
        this.viewCommands.beforeApply(addEventsCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showEvents(list);
        }
        this.viewCommands.afterApply(addEventsCommand);
    }

    @Override
    public void showLoader() {
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
        this.viewCommands.beforeApply(showLoaderCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showLoader();
        }
        this.viewCommands.afterApply(showLoaderCommand);
    }

    @Override
    public void showMessage(String str, String str2) {
        // UpdateEventCommand uses AddToEndStrategy, so updates accumulate. After
        // showMessage("a","x") and then showMessage("a","y"), a newly attached view gets both
        // calls in that order.
        UpdateEventCommand updateEventCommand = new UpdateEventCommand(str, str2);
        this.viewCommands.beforeApply(updateEventCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showMessage(str, str2);
        }
        this.viewCommands.afterApply(updateEventCommand);
    }

    @Override
    public void showEvent(Element element) {
        AddNewEventCommand addNewEventCommand = new AddNewEventCommand(element);
        this.viewCommands.beforeApply(addNewEventCommand);
        if (EventsViewState.this.hasNotView()) {
            return;
        }
        Iterator it = EventsViewState.this.views.iterator();
        while (it.hasNext()) {
            ((EventsView) it.next()).showEvent(element);
        }
        this.viewCommands.afterApply(addNewEventCommand);
    }

    /**
     * One-shot command for showFile: it is queued while no view is attached and removed once
     * applied.
     */
    public class ShowPdfFileCommand extends ViewCommand<EventsView> {
        public final byte[] pdfBytes;
        public final String fileName;

        ShowPdfFileCommand(byte[] bArr, String str) {
            super("showPDFFile", OneExecutionStateStrategy.class);
            this.pdfBytes = bArr;
            this.fileName = str;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showFile(this.pdfBytes, this.fileName);
        }
    }

    /**
     * One-shot. If showLoader and then hideLoader are issued while detached, both are queued and
     * replayed in that order on attach, then removed, so the view ends with the loader hidden.
     */
    public class ShowLoaderCommand extends ViewCommand<EventsView> {
        ShowLoaderCommand() {
            super("showLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showLoader();
        }
    }

    public class UpdateEventCommand extends ViewCommand<EventsView> {
        public final String eventId;
        public final String eventText;

        UpdateEventCommand(String str, String str2) {
            super("updateEvent", AddToEndStrategy.class);
            this.eventId = str;
            this.eventText = str2;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showMessage(this.eventId, this.eventText);
        }
    }

    /**
     * Kept in the queue after use, so every event added through showEvent is sent again to each
     * newly attached view, in call order.
     */
    public class AddNewEventCommand extends ViewCommand<EventsView> {
        public final Element event;

        AddNewEventCommand(Element element) {
            super("addNewEvent", AddToEndStrategy.class);
            this.event = element;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showEvent(this.event);
        }
    }

    /**
     * One-shot, unlike AddNewEventCommand: a list delivered through showEvents is not replayed on
     * a later attach once it has been applied.
     */
    public class AddEventsCommand extends ViewCommand<EventsView> {
        public final List<Element> events;

        AddEventsCommand(List<Element> list) {
            super("addEvents", OneExecutionStateStrategy.class);
            this.events = list;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showEvents(this.events);
        }
    }

    public class HideLoaderCommand extends ViewCommand<EventsView> {
        HideLoaderCommand() {
            super("hideLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.hideLoader();
        }
    }

    /**
     * Kept after use, like UpdateEventCommand, so past error messages are shown again on each
     * attach.
     */
    public class OnDefaultErrorCommand extends ViewCommand<EventsView> {
        public final String message;

        OnDefaultErrorCommand(String str) {
            super("onDefaultError", AddToEndStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showErrorMessage(this.message);
        }
    }

    /**
     * Stores the two strings and the flag from showConfirmation as requestId, signUrl and
     * needsConfirmation, and passes them back in the same order. It stays queued after use.
     */
    public class OpenSignApplicationCommand extends ViewCommand<EventsView> {
        public final boolean needsConfirmation;
        public final String requestId;
        public final String signUrl;

        OpenSignApplicationCommand(String str, String str2, boolean z) {
            super("openSignApplication", AddToEndStrategy.class);
            this.requestId = str;
            this.signUrl = str2;
            this.needsConfirmation = z;
        }

        @Override
        public void apply(EventsView eventsView) {
            eventsView.showConfirmation(this.requestId, this.signUrl, this.needsConfirmation);
        }
    }
}
