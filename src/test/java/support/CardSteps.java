package support;

import java.util.Collections;

import app.card2.CardSettingLimit;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragment;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixPresenter;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragment;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetPresenter;

/**
 * Presenters of the card screens, taken from the app's DI component the way each fragment's onCreate and
 * @ProvidePresenter take them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class CardSteps {

    private CardSteps() {
    }

    /** SetMireLixFragment.onPreCreate + providePresenter. */
    public static SetMireLixPresenter limitsPresenter(String cardId) {
        SetMireLixFragment fragment = new SetMireLixFragment();
        CommonApplication.getComponent()
                .cardComponent(new CardPresenterFactory(new CardsParams(cardId, null, Collections.emptyList()), null))
                .inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    /** SetLimitBottomSheetFragment.create(cardId, limit).onCreate + createPresenter. */
    public static SetLimitBottomSheetPresenter limitEditorPresenter(String cardId, CardSettingLimit limit) {
        SetLimitBottomSheetFragment fragment = SetLimitBottomSheetFragment.Companion.create(cardId, limit);
        CommonApplication.getComponent()
                .presenterComponent(new CardPresenterFactory(new CardsParams(cardId, null, Collections.emptyList()), limit))
                .inject(fragment);
        return fragment.getPresenterProvider().get();
    }
}
