/*
 * Collects the views of a payment form layout with a CoordinatorLayout root into public final
 * fields: edit texts, drop-downs, validator views, additional-sum views, a progress view, stub
 * panels and a toolbar. inflate creates LayoutIds.payment_form, optionally attaches it, and passes
 * its root to bind. bind looks up every field in one fixed order inside a labeled block. It
 * constructs the binding only if all lookups succeed, and otherwise throws a NullPointerException
 * naming the first id that was not found. After construction nothing changes; callers read the
 * views straight off the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import welrera.ru.commonapp.customView.AdditionalSumView;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.customView.PaymentPurposeEditText;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.newPayment.PaymentCustomDropDown;
import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.commonapp.ui.validators.FormValidator;
import welrera.ru.commonapp.ui.validators.RequiredValidator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(), whose
 * CoordinatorLayout return type narrows the interface's View.
 */
public final class PaymentFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(). Unlike every other field it is not looked
     * up by id but cast from the view handed to bind.
     */
    private final @NonNull CoordinatorLayout rootView;
    /**
     * dropDown, dropDownSelectedCard and dropDownViewResUploadDetail share the
     * PaymentCustomDropDown type and are told apart only by the ids bind searches for. Swapping
     * those ids in the layout would compile and run, but silently swap the fields.
     */
    public final @NonNull PaymentCustomDropDown dropDown;
    public final @NonNull TextView tvTitle;
    public final @NonNull LinearLayout llCardMoney;
    public final @NonNull TextView tvSummary;
    /**
     * Typed as MoneyEditText, so the view carrying et_sum must be that class or a subclass; a
     * plain EditText there fails with ClassCastException at the assignment in bind.
     */
    public final @NonNull MoneyEditText etSum;
    public final @NonNull LinearLayout llMoney;
    public final @NonNull TextInputLayout tilSum;
    /**
     * vldSumMin, vldPayForm, vldPurpose and vldDestinationPhone are obtained through
     * findChildViewById, whose type parameter is bounded by View. These validators are therefore
     * views placed in the layout tree and must be present like any widget.
     */
    public final @NonNull CallbackValidator vldSumMin;
    public final @NonNull Button btnContinue;
    public final @NonNull TextView tvFreeSum;
    public final @NonNull AdditionalSumView viewAdditionalSum;
    public final @NonNull TextInputLayout tilPurpose;
    public final @NonNull TextView tvTypePurpose;
    public final @NonNull FormValidator vldPayForm;
    public final @NonNull CardView cvUpdateCard;
    public final @NonNull TextView tvUpdateCard;
    public final @NonNull PaymentCustomDropDown dropDownSelectedCard;
    /**
     * llStub, llWrongTax and rlUpdateAds are all RelativeLayouts despite their differing prefixes;
     * only the id used in bind decides which view each one holds.
     */
    public final @NonNull RelativeLayout llStub;
    public final @NonNull RelativeLayout llWrongTax;
    public final @NonNull LoadingView viewProgress;
    public final @NonNull TextInputLayout tilWait;
    public final @NonNull PaymentCustomDropDown dropDownViewResUploadDetail;
    public final @NonNull ScrollView scrollViewScroll;
    public final @NonNull AdditionalSumView viewSumCommission;
    public final @NonNull RequiredValidator vldPurpose;
    public final @NonNull PaymentPurposeEditText etPurposePayment;
    public final @NonNull TextInputLayout tilCardName;
    public final @NonNull TextView tvTypePurposeHint;
    public final @NonNull RelativeLayout rlUpdateAds;
    /**
     * Declared as plain EditText, as is etSourcePayment, so any EditText subclass in the layout
     * satisfies these lookups.
     */
    public final @NonNull EditText etDestinationPhone;
    public final @NonNull LinearLayout llRequiredValidator;
    public final @NonNull EditText etSourcePayment;
    public final @NonNull CallbackValidator vldDestinationPhone;
    public final @NonNull Toolbar tbPayment;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null. The parameter order must match the argument list of the return in bind. Many
     * neighbouring parameters share a type (TextView, TextInputLayout, RelativeLayout,
     * AdditionalSumView), so a reordering there still compiles but assigns views to the wrong
     * fields.
     */
    private PaymentFormBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull PaymentCustomDropDown dropDown, @NonNull TextView tvTitle,
                               @NonNull LinearLayout llCardMoney, @NonNull TextView tvSummary, @NonNull MoneyEditText etSum,
                               @NonNull LinearLayout llMoney,
                               @NonNull TextInputLayout tilSum, @NonNull CallbackValidator vldSumMin, @NonNull Button btnContinue,
                               @NonNull TextView tvFreeSum, @NonNull AdditionalSumView viewAdditionalSum,
                               @NonNull TextInputLayout tilPurpose, @NonNull TextView tvTypePurpose, @NonNull FormValidator vldPayForm,
                               @NonNull CardView cvUpdateCard, @NonNull TextView tvUpdateCard,
                               @NonNull PaymentCustomDropDown dropDownSelectedCard,
                               @NonNull RelativeLayout llStub, @NonNull RelativeLayout llWrongTax,
                               @NonNull LoadingView viewProgress, @NonNull TextInputLayout tilWait,
                               @NonNull PaymentCustomDropDown dropDownViewResUploadDetail,
                               @NonNull ScrollView scrollViewScroll, @NonNull AdditionalSumView viewSumCommission,
                               @NonNull RequiredValidator vldPurpose,
                               @NonNull PaymentPurposeEditText etPurposePayment, @NonNull TextInputLayout tilCardName,
                               @NonNull TextView tvTypePurposeHint, @NonNull RelativeLayout rlUpdateAds,
                               @NonNull EditText etDestinationPhone, @NonNull LinearLayout llRequiredValidator,
                               @NonNull EditText etSourcePayment,
                               @NonNull CallbackValidator vldDestinationPhone, @NonNull Toolbar tbPayment) {
        // Plain reference assignments; the fields point at the live views in the hierarchy, so
        // changes made through them show on screen.
        this.rootView = rootView;
        this.dropDown = dropDown;
        this.tvTitle = tvTitle;
        this.llCardMoney = llCardMoney;
        this.tvSummary = tvSummary;
        this.etSum = etSum;
        this.llMoney = llMoney;
        this.tilSum = tilSum;
        this.vldSumMin = vldSumMin;
        this.btnContinue = btnContinue;
        this.tvFreeSum = tvFreeSum;
        this.viewAdditionalSum = viewAdditionalSum;
        this.tilPurpose = tilPurpose;
        this.tvTypePurpose = tvTypePurpose;
        this.vldPayForm = vldPayForm;
        this.cvUpdateCard = cvUpdateCard;
        this.tvUpdateCard = tvUpdateCard;
        this.dropDownSelectedCard = dropDownSelectedCard;
        this.llStub = llStub;
        this.llWrongTax = llWrongTax;
        this.viewProgress = viewProgress;
        this.tilWait = tilWait;
        this.dropDownViewResUploadDetail = dropDownViewResUploadDetail;
        this.scrollViewScroll = scrollViewScroll;
        this.viewSumCommission = viewSumCommission;
        this.vldPurpose = vldPurpose;
        this.etPurposePayment = etPurposePayment;
        this.tilCardName = tilCardName;
        this.tvTypePurposeHint = tvTypePurposeHint;
        this.rlUpdateAds = rlUpdateAds;
        this.etDestinationPhone = etDestinationPhone;
        this.llRequiredValidator = llRequiredValidator;
        this.etSourcePayment = etSourcePayment;
        this.vldDestinationPhone = vldDestinationPhone;
        this.tbPayment = tbPayment;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view handed to bind, which after inflate is the layout's own root, never the
        // parent it was attached to.
        return rootView;
    }

    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated layout root rather than parent. A
        // non-null parent still supplies layout params for that root.
        View root = inflater.inflate(LayoutIds.payment_form, parent, false);
        // Attaching by hand keeps root pointing at the layout itself. With attachToParent true,
        // parent must not be null, or addView fails before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups are made relative to root, so other children already inside parent never take
        // part in binding.
        return bind(root);
    }

    @NonNull
    public static PaymentFormBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read only after the labeled block ends. When a
        // break jumps out, it still holds the identifier whose lookup returned null. For example,
        // if etSum is missing, drop_down, tv_title, ll_card_money and tv_summary pass, and the
        // block exits with id equal to ViewIds.et_sum.
        int id;
        missingId:
        {
            // Lookups run in the order the fields are declared. Reordering them changes only which
            // id is reported when several views are missing, since the first absent one in this
            // order ends the search.
            id = ViewIds.drop_down;
            // findChildViewById walks only the root's children in order and returns the first
            // match at any depth, or null if nothing matches or the root is not a ViewGroup. The
            // result is cast to the declared variable type at assignment.
            PaymentCustomDropDown dropDown = ViewBindings.findChildViewById(rootView, id);
            if (dropDown != null) {
                id = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = ViewIds.ll_card_money;
                    LinearLayout llCardMoney = ViewBindings.findChildViewById(rootView, id);
                    if (llCardMoney != null) {
                        id = ViewIds.tv_summary;
                        TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
                        if (tvSummary != null) {
                            id = ViewIds.et_sum;
                            MoneyEditText etSum = ViewBindings.findChildViewById(rootView, id);
                            if (etSum != null) {
                                id = ViewIds.ll_money;
                                LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
                                if (llMoney != null) {
                                    id = ViewIds.til_sum;
                                    TextInputLayout tilSum = ViewBindings.findChildViewById(rootView, id);
                                    if (tilSum != null) {
                                        id = ViewIds.vld_sum_min;
                                        // Validator views are looked up exactly like widgets, so a
                                        // layout without vld_sum_min fails the whole bind just as
                                        // a missing input field would.
                                        CallbackValidator vldSumMin = ViewBindings.findChildViewById(rootView, id);
                                        if (vldSumMin != null) {
                                            id = ViewIds.btn_continue;
                                            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
                                            if (btnContinue != null) {
                                                id = ViewIds.tv_free_sum;
                                                TextView tvFreeSum = ViewBindings.findChildViewById(rootView, id);
                                                if (tvFreeSum != null) {
                                                    id = ViewIds.view_additional_sum;
                                                    AdditionalSumView viewAdditionalSum = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewAdditionalSum != null) {
                                                        id = ViewIds.til_purpose;
                                                        TextInputLayout tilPurpose = ViewBindings.findChildViewById(rootView, id);
                                                        if (tilPurpose != null) {
                                                            id = ViewIds.tv_type_purpose;
                                                            TextView tvTypePurpose = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTypePurpose != null) {
                                                                id = ViewIds.vld_pay_form;
                                                                // vldPayForm is found by id like the other views;
                                                                // this class does nothing to connect it to
                                                                // vldSumMin, vldPurpose or vldDestinationPhone.
                                                                FormValidator vldPayForm = ViewBindings.findChildViewById(rootView, id);
                                                                if (vldPayForm != null) {
                                                                    id = ViewIds.cv_update_card;
                                                                    CardView cvUpdateCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (cvUpdateCard != null) {
                                                                        id = ViewIds.tv_update_card;
                                                                        TextView tvUpdateCard = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvUpdateCard != null) {
                                                                            id = ViewIds.drop_down_selected_card;
                                                                            // If the layout gave two drop-downs the same id,
                                                                            // both lookups would return the first view in child
                                                                            // order, and two fields would hold one object.
                                                                            PaymentCustomDropDown dropDownSelectedCard = ViewBindings.findChildViewById(rootView, id);
                                                                            if (dropDownSelectedCard != null) {
                                                                                id = ViewIds.ll_stub;
                                                                                RelativeLayout llStub = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llStub != null) {
                                                                                    id = ViewIds.ll_wrong_tax;
                                                                                    RelativeLayout llWrongTax = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llWrongTax != null) {
                                                                                        id = ViewIds.view_progress;
                                                                                        LoadingView viewProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewProgress != null) {
                                                                                            id = ViewIds.til_wait;
                                                                                            TextInputLayout tilWait = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tilWait != null) {
                                                                                                id = ViewIds.drop_down_view_res_upload_detail;
                                                                                                PaymentCustomDropDown dropDownViewResUploadDetail = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (dropDownViewResUploadDetail != null) {
                                                                                                    id = ViewIds.scroll_view_scroll;
                                                                                                    // Lookups search from the root at any depth, so
                                                                                                    // views nested inside this ScrollView are reached
                                                                                                    // both before and after it is found, without going
                                                                                                    // through it.
                                                                                                    ScrollView scrollViewScroll = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (scrollViewScroll != null) {
                                                                                                        id = ViewIds.view_sum_commission;
                                                                                                        AdditionalSumView viewSumCommission = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewSumCommission != null) {
                                                                                                            id = ViewIds.vld_purpose;
                                                                                                            // vldPurpose is typed RequiredValidator, unlike the
                                                                                                            // CallbackValidator fields, so the view under
                                                                                                            // vld_purpose must be of that class or a subclass.
                                                                                                            RequiredValidator vldPurpose = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vldPurpose != null) {
                                                                                                                id = ViewIds.et_purpose_payment;
                                                                                                                PaymentPurposeEditText etPurposePayment = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (etPurposePayment != null) {
                                                                                                                    id = ViewIds.til_card_name;
                                                                                                                    TextInputLayout tilCardName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tilCardName != null) {
                                                                                                                        id = ViewIds.tv_type_purpose_hint;
                                                                                                                        TextView tvTypePurposeHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvTypePurposeHint != null) {
                                                                                                                            id = ViewIds.rl_update_ads;
                                                                                                                            RelativeLayout rlUpdateAds = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (rlUpdateAds != null) {
                                                                                                                                id = ViewIds.et_destination_phone;
                                                                                                                                // etDestinationPhone and the later
                                                                                                                                // vldDestinationPhone are bound independently; bind
                                                                                                                                // does not check that one sits inside the other.
                                                                                                                                EditText etDestinationPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (etDestinationPhone != null) {
                                                                                                                                    id = ViewIds.ll_required_validator;
                                                                                                                                    LinearLayout llRequiredValidator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (llRequiredValidator != null) {
                                                                                                                                        id = ViewIds.et_source_payment;
                                                                                                                                        EditText etSourcePayment = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (etSourcePayment != null) {
                                                                                                                                            id = ViewIds.vld_destination_phone;
                                                                                                                                            CallbackValidator vldDestinationPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (vldDestinationPhone != null) {
                                                                                                                                                id = ViewIds.tb_payment;
                                                                                                                                                // Last lookup: reaching it means every earlier view
                                                                                                                                                // was found, so a missing toolbar is the only
                                                                                                                                                // failure reported from here.
                                                                                                                                                Toolbar tbPayment = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tbPayment != null) {
                                                                                                                                                    // The root is cast only here, after all lookups
                                                                                                                                                    // succeed. A root that holds every id but is not a
                                                                                                                                                    // CoordinatorLayout therefore throws
                                                                                                                                                    // ClassCastException, while a missing id always
                                                                                                                                                    // throws the NullPointerException first.
                                                                                                                                                    return new PaymentFormBinding((CoordinatorLayout) rootView, dropDown, tvTitle, llCardMoney, tvSummary, etSum, llMoney, tilSum, vldSumMin, btnContinue, tvFreeSum, viewAdditionalSum, tilPurpose, tvTypePurpose, vldPayForm, cvUpdateCard, tvUpdateCard, dropDownSelectedCard, llStub, llWrongTax, viewProgress, tilWait, dropDownViewResUploadDetail, scrollViewScroll, viewSumCommission, vldPurpose, etPurposePayment, tilCardName, tvTypePurposeHint, rlUpdateAds, etDestinationPhone, llRequiredValidator, etSourcePayment, vldDestinationPhone, tbPayment);
                                                                                                                                                }
                                                                                                                                                // Each break leaves id at the value assigned just
                                                                                                                                                // before its failed lookup. This one leaves
                                                                                                                                                // ViewIds.tb_payment, so the message names the
                                                                                                                                                // toolbar's resource.
                                                                                                                                                break missingId;
                                                                                                                                            }
                                                                                                                                            break missingId;
                                                                                                                                        }
                                                                                                                                        break missingId;
                                                                                                                                    }
                                                                                                                                    break missingId;
                                                                                                                                }
                                                                                                                                break missingId;
                                                                                                                            }
                                                                                                                            break missingId;
                                                                                                                        }
                                                                                                                        break missingId;
                                                                                                                    }
                                                                                                                    break missingId;
                                                                                                                }
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            break missingId;
                                                                                                        }
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    break missingId;
                                                                                                }
                                                                                                break missingId;
                                                                                            }
                                                                                            break missingId;
                                                                                        }
                                                                                        break missingId;
                                                                                    }
                                                                                    break missingId;
                                                                                }
                                                                                // Leaves id at ViewIds.drop_down_selected_card, set
                                                                                // before the lookup that this break's if guards.
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Covers drop_down, the first lookup. A root that is not a ViewGroup also ends up
                // here, because findChildViewById returns null for every id in that case.
                break missingId;
            }
        }
        // getResourceName turns the leftover id into the "package:type/entry" form, so the message
        // shows a readable name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance,
        // and every field of any returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
