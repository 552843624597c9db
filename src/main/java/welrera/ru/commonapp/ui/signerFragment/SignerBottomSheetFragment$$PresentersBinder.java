/*
 * Binds a presenter into the signer bottom sheet fragment for the Moxy MVP library. The one field
 * entry creates a fresh SmsPresenter on request and writes it into the fragment's presenter field.
 */
package welrera.ru.commonapp.ui.signerFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.commonapp.ui.smsFragment.SmsPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SignerBottomSheetFragment$$PresentersBinder extends PresenterBinder<SignerBottomSheetFragment> {

    public class SmsPresenterField extends PresenterField<SignerBottomSheetFragment>
    {
        public SmsPresenterField()
        {
            super("presenter", null, SmsPresenter.class);
        }

        @Override
        public void bind(SignerBottomSheetFragment target, MvpPresenter presenter)
        {
            // Writes straight into the fragment's package-private field, so that field cannot be
            // made private; the cast holds because providePresenter always returns an
            // SmsPresenter.
            target.presenter = (SmsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull SignerBottomSheetFragment target)
        {
            return new SmsPresenter();
        }
    }

    @Override
    @NonNull
    public List<PresenterField<? super SignerBottomSheetFragment>> getPresenterFields()
    {
        // Double-brace initialization builds a one-element anonymous list holding the single
        // presenter field.
        return new ArrayList<PresenterField<? super SignerBottomSheetFragment>>(1) {{
            add(new SignerBottomSheetFragment$$PresentersBinder.SmsPresenterField());
        }};
    }
}
