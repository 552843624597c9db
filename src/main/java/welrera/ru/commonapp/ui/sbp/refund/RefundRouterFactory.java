package welrera.ru.commonapp.ui.sbp.refund;

import android.content.Context;

import M2.a_2;
import v2.d;
import v2.h_2;

/**
 * Provides the RefundStringProvider, which is built from an Android Context.
 */
public final class RefundRouterFactory implements d<RefundStringProvider> {
  private final QrPayRefundModule module;

  private final a_2<Context> contextProvider;

  public RefundRouterFactory(QrPayRefundModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundStringProvider get() {
    // The context is resolved on each get(), and createStringProvider is called again each time,
    // so nothing is cached here.
    return provideRouter(module, contextProvider.get());
  }

  public static RefundRouterFactory create(QrPayRefundModule module,
                                           a_2<Context> contextProvider) {
    return new RefundRouterFactory(module, contextProvider);
  }

  public static RefundStringProvider provideRouter(QrPayRefundModule instance, Context context) {
    return h_2.e(instance.createStringProvider(context));
  }
}
