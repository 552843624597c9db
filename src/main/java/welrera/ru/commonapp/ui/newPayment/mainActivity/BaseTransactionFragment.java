/*
 * Base fragment that copies its argument bundle into protected fields during onCreate, so
 * subclasses can read the transaction, recognized fields, action and import source from then on.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import bank.recognition.RecognizedField;
import id.ImportSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import welrera.ru.baseComponent.BaseFragment;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;

public abstract class BaseTransactionFragment extends BaseFragment {

    protected PaymentTransaction transactionInfo;
    @Nullable
    protected List<RecognizedField> recognizedFields;
    protected String transactionAction;
    protected String importedFrom;

    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            transactionInfo = (PaymentTransaction) arguments.getSerializable("transactionInfo");
            recognizedFields = (ArrayList<RecognizedField>) arguments.getSerializable("recognizedFields");
            // When the bundle has no "transactionAction" key, the action falls back to "new".
            transactionAction = arguments.getString("transactionAction", "new");
            importedFrom = arguments.getString("importedFrom");
        }
    }

    /**
     * True only when importedFrom equals the name of SingleWindowAuto or SingleWindowUser; a null
     * importedFrom compares false with both.
     */
    protected Boolean isSingleWindowImport() {
        return Objects.equals(importedFrom, ImportSource.SingleWindowAuto.name())
                || Objects.equals(importedFrom, ImportSource.SingleWindowUser.name());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fields stay null until this point; with no arguments
        // bundle they are never set.
        readArguments();
    }
}
