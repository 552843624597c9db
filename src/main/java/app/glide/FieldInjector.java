/*
 * Dagger members injector that fills the retrofitFactory field of a RetrofitHolder: injectMembers
 * takes a RetrofitServiceFactory from the provider on each call and passes it to the static
 * inject, which generated code can also call with a value it already holds.
 */
package app.glide;

import app.network.RetrofitServiceFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FieldInjector implements MembersInjector<app.glide.RetrofitHolder> {
    private final Provider<RetrofitServiceFactory> retrofitFactoryProvider;

    public FieldInjector(Provider<RetrofitServiceFactory> retrofitFactoryProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    public static MembersInjector<app.glide.RetrofitHolder> create(Provider<RetrofitServiceFactory> retrofitFactoryProvider) {
        return new FieldInjector(retrofitFactoryProvider);
    }

    @Override
    public void injectMembers(app.glide.RetrofitHolder instance) {
        inject(instance, retrofitFactoryProvider.get());
    }

	public static void inject(app.glide.RetrofitHolder instance, RetrofitServiceFactory retrofitFactory) {
		instance.retrofitFactory = retrofitFactory;
	}
}
