/*
 * Supplies a widget loader built by the module's createZalraTraLoader from a ZalraTraRepository,
 * which is resolved from its provider on every get() call.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import zalratra.ZalraTraRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideZalraTraLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<ZalraTraRepository> provider;

  public WidgetModule_ProvideZalraTraLoaderFactory(WidgetLoaderFactory module,
      Provider<ZalraTraRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideZalraTraLoaderFactory create(WidgetLoaderFactory module,
      Provider<ZalraTraRepository> provider) {
    return new WidgetModule_ProvideZalraTraLoaderFactory(module, provider);
  }

  public static WidgetLoader provideWidget(WidgetLoaderFactory module,
      ZalraTraRepository repository) {
    // Throws NullPointerException when createZalraTraLoader returns null, so no null loader is
    // handed to the injection graph.
    return Preconditions.checkNotNullFromProvides(module.createZalraTraLoader(repository));
  }
}
