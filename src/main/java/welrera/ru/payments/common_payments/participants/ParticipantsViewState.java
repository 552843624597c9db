/*
 * Records calls made on ParticipantsView so they reach the views attached now and can be replayed
 * to views attached later. Each method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, which updates the queue according to the command's strategy. The
 * method then forwards the call to every attached view and finishes with afterApply. When no view
 * is attached, it returns right after beforeApply, so the command lives only in the queue.
 */
package welrera.ru.payments.common_payments.participants;

import java.util.List;

import app.obbeno.BankParticipant;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ParticipantsViewState extends MvpViewState<ParticipantsView> implements ParticipantsView {
	@Override
	public void showSearchResults(List<BankParticipant> results) {
		SearchResultsCommand command = new SearchResultsCommand(results);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ParticipantsView view : views) {
			view.showSearchResults(results);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showProgress(boolean visible) {
		ProgressCommand command = new ProgressCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ParticipantsView view : views) {
			view.showProgress(visible);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showParticipants(List<BankParticipant> partnerBanks) {
		ParticipantsCommand command = new ParticipantsCommand(partnerBanks);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ParticipantsView view : views) {
			view.showParticipants(partnerBanks);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showEmptyState() {
		EmptyStateCommand command = new EmptyStateCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ParticipantsView view : views) {
			view.showEmptyState();
		}
		viewCommands.afterApply(command);
	}

	public class ProgressCommand extends ViewCommand<ParticipantsView> {
		public final boolean visible;

		ProgressCommand(boolean visible) {
			// Progress, empty state and the participant list share one tag under
			// AddToEndSingleTagStrategy, so a new command of any of the three replaces the queued
			// one. For example, after showProgress(true) and then showParticipants(list) with no
			// view attached, a view that attaches later receives only showParticipants(list).
			super("PARTICIPANT_STATE_TAG", AddToEndSingleTagStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(ParticipantsView mvpView) {
			mvpView.showProgress(visible);
		}
	}

	public class EmptyStateCommand extends ViewCommand<ParticipantsView> {
		EmptyStateCommand() {
			super("PARTICIPANT_STATE_TAG", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ParticipantsView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class ParticipantsCommand extends ViewCommand<ParticipantsView> {
		public final List<BankParticipant> participants;

		ParticipantsCommand(List<BankParticipant> participants) {
			super("PARTICIPANT_STATE_TAG", AddToEndSingleTagStrategy.class);
			this.participants = participants;
		}

		@Override
		public void apply(ParticipantsView mvpView) {
			mvpView.showParticipants(participants);
		}
	}

	public class SearchResultsCommand extends ViewCommand<ParticipantsView> {
		public final List<BankParticipant> results;

		SearchResultsCommand(List<BankParticipant> results) {
			// SkipStrategy leaves this command out of the replay queue, so search results reach
			// only the views attached at the moment of the call.
			super("updateWithSearchResults", SkipStrategy.class);
			this.results = results;
		}

		@Override
		public void apply(ParticipantsView mvpView) {
			mvpView.showSearchResults(results);
		}
	}
}
