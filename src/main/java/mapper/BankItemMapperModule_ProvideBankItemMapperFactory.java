package mapper;

import app.mapper.BankItemMapper;
import dagger.internal.Factory;

/**
 * Supplies the BankItemMapper that turns SBP bank list items into members. Each get() makes a new
 * mapper.
 */
public final class BankItemMapperModule_ProvideBankItemMapperFactory implements Factory<BankItemMapper> {
  @Override
  public BankItemMapper get() {
    return provideBankItemMapper();
  }

  public static BankItemMapperModule_ProvideBankItemMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankItemMapper provideBankItemMapper() {
    return new BankItemMapper();
  }

  private static final class InstanceHolder {
    private static final BankItemMapperModule_ProvideBankItemMapperFactory INSTANCE = new BankItemMapperModule_ProvideBankItemMapperFactory();
  }
}
