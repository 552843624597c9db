/*
 * A Dagger factory for ReissueCardRequestMapper that combines two providers. get fetches the
 * request-data mapper and then the address mapper, and passes both to a new
 * ReissueCardRequestMapper on every call. of wraps the providers; newInstance takes ready mappers
 * and skips the providers.
 */
package app.mappers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderWithTwoDependencies implements Factory<ReissueCardRequestMapper> {
  private final Provider<ReissueCardRequestDataMapper> firstSource;

  private final Provider<ReissueCardAddressMapper> secondSource;

  public ProviderWithTwoDependencies(
      Provider<ReissueCardRequestDataMapper> firstSource,
      Provider<ReissueCardAddressMapper> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  public static ProviderWithTwoDependencies of(
      Provider<ReissueCardRequestDataMapper> firstSource,
      Provider<ReissueCardAddressMapper> secondSource) {
    return new ProviderWithTwoDependencies(firstSource, secondSource);
  }

  public static ReissueCardRequestMapper newInstance(
      ReissueCardRequestDataMapper reissueCardRequestDataMapper,
      ReissueCardAddressMapper reissueCardAddressMapper) {
    return new ReissueCardRequestMapper(reissueCardRequestDataMapper, reissueCardAddressMapper);
  }

  @Override
  public ReissueCardRequestMapper get() {
    // Both providers are queried on every get, so their own scoping decides whether the same
    // mappers are reused.
    return newInstance(this.firstSource.get(), this.secondSource.get());
  }
}
