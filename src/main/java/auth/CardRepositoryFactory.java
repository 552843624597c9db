package auth;

import app.auth.AuthRepository;
import app.storage.StorageSettings;
import v2.d;
import v2.h_2;

public final class CardRepositoryFactory implements d<AuthService> {
    private final AuthServiceFactory module;

    private final M2.a_2<AuthRepository> cardSourceProvider;

    private final M2.a_2<StorageSettings> logProvider;

    public CardRepositoryFactory(AuthServiceFactory module,
            M2.a_2<AuthRepository> cardSourceProvider,
            M2.a_2<StorageSettings> logProvider) {
        this.module = module;
        this.cardSourceProvider = cardSourceProvider;
        this.logProvider = logProvider;
    }

    @Override
    public AuthService get() {
        // Nothing is kept: every get() reads both providers again and calls module.create anew.
        return provideCardRepository(module, cardSourceProvider.get(), logProvider.get());
    }

    public static CardRepositoryFactory create(AuthServiceFactory module,
            M2.a_2<AuthRepository> cardSourceProvider,
            M2.a_2<StorageSettings> logProvider) {
        return new CardRepositoryFactory(module, cardSourceProvider, logProvider);
    }

    /**
     * Static, so callers already holding the arguments need no factory instance.
     */
    public static AuthService provideCardRepository(AuthServiceFactory module,
            AuthRepository cardSource, StorageSettings log) {
        return h_2.e(module.create(cardSource, log));
    }
}
