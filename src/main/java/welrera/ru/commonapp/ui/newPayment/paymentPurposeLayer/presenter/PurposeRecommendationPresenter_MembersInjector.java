/*
 * Sets the configService field of a PurposeRecommendationPresenter to a ConfigServices value taken
 * from the provider each time injectMembers runs.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import app.network2.ConfigServices;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurposeRecommendationPresenter_MembersInjector
    implements MembersInjector<PurposeRecommendationPresenter> {
    private final Provider<ConfigServices> dataSourceProvider;

    public PurposeRecommendationPresenter_MembersInjector(Provider<ConfigServices> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<PurposeRecommendationPresenter> create(Provider<ConfigServices> dataSourceProvider) {
        return new PurposeRecommendationPresenter_MembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(PurposeRecommendationPresenter instance) {
        injectDataSource(instance, dataSourceProvider.get());
    }

  public static void injectDataSource(
      PurposeRecommendationPresenter instance, ConfigServices dataSource) {
    // The value is written directly into the field, so the presenter must be injected before any
    // code reads configService.
    instance.configService = dataSource;
  }
}
