/*
 * Shows a bank account's requisites as labelled text rows inflated into this view. The constructor
 * inflates the layout once. bind then reads each value from the account, formats the account
 * number and title, and routes every value through bindText to setTextOrHide, which either shows
 * the value with its label or hides both. Rows are looked up by id on each bind, so the view can
 * be bound again to another account.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;
import welrera.ru.utils.SeparatorInserter;

public class BankAccountView extends RelativeLayout{
    private View inflatedView;

    public BankAccountView(Context context, AttributeSet attrs){
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout(){
        // When a root is passed and attached, inflate adds the layout to this view and returns the
        // root. So inflatedView is this view, and findViewById searches its children.
        inflatedView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ResIdsPrimary.view_bank_account, this);
    }

    public String formatAccountNumber(BankAccount2 account){
        return SeparatorInserter.INSTANCE.insertSeparators(account.getNumber(), ".", SeparatorInserter.firstIndexes);
    }

    /**
     * Example: if the formatted number is F and the account name is N, the result is F, a space, a
     * line break, then N in parentheses. The trailing ')' keeps the string non-empty, so the title
     * row is not hidden when this returns.
     */
    private String buildAccountTitle(BankAccount2 account){
        String result;

        result = account.getNumber();

        return SeparatorInserter.INSTANCE
                .insertSeparators(result, ".", SeparatorInserter.firstIndexes).concat(" \n(").concat(account.getAccountName()).concat(")");
    }

    private void setTextOrHide(String value, TextView firstView, TextView secondView){
        int visibility;

        // A null or empty value clears the text and sets both the value and its label to GONE, so
        // the row takes no space.
        if(value != null && !value.isEmpty()){
            firstView.setText(value);
            visibility = VISIBLE;
        } else {
            firstView.setText("");
            visibility = GONE;
        }

        firstView.setVisibility(visibility);
        if(secondView != null)
            secondView.setVisibility(visibility);
    }

    private void bindText(String value, int viewId, @Nullable Integer titleViewId){
        if(titleViewId != null){
            setTextOrHide(value, inflatedView.findViewById(viewId), inflatedView.findViewById(titleViewId));
        } else {
            setTextOrHide(value, inflatedView.findViewById(viewId), null);
        }

    }

    public void bind(BankAccount2 result){
        // The company name has no label view, so only its value is hidden when it is missing.
        bindText(result.getNativeAccount().getCompanyName(), ResourceIds.holder_name_value, null);
        bindText(result.getNativeAccount().getCompanyInn(), ResourceIds.inn_value, ResourceIds.inn_label);
        bindText(result.getNativeAccount().getCompanyKpp(), ResourceIds.kpp_value, ResourceIds.kpp_label);
        bindText(result.getNativeAccount().getBankName(), ResourceIds.bank_name_value, ResourceIds.bank_name_label);
        bindText(buildAccountTitle(result), ResourceIds.account_title_value, ResourceIds.account_title_label);
        bindText(result.getNativeAccount().getBankBic(), ResourceIds.bic_value, ResourceIds.bic_label);
        bindText(formatAccountNumber(result), ResourceIds.account_number_value, ResourceIds.account_number_label);
    }

}
