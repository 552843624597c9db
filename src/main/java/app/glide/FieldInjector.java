package app.glide;

import app.network.RetrofitServiceFactory;

public final class FieldInjector implements u2.b_2<app.glide.RetrofitHolder> {
	/**
	 * Writes the field directly, so RetrofitHolder must keep retrofitFactory non-private.
	 */
	public static void inject(app.glide.RetrofitHolder instance, RetrofitServiceFactory retrofitFactory) {
		instance.retrofitFactory = retrofitFactory;
	}
}
