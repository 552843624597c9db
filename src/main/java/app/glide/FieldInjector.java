package app.glide;

import app.network.RetrofitServiceFactory;
import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<app.glide.RetrofitHolder> {
	/**
	 * Writes the field directly, so RetrofitHolder must keep retrofitFactory non-private.
	 */
	public static void inject(app.glide.RetrofitHolder instance, RetrofitServiceFactory retrofitFactory) {
		instance.retrofitFactory = retrofitFactory;
	}
}
