package welrera.ru.repository.account;

import app.network.RetrofitServiceFactory;
import v2.h_2;

/**
 * Each get() asks retrofitProvider for the Retrofit factory again, then builds the story API
 * through the component.
 */
public final class StoryApiFactory implements v2.d<IStoryApi> {
  private final AccountApiProvider component;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public StoryApiFactory(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static StoryApiFactory create(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new StoryApiFactory(component, retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit factory.
   */
  public static IStoryApi provideStoryApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    return h_2.e(instance.provideStoryApi(retrofit));
  }

  @Override
  public IStoryApi get() {
    return provideStoryApi(component, retrofitProvider.get());
  }
}
