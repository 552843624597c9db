package mapper;

import app.mapper.PaymentInfoMapper;
import dagger.internal.Factory;

/**
 * Supplies the PaymentInfoMapper that the SBP refill presenter takes as its second input. The
 * mapper holds no state, so one instance serves every get().
 */
public final class BankServicesBusinessRepository_Factory implements Factory<PaymentInfoMapper> {
  @Override
  public PaymentInfoMapper get() {
    return newInstance();
  }

  public static BankServicesBusinessRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentInfoMapper newInstance() {
    return new PaymentInfoMapper();
  }

  private static final class InstanceHolder {
    private static final BankServicesBusinessRepository_Factory INSTANCE = new BankServicesBusinessRepository_Factory();
  }
}
