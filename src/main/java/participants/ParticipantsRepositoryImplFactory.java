/*
 * Dagger factory for ParticipantsRepositoryImpl. create wraps an API provider, and get asks that
 * provider for an API and hands it to newInstance, which only runs the constructor.
 */
package participants;

import dagger.internal.Factory;
import javax.inject.Provider;
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi;

/**
 * Builds a new ParticipantsRepositoryImpl on every get(), over the API its provider gives at that
 * moment.
 */
public final class ParticipantsRepositoryImplFactory implements Factory<ParticipantsRepositoryImpl> {
  private final Provider<IParticipantsApi> apiProvider;

  public ParticipantsRepositoryImplFactory(Provider<IParticipantsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ParticipantsRepositoryImpl get() {
    // Nothing is cached here, so two get() calls give two repositories.
    return newInstance(apiProvider.get());
  }

  public static ParticipantsRepositoryImplFactory create(Provider<IParticipantsApi> apiProvider) {
    return new ParticipantsRepositoryImplFactory(apiProvider);
  }

  /**
   * Builds a repository directly when an API is already at hand, with no provider involved.
   */
  public static ParticipantsRepositoryImpl newInstance(IParticipantsApi api) {
    return new ParticipantsRepositoryImpl(api);
  }
}
