package app.mappers;

import M2.a_2;
import v2.d;

/**
 * Holds no mappers itself, only the two sources it reads each time get() runs.
 */
public final class ProviderWithTwoDependencies implements d<ReissueCardRequestMapper> {
  private final a_2<ReissueCardRequestDataMapper> firstSource;

  private final a_2<ReissueCardAddressMapper> secondSource;

  public ProviderWithTwoDependencies(
      a_2<ReissueCardRequestDataMapper> firstSource,
      a_2<ReissueCardAddressMapper> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  public static ProviderWithTwoDependencies of(
      a_2<ReissueCardRequestDataMapper> firstSource,
      a_2<ReissueCardAddressMapper> secondSource) {
    return new ProviderWithTwoDependencies(firstSource, secondSource);
  }

  public static ReissueCardRequestMapper newInstance(
      ReissueCardRequestDataMapper reissueCardRequestDataMapper,
      ReissueCardAddressMapper reissueCardAddressMapper) {
    return new ReissueCardRequestMapper(reissueCardRequestDataMapper, reissueCardAddressMapper);
  }

  @Override
  public ReissueCardRequestMapper get() {
    // Both sources are queried on every call, data mapper first and address mapper second, because
    // Java evaluates arguments left to right.
    return newInstance(this.firstSource.get(), this.secondSource.get());
  }
}
