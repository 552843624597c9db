/*
 * Provides AuthService through dependency injection: get() fetches an AuthRepository and a
 * StorageSettings from their providers and passes both to AuthServiceFactory.create. The static
 * provideCardRepository runs the same construction without provider objects, and create() is the
 * static way to build this factory.
 */
package auth;

import app.auth.AuthRepository;
import app.storage.StorageSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<AuthService> {
    private final AuthServiceFactory module;

    private final Provider<AuthRepository> cardSourceProvider;

    private final Provider<StorageSettings> logProvider;

    public CardRepositoryFactory(AuthServiceFactory module,
            Provider<AuthRepository> cardSourceProvider,
            Provider<StorageSettings> logProvider) {
        this.module = module;
        this.cardSourceProvider = cardSourceProvider;
        this.logProvider = logProvider;
    }

    @Override
    public AuthService get() {
        // Both providers are queried on every get(), in this order, and no instance is stored, so
        // each call may return a new AuthService.
        return provideCardRepository(module, cardSourceProvider.get(), logProvider.get());
    }

    public static CardRepositoryFactory create(AuthServiceFactory module,
            Provider<AuthRepository> cardSourceProvider,
            Provider<StorageSettings> logProvider) {
        return new CardRepositoryFactory(module, cardSourceProvider, logProvider);
    }

    public static AuthService provideCardRepository(AuthServiceFactory module,
            AuthRepository cardSource, StorageSettings log) {
        return Preconditions.checkNotNullFromProvides(module.create(cardSource, log));
    }
}
