/*
 * Loads tariff and credit-line data for the current-tariff screen and keeps the last tariff list
 * and current tariff in fields. loadCurrentTariff maps each API response through applyTariffInfo,
 * which stores both and marks which tariffs are active or have a pending change date.
 * getCurrentTariff, replaceTariff and hasCreditLine then read that stored state, so they rely on a
 * load having finished first.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import creditline.CreditLineApi;

import app.events.CreditAccount;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

import welrera.ru.commonapp.dataModel.tariffs.PromoTariff;
import welrera.ru.commonapp.dataModel.tariffs.Tariff;
import welrera.ru.commonapp.dataModel.tariffs.Tariff2;
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionStatus;
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionType;
import welrera.ru.commonapp.dataModel.tariffs.TariffUpdateInfo;
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse;

import app.network2.ApiRepository;

import app.provider.PromoActionsProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CurrentTariffPresenter2 {

    private Tariff2 currentTariff;
    private List<Tariff2> tariffs;

    private ApiRepository tariffApi;
    private CreditLineApi creditLineApi;
    private final PromoActionsProvider tariffRepository;

    public CurrentTariffPresenter2(ApiRepository tariffApi, PromoActionsProvider tariffRepository, CreditLineApi creditLineApi) {
        this.tariffApi = tariffApi;
        this.tariffRepository = tariffRepository;
        this.creditLineApi = creditLineApi;
    }

    public Single<CreditAccount> getCreditLine(String contractNumber) {
        // Work runs on the io scheduler and results arrive on the Android main thread;
        // disableCreditLine below applies no schedulers, so its caller picks the threads.
        return creditLineApi.getCreditLine(contractNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable disableCreditLine(String contractNumber) {
        return creditLineApi.disableCreditLine(contractNumber);
    }

    @Nullable
    public Tariff2 getCurrentTariff() {
        return currentTariff;
    }

    private TariffsResponse applyTariffInfo(TariffsResponse response) throws Exception {
        this.tariffs = response.getTariffs();
        this.currentTariff = response.getCurrentTariff();

        if (tariffs != null && currentTariff != null)
            for (Tariff2 tariff : tariffs) {
                // Matching is by name: with a current tariff named A and tariffs A and B, A
                // becomes active and B inactive.
                tariff.setActive(tariff.getName().equals(currentTariff.getName()));
            }

        TariffUpdateInfo requestForChange = response.getRequestForChange();

        if (requestForChange != null && tariffs != null) {
            String displayName = requestForChange.getDisplayName();

            // A null or empty display name leaves every next update date untouched.
            if (!TextUtils.isEmpty(displayName)) {
                for (Tariff2 tariff : tariffs) {
                    // The display name is compared with getSysName here, not with getName as in
                    // the active check above.
                    if (displayName.equals(tariff.getSysName())) {
                        tariff.setNextUpdateDate(requestForChange.getNextUpdateDate());
                    }
                }
            }
        }

        return response;
    }

    public List<Tariff2> replaceTariff(Tariff2 newTariff) {
        // Заменяем в списке доступных тариф, на который поменяли из деталей
        // В списке будет старый, когда в деталях открываем
        for (int i = 0; i < this.tariffs.size(); i++) {
            // Matching is by id: for tariffs with ids 1 and 2 and a new tariff with id 2, index 1
            // is replaced and tariff 1 has its next update date cleared. The list is changed in
            // place and returned.
            if (tariffs.get(i).getId().equals(newTariff.getId())) {
                this.tariffs.set(i, newTariff);
            } else
                tariffs.get(i).setNextUpdateDate(null);
        }

        return this.tariffs;
    }

    public boolean hasCreditLine() {
        // True when the current tariff has either the PDB or the PDB2 promo action; currentTariff
        // must already be set by a load.
        Tariff pdbTariff = currentTariff.findPromoAction(PromoTariff.PDB);
        Tariff pdbTariff2 = currentTariff.findPromoAction(PromoTariff.PDB2);

        return pdbTariff != null || pdbTariff2 != null;
    }

    public Single<Boolean> checkCreditLineAvailable(Tariff previousForCl) {
        // Without a previous tariff, availability is true at once; otherwise the result is the
        // read flag from PromoActionsProvider.
        if(previousForCl == null) {
            return Single.just(true);
        } else {
            return tariffRepository.observeIsRead(previousForCl);
        }
    }

    public void updateCreditLine(Tariff pdbTariff) {
        tariffRepository.markAsRead(pdbTariff);
    }

    public Single<TariffOptionStatus> loadRetailTariffs() {
        return tariffApi
                .loadTariffOptionStatus(TariffOptionType.RETAIL.toString(), "no");
    }

    public Single<TariffsResponse> loadCurrentTariff() {
        // applyTariffInfo runs inside map, so the fields change when the Single emits, not when
        // this method is called.
        return tariffApi
                .getTariffs()
                .map(this::applyTariffInfo);
    }
}
