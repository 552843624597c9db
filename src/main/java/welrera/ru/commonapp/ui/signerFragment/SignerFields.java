/*
 * Lays out the code-entry fields for a five- or six-digit code, choosing the layout from the
 * static fieldCount at inflation time. Right after inflating it collects the field views in digit
 * order into the inherited fieldViews array, starting each field with "0". Because fieldCount is
 * read during construction, it has to be set before this view is inflated.
 */
package welrera.ru.commonapp.ui.signerFragment;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import welrera.ru.commonapp.customView.SmsAndPinFields;

public class SignerFields extends SmsAndPinFields {

    // Number of code digits; set by the fragment before the fields are inflated.
    static int fieldCount = 5;

    public SignerFields(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The array is sized by fieldCount; the first five fields are always filled in order and the
     * sixth only when fieldCount is 6.
     */
    private ItemFieldViewGray[] getFieldViews() {
        ItemFieldViewGray[] fieldViews = new ItemFieldViewGray[fieldCount];

        ItemFieldViewGray fieldView = findViewById(ResourceIds.signer_field_1);
        fieldView.setText("0");
        fieldViews[0] = fieldView;

        fieldView = findViewById(ResourceIds.signer_field_2);
        fieldView.setText("0");
        fieldViews[1] = fieldView;

        fieldView = findViewById(ResourceIds.signer_field_3);
        fieldView.setText("0");
        fieldViews[2] = fieldView;

        fieldView = findViewById(ResourceIds.signer_field_4);
        fieldView.setText("0");
        fieldViews[3] = fieldView;

        fieldView = findViewById(ResourceIds.signer_field_5);
        fieldView.setText("0");
        fieldViews[4] = fieldView;

        if (fieldCount == 6) {
            fieldView = findViewById(ResourceIds.signer_field_6);
            fieldView.setText("0");
            fieldViews[5] = fieldView;
        }

        return fieldViews;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, Context ctx, AttributeSet attrs) {
        // Any value other than 6 selects the five-field layout.
        if (fieldCount == 6) {
            inflater.inflate(ResIdsPrimary.signer_fields_six, this);
        } else {
            inflater.inflate(ResIdsPrimary.signer_fields_five, this);
        }
        // Runs right after inflation, so the fields it looks up already exist.
        fieldViews = getFieldViews();
    }
}
