/*
 * Dagger factory supplying RefundStringProvider: get() resolves the Context provider and passes
 * that context to QrPayRefundModule.createStringProvider through the static provideRouter.
 */
package welrera.ru.commonapp.ui.sbp.refund;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundRouterFactory implements Factory<RefundStringProvider> {
  private final QrPayRefundModule module;

  private final Provider<Context> contextProvider;

  public RefundRouterFactory(QrPayRefundModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundStringProvider get() {
    // The context lookup and the module call both repeat on every get().
    return provideRouter(module, contextProvider.get());
  }

  public static RefundRouterFactory create(QrPayRefundModule module,
                                           Provider<Context> contextProvider) {
    return new RefundRouterFactory(module, contextProvider);
  }

  public static RefundStringProvider provideRouter(QrPayRefundModule instance, Context context) {
    // A null from createStringProvider makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.createStringProvider(context));
  }
}
