/*
 * Builds a TicketsViewModel from a ChatInteractor and a TicketMapper. Both are drawn from stored
 * providers on every get(), then passed to the static newInstance, which calls the constructor.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel;

import javax.inject.Provider;

import app.chat.di.ChatInteractor;

import dagger.internal.Factory;

public final class TicketsSecondViewModelFactory implements Factory<TicketsViewModel> {
    private final Provider<ChatInteractor> repoProvider;

    /**
     * Despite its name, this provider supplies the TicketMapper.
     */
    private final Provider<TicketMapper> settingsProvider;

    public TicketsSecondViewModelFactory(Provider<ChatInteractor> repoProvider, Provider<TicketMapper> settingsProvider) {
        this.repoProvider = repoProvider;
            this.settingsProvider = settingsProvider;
    }

    @Override
    public TicketsViewModel get(){
        return newInstance(repoProvider.get(), settingsProvider.get());
    }

    public static TicketsSecondViewModelFactory create(Provider<ChatInteractor> repoProvider, Provider<TicketMapper> settingsProvider) {
        return new TicketsSecondViewModelFactory(repoProvider, settingsProvider);
    }

    /**
     * The TicketMapper is passed under the parameter name command.
     */
    public static TicketsViewModel newInstance(ChatInteractor interactor, TicketMapper command) {
        return new TicketsViewModel(interactor, command);
    }
}
