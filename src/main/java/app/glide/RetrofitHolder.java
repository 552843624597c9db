package app.glide;

import app.network.RetrofitServiceFactory;

import javax.inject.Inject;

/**
 * Holds the Retrofit service factory that FieldInjector writes into it.
 */
public class RetrofitHolder {

	@Inject
	RetrofitServiceFactory retrofitFactory;
}
