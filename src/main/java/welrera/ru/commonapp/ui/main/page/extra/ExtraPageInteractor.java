package welrera.ru.commonapp.ui.main.page.extra;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.dataModel.ExchangeRateData;
import app.network2.ApiRepository;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExtraPageInteractor {
    private ApiRepository repository;

    public ExtraPageInteractor(ApiRepository repository, UserSettings userSettings) {
        this.repository = repository;
    }

    public Observable<List<ExchangeRateData>> loadItems() {
        // Emissions are delivered on the scheduler from AndroidSchedulers.mainThread() rather than on the thread the
        // repository emits on.
        return repository.getMbExchangeRates().observeOn(AndroidSchedulers.mainThread());
    }
}
