package app.mappers;

import javax.inject.Provider;
import card.ReissueCardAddress;
import app.converter.Converter;
import card.ReissueCardAddressDto;
import dagger.internal.Factory;

public final class ProviderWithDependency implements Factory<ReissueCardMapper> {
  private final Provider<Converter<ReissueCardAddressDto, ReissueCardAddress>> source;

  public ProviderWithDependency(
      Provider<Converter<ReissueCardAddressDto, ReissueCardAddress>> source) {
    this.source = source;
  }

  public static ProviderWithDependency of(
      Provider<Converter<ReissueCardAddressDto, ReissueCardAddress>> source) {
    // Creates a new provider on every call; unlike the holder-based providers, none is shared.
    return new ProviderWithDependency(source);
  }

  public static ReissueCardMapper newInstance(
      Converter<ReissueCardAddressDto, ReissueCardAddress> converter) {
    return new ReissueCardMapper(converter);
  }

  @Override
  public ReissueCardMapper get() {
    // source.get() is called on every get(), so each ReissueCardMapper is built with whatever
    // converter source yields at that moment.
    return newInstance(this.source.get());
  }
}
