/*
 * Dagger members injector for CometService: it pulls each dependency from its provider and writes
 * it straight into the service's public fields. injectMembers reads every provider once per call,
 * in the order token, bus, api, network, gson. The static inject methods let component code set
 * one field at a time. CometService.onCreate runs component injection before it builds its
 * clients, which read these fields.
 */
package welrera.ru.commonapp.service.CometClient;

import app.network2.ApiRepository;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

import ru.welrera.core.network.SslSocketFactoryCreator;

public final class CometServiceMembersInjector implements MembersInjector<CometService> {
  /**
   * Supplies the string that CometService later hands to each client as its rootUri argument.
   */
  private final Provider<String> tokenProvider;

  private final Provider<CometMessageBus> busProvider;

  private final Provider<ApiRepository> apiProvider;

  private final Provider<SslSocketFactoryCreator> networkProvider;

  private final Provider<Gson> gsonProvider;

  public CometServiceMembersInjector(Provider<String> tokenProvider, Provider<CometMessageBus> busProvider, Provider<ApiRepository> apiProvider, Provider<SslSocketFactoryCreator> networkProvider, Provider<Gson> gsonProvider) {
    this.tokenProvider = tokenProvider;
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CometService> create(Provider<String> tokenProvider, Provider<CometMessageBus> busProvider, Provider<ApiRepository> apiProvider, Provider<SslSocketFactoryCreator> networkProvider, Provider<Gson> gsonProvider) {
    return new CometServiceMembersInjector(tokenProvider, busProvider, apiProvider, networkProvider, gsonProvider);
  }

  /**
   * These are direct field writes rather than setter calls, so the target fields must stay
   * non-private.
   */
  public static void injectMessageBus(CometService instance, CometMessageBus messageBus) {
    instance.messageBus = messageBus;
  }

  public static void injectGson(CometService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApi(CometService instance, ApiRepository apiService) {
    instance.apiService = apiService;
  }

  public static void injectToken(CometService instance, String token) {
    instance.token = token;
  }

  public static void injectNetwork(CometService instance, SslSocketFactoryCreator networkProvider) {
    instance.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(CometService instance) {
    injectToken(instance, tokenProvider.get());
    injectMessageBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
