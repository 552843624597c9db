/*
 * Bottom sheet that cancels a pending tariff change in two server steps. Pressing confirm makes
 * the presenter load cancel info. A good answer opens a signer child fragment, and the SMS code
 * entered there goes with the request id to presenter.confirmCancel. On success, the sheet clears
 * the target tariff's next-update date and shows that tariff on the TariffChangeView found in
 * onCreateView. A wrong code clears the input and, after five, switches the signer to resend; any
 * other failure shows a message and closes the sheet.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import resources.R;

import app.ui.binding.ActionSheetBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.tariff2.ChangeTariffView;
import app.tariff2.TariffChangeArgs;
import app.tariff2.TariffChangeView;

import app.timer.view.CodeInputListener;

import app.ui.sheet.BottomSheetMvpFragment;

import messaging.ChainFactory;

import java.util.Arrays;

import welrera.ru.baseComponent.BaseFragment;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;
import welrera.ru.commonapp.dataModel.tariffs.Tariff2;
import welrera.ru.commonapp.ui.SnackbarHelper;
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment;

import moxy.presenter.InjectPresenter;

import ru.welrera.core.network.error.ApiError;

public class CancelChangeTariffBottomSheet extends BottomSheetMvpFragment implements ChangeTariffView, SignerBottomSheetFragment.AnimationEndListener {
    private ActionSheetBinding binding;
    /**
     * Set by injection in onCreateDialog. onError builds a resolver from it for the current
     * activity and root view.
     */
    ChainFactory errorHandler;
    @InjectPresenter
    CancelChangeTariffPresenter presenter;
    /**
     * Created on the first showSigner and reused afterwards; later calls only give it a new
     * request id.
     */
    private SignerBottomSheetFragment signerFragment;
    private Tariff2 tariff;
    private TariffChangeView tariffView;
    /**
     * Counts wrong SMS codes for the current request; showSigner resets it to 0.
     */
    private int errorCount = 0;
    /**
     * 0 before the signer is shown, 1 after showSigner first adds it, 2 after five wrong codes
     * switch it to resend.
     */
    private int step = 0;

    /**
     * Needs the view, since binding is null after onDestroyView.
     */
    private void showError(String message) {
        SnackbarHelper.showWithBackground(binding.getRoot(), message);
    }

    /**
     * Build arguments only here: onCreateView reads "params". Their parent fragment is transient (a
     * fragment can't be serialized and goes stale on restore), so onCreateView casts the screen that
     * opened the sheet, the primary navigation fragment, to TariffChangeView; one without that
     * interface fails there.
     */
    public static Bundle newArguments(Integer id, Tariff2 currentTariff, Tariff2 targetTariff, BaseFragment parentFragment) {
        Bundle args = new Bundle();
        args.putSerializable("params", new TariffChangeArgs(currentTariff, targetTariff, id, parentFragment));
        return args;
    }

    /**
     * Loads the cancel info; the presenter disposes any call still running before starting it.
     */
    private void onCancelClicked(View view) {
        presenter.loadCancelInfo();
    }

    private void showChildFragment(Fragment fragment) {
        // Shifts the container down by its own height before the new fragment goes in;
        // onAnimationFinished repeats the layout once the signer reports its animation ended.
        binding.frameContainer.setTranslationY(binding.frameContainer.getHeight());
        getChildFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
        // commit() is asynchronous; running the pending transactions now gives signerFragment a
        // view for layoutSheet below.
        getChildFragmentManager().executePendingTransactions();
        // Uses signerFragment's view, not the argument's; the only caller passes signerFragment.
        layoutSheet(Arrays.asList(signerFragment.getView(), binding.rightPanel), binding.getRoot());
    }

    private void showSigner(String requestId) {
        // The panel is hidden but keeps its space.
        binding.leftPanel.setVisibility(View.INVISIBLE);
        // A new request id starts a fresh count of wrong codes.
        errorCount = 0;
        // First call: builds a full-screen signer for the presenter's phone number. Later calls
        // reuse it with the new request id.
        if (signerFragment == null) {
            signerFragment = SignerBottomSheetFragment.newInstanceFullScreen(presenter.getSignerPhone(), requestId, true);
        } else {
            signerFragment.setRequestId(requestId);
        }
        signerFragment.setAnimationEndListener(this);
        // The listener is replaced on each call, so onDataSubmitted confirms with this call's
        // requestId rather than the requestId2 the signer passes back.
        signerFragment.setListener(new CodeInputListener() {
            @Override
            public void onCodeEntered(String code) {
            }

            @Override
            public void onPhoneEntered(String phone) {
            }

            @Override
            public void onDataSubmitted(String code, String requestId2) {
                CancelChangeTariffBottomSheet.this.presenter.confirmCancel(requestId, code);
            }

            // Reloads the cancel info; a good answer comes back through showRequestCancelSuccess
            // into showSigner with a fresh request id.
            @Override
            public void onCodeError(String message) {
                CancelChangeTariffBottomSheet.this.presenter.loadCancelInfo();
            }
        });
        // The signer is added only once, and step becomes 1 on that first addition.
        if (!signerFragment.isAdded()) {
            showChildFragment(signerFragment);
            this.step = 1;
        }
        // Example: step is 2 after five wrong codes, so the next showSigner finds the signer added
        // and resets it. step is not set back to 1, so every later call with step 2 resets again.
        if (this.step != 1) {
            signerFragment.resetState();
        }
    }

    /**
     * Hands the throwable to a resolver chain built for this activity and root view.
     */
    private void onError(Throwable error) {
        errorHandler.build(getActivity(), binding.getRoot()).build().resolve(error);
    }

    @Override
    public void onAnimationFinished() {
        layoutSheet(Arrays.asList(signerFragment.getView(), binding.rightPanel), binding.getRoot());
    }

    @Override
    public void showRequestCancelProgress() {
    }

    @Override
    public void showSignCancelFailed(Throwable error) {
        // Example: wrong codes one to four only clear the input. The fifth raises errorCount to 5
        // and shows the resend state, and so does every wrong code after it. Any other exception
        // type shows its user-friendly message and dismisses the sheet.
        ApiError cardError = ApiError.create(error);
        if (cardError.hasExceptionType("SmsWrongCode")) {
            signerFragment.clearCode();
            this.errorCount++;
            if (this.errorCount >= 5) {
                signerFragment.showResendState();
                this.step = 2;
                return;
            }
            return;
        }
        showError(cardError.getUserFriendlyMessage());
        dismiss();
    }

    @Override
    public void showSignCancelSuccess(SmsRequestStatus response) {
        // On success, the next-update date is cleared before the parent shows the tariff. On an
        // error flag, the parent gets the generic cancel-failed string. The dialog closes in both
        // cases.
        if (!response.getIsError()) {
            this.tariff.setNextUpdateDate(null);
            this.tariffView.showTargetTariff(this.tariff);
            getDialog().dismiss();
            return;
        }
        this.tariffView.onError(getString(R.string.error_tariff_change_cancel));
        getDialog().dismiss();
    }

    @Override
    public void showRequestCancelFailed(Throwable error) {
        // The signer exists only if a request was already signed; it is null when the first load
        // fails.
        if (this.signerFragment != null) {
            this.signerFragment.hideLoader();
        }
        onError(error);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection runs here because a dialog fragment creates its dialog before onCreateView, so
        // errorHandler is set before any click can reach onError.
        CommonApplication.getComponent().inject(this);
        return createSheetDialog(savedInstanceState, 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments built by newArguments; without the "params" entry, args is null and
        // the next line throws.
        TariffChangeArgs args = (TariffChangeArgs) getArguments().getSerializable("params");
        this.tariff = args.getTargetTariff();
        // The view that receives the result is the parent manager's primary navigation fragment,
        // and this cast fails if that fragment does not implement TariffChangeView.
        this.tariffView = (TariffChangeView) getParentFragmentManager().getPrimaryNavigationFragment();
        this.binding = ActionSheetBinding.inflate(inflater);
        // The message and title insert the target and current tariff names into fixed texts.
        this.binding.messageView.setText(String.format("Отменить переход на %s тариф ", this.tariff.getName()));
        this.binding.titleView.setText(String.format("После отмены у вас останется текущий\n%s тариф ", args.getCurrentTariff().getName()));
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CancelChangeTariffBottomSheet.this.onCancelClicked(view);
            }
        });
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone after this point; showError, onError and the layout calls all use
        // binding and must not run later.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showRequestCancelSuccess(SmsRequestStatus response) {
        // Result of the first step: an error response only shows its text and keeps the sheet
        // open, while a good one passes its SMS request id to the signer.
        if (response.getIsError()) {
            showError(response.getErrorText());
        } else {
            showSigner(response.getRequestSmsId());
        }
    }
}
