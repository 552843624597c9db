/*
 * Builds a ParticipantsPresenter from a ParticipantsRepository and a BankIconMapper. get() reads
 * both providers and calls the static newInstance, so every call builds a new presenter.
 */
package welrera.ru.payments.common_payments.participants;

import participants.ParticipantsRepository;

import app.syrifen.BankIconMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ParticipantsPresenterFactory implements Factory<ParticipantsPresenter> {
    /**
     * Despite its name, this field yields the ParticipantsRepository that newInstance receives as
     * participants.
     */
    private final Provider<ParticipantsRepository> routerProvider;

    /**
     * Despite its name, this field yields the BankIconMapper, the presenter's second constructor
     * argument.
     */
    private final Provider<BankIconMapper> settingsProvider;

    public ParticipantsPresenterFactory(Provider<ParticipantsRepository> routerProvider,
            Provider<BankIconMapper> settingsProvider) {
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ParticipantsPresenterFactory create(
            Provider<ParticipantsRepository> routerProvider,
            Provider<BankIconMapper> settingsProvider) {
        return new ParticipantsPresenterFactory(routerProvider, settingsProvider);
    }

    public static ParticipantsPresenter newInstance(ParticipantsRepository participants,
            BankIconMapper bankIconMapper) {
        return new ParticipantsPresenter(participants, bankIconMapper);
    }

    @Override
    public ParticipantsPresenter get() {
        return newInstance(routerProvider.get(), settingsProvider.get());
    }
}
