package welrera.ru.commonapp.ui.main.page.extra;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import app.network2.ApiRepository;

import java.util.List;

public class ExtraPageInteractor {
    private ApiRepository repository;

    public ExtraPageInteractor(ApiRepository repository, UserSettings userSettings) {
        this.repository = repository;
    }

    public io.reactivex.r_2<List<ExchangeRateData>> loadItems() {
        // Emissions are delivered on the scheduler from z2.a_2.a() rather than on the thread the
        // repository emits on.
        return repository.getMbExchangeRates().observeOn(z2.a_2.a());
    }
}
