/*
 * Dagger factory that returns a new PdfViewerLauncher on every get(), with one shared factory
 * instance created lazily in a nested holder class.
 */
package welrera.ru.commonapp.payments.common;

import dagger.internal.Factory;

public final class EmptyPaymentFactory implements Factory<PdfViewerLauncher> {
  public static EmptyPaymentFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PdfViewerLauncher newInstance() {
    return new PdfViewerLauncher();
  }

  @Override
  public PdfViewerLauncher get() {
    return newInstance();
  }

  /**
   * Holder idiom: the JVM creates the instance once, on first use of this class, even when several
   * threads ask at the same time.
   */
  private static final class InstanceHolder {
    private static final EmptyPaymentFactory instance = new EmptyPaymentFactory();

    static EmptyPaymentFactory getInstance() {
      return instance;
    }
  }
}
