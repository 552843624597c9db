package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import app.network2.ConfigServices;

public final class PurposeRecommendationPresenter_MembersInjector
    implements u2.b_2<PurposeRecommendationPresenter> {
  public static void injectDataSource(
      PurposeRecommendationPresenter instance, ConfigServices dataSource) {
    // The direct assignment requires configService to be non-private and visible from this
    // package.
    instance.configService = dataSource;
  }
}
