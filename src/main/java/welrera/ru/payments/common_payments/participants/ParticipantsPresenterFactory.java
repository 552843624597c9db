package welrera.ru.payments.common_payments.participants;

import participants.ParticipantsRepository;

import app.syrifen.BankIconMapper;

import v2.d;

/**
 * Field names do not match their types: routerProvider yields the ParticipantsRepository and
 * settingsProvider the BankIconMapper.
 */
public final class ParticipantsPresenterFactory implements d<ParticipantsPresenter> {
    private final M2.a_2<ParticipantsRepository> routerProvider;

    private final M2.a_2<BankIconMapper> settingsProvider;

    public ParticipantsPresenterFactory(M2.a_2<ParticipantsRepository> routerProvider,
            M2.a_2<BankIconMapper> settingsProvider) {
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ParticipantsPresenterFactory create(
            M2.a_2<ParticipantsRepository> routerProvider,
            M2.a_2<BankIconMapper> settingsProvider) {
        return new ParticipantsPresenterFactory(routerProvider, settingsProvider);
    }

    public static ParticipantsPresenter newInstance(ParticipantsRepository participants,
            BankIconMapper bankIconMapper) {
        return new ParticipantsPresenter(participants, bankIconMapper);
    }

    @Override
    public ParticipantsPresenter get() {
        // Builds a new presenter per call. Arguments go repository first, then icon mapper, as
        // newInstance expects.
        return newInstance(routerProvider.get(), settingsProvider.get());
    }
}
