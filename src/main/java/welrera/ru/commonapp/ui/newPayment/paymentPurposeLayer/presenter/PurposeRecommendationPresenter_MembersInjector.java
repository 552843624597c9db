package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import app.network2.ConfigServices;
import dagger.MembersInjector;

public final class PurposeRecommendationPresenter_MembersInjector
    implements MembersInjector<PurposeRecommendationPresenter> {
  public static void injectDataSource(
      PurposeRecommendationPresenter instance, ConfigServices dataSource) {
    // The direct assignment requires configService to be non-private and visible from this
    // package.
    instance.configService = dataSource;
  }
}
