/*
 * A Dagger factory for ReissueCardMapper: get asks the source provider for a converter and builds
 * a new mapper from it on every call. of wraps a provider, while newInstance builds a mapper
 * straight from a converter, without a provider.
 */
package app.mappers;

import javax.inject.Provider;
import app.tortezo.ReissueCardAddress;
import app.converter.Converter;
import card.ReissueCardAddressDto;
import dagger.internal.Factory;

public final class ProviderWithDependency implements Factory<ReissueCardMapper> {
  private final Provider<Converter<ReissueCardAddress, ReissueCardAddressDto>> source;

  public ProviderWithDependency(
      Provider<Converter<ReissueCardAddress, ReissueCardAddressDto>> source) {
    this.source = source;
  }

  public static ProviderWithDependency of(
      Provider<Converter<ReissueCardAddress, ReissueCardAddressDto>> source) {
    return new ProviderWithDependency(source);
  }

  public static ReissueCardMapper newInstance(
      Converter<ReissueCardAddress, ReissueCardAddressDto> converter) {
    return new ReissueCardMapper(converter);
  }

  @Override
  public ReissueCardMapper get() {
    return newInstance(this.source.get());
  }
}
