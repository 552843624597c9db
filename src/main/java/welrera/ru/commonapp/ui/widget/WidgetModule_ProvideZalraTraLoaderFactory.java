package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import zalratra.ZalraTraRepository;
import v2.d;

public final class WidgetModule_ProvideZalraTraLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<ZalraTraRepository> provider;

  public WidgetModule_ProvideZalraTraLoaderFactory(WidgetLoaderFactory module,
      a_2<ZalraTraRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The repository is resolved on each call. This class holds no loader, so reuse depends on the
   * provider and the module.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideZalraTraLoaderFactory create(WidgetLoaderFactory module,
      a_2<ZalraTraRepository> provider) {
    return new WidgetModule_ProvideZalraTraLoaderFactory(module, provider);
  }

  /**
   * Static path for callers that already hold the repository. It builds the same loader as get().
   */
  public static WidgetLoader provideWidget(WidgetLoaderFactory module,
      ZalraTraRepository repository) {
    return v2.h_2.e(module.createZalraTraLoader(repository));
  }
}
