package welrera.ru.commonapp.ui.chat.tickets.viewmodel;

import inject.PresenterProvider;

import app.chat.di.ChatInteractor;

import factory.Factory;

/**
 * Builds TicketsViewModel from a ChatInteractor and a TicketMapper, both fetched anew from their
 * providers on each get().
 */
public final class TicketsSecondViewModelFactory implements Factory<TicketsViewModel> {
    private final PresenterProvider<ChatInteractor> repoProvider;

    /**
     * Supplies the TicketMapper that newInstance receives as command.
     */
    private final PresenterProvider<TicketMapper> settingsProvider;

    public TicketsSecondViewModelFactory(PresenterProvider<ChatInteractor> repoProvider, PresenterProvider<TicketMapper> settingsProvider) {
        this.repoProvider = repoProvider;
            this.settingsProvider = settingsProvider;
    }

    @Override
    public TicketsViewModel get(){
        return newInstance(repoProvider.get(), settingsProvider.get());
    }

    public static TicketsSecondViewModelFactory create(PresenterProvider<ChatInteractor> repoProvider, PresenterProvider<TicketMapper> settingsProvider) {
        return new TicketsSecondViewModelFactory(repoProvider, settingsProvider);
    }

    public static TicketsViewModel newInstance(ChatInteractor interactor, TicketMapper command) {
        return new TicketsViewModel(interactor, command);
    }
}
