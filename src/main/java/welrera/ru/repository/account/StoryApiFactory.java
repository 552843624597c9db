/*
 * Supplies IStoryApi instances to Dagger by calling provideStoryApi on an AccountApiProvider with
 * a RetrofitServiceFactory taken from its provider. get builds a new result through the module on
 * each call.
 */
package welrera.ru.repository.account;

import app.network.RetrofitServiceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryApiFactory implements Factory<IStoryApi> {
  private final AccountApiProvider component;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public StoryApiFactory(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static StoryApiFactory create(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    return new StoryApiFactory(component, retrofitProvider);
  }

  public static IStoryApi provideStoryApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    // Throws instead of returning when the module method returns null, so a null IStoryApi never
    // gets through.
    return Preconditions.checkNotNullFromProvides(instance.provideStoryApi(retrofit));
  }

  @Override
  public IStoryApi get() {
    return provideStoryApi(component, retrofitProvider.get());
  }
}
