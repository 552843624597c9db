/*
 * Dagger factory that obtains an IParticipantsApi from the module's provideParticipantsApi,
 * passing it the RetrofitServiceFactory resolved from the injected provider on each get(). The
 * static provide performs the same call for callers that already hold the factory.
 */
package app.participants.di;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantsApiProvider implements Factory<IParticipantsApi> {
  private final ParticipantsApiModule module;

  private final Provider<RetrofitServiceFactory> statusProvider;

  public ParticipantsApiProvider(ParticipantsApiModule module,
      Provider<RetrofitServiceFactory> statusProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
  }

  public static ParticipantsApiProvider create(ParticipantsApiModule module,
      Provider<RetrofitServiceFactory> statusProvider) {
    return new ParticipantsApiProvider(module, statusProvider);
  }

  public static IParticipantsApi provide(ParticipantsApiModule module,
      RetrofitServiceFactory status) {
    // A null API from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideParticipantsApi(status));
  }

  @Override
  public IParticipantsApi get() {
    return provide(module, statusProvider.get());
  }
}
