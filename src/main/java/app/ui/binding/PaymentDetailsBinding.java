/*
 * Binds a payment form screen rooted at a ConstraintLayout. The screen has a header, a bank
 * account selector, amount and comment inputs, four payment input views, two lists, a banner,
 * error and footer texts, a submit button, a toolbar and a nested scroll view. bind resolves all
 * twenty-six children from the root in one fixed order, each only after the previous one was
 * found, and throws a NullPointerException naming the first id with no matching view. Only when
 * every lookup succeeds is the root cast and the constructor run, so a returned object always
 * holds a complete set of non-null references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and is set
 * once there.
 */
public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Checked second in bind, right after the title text, so a screen laid out without the account
     * selector fails early.
     */
    @NonNull
    public final BankAccountSelectorView bankAccountSelector;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final FrameLayout containerFrame;

    /**
     * The edit text and its TextInputLayout are separate fields found by separate ids. bind checks
     * each from the root and never checks that one contains the other.
     */
    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    /**
     * Paired with commentLayout in the same way as the amount fields, but the two are checked much
     * later, fifteenth and sixteenth, after both lists and the hint text.
     */
    @NonNull
    public final TextInputEditText commentInput;

    @NonNull
    public final TextInputLayout commentLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * One of four PaymentInputView fields. They share a type, so only the constructor position
     * decides which view lands here.
     */
    @NonNull
    public final PaymentInputView payerInput;

    @NonNull
    public final PaymentInputView receiverInput;

    @NonNull
    public final PaymentInputView purposeInput;

    /**
     * Looked up twenty-first, well after the other three PaymentInputView fields, which are
     * checked tenth to twelfth.
     */
    @NonNull
    public final PaymentInputView paymentInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Both RecyclerView fields are found by their own ids: listRecycler is checked fifth and this
     * one fourteenth. Swapping them in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView feeRecycler;

    @NonNull
    public final RecyclerView listRecycler;

    /**
     * Checked right after bannerFrame. Both are looked up from the root, and nothing requires the
     * banner to sit inside that frame.
     */
    @NonNull
    public final NotificationBannerView notificationBanner;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Shares the toolbar id constant with LoadingScreenBinding and is the twenty-fifth lookup,
     * just before the footer layout.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the root plus twenty-six views in field declaration order, which differs from the
     * lookup order in bind. Six TextView, four PaymentInputView and pairs of FrameLayout,
     * LinearLayout, RecyclerView, TextInputEditText and TextInputLayout share types, so a
     * misplaced argument of the same type compiles and binds the wrong view.
     */
    private PaymentDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BankAccountSelectorView bankAccountSelector,
            @NonNull FrameLayout bannerFrame,
            @NonNull TextView balanceText,
            @NonNull FrameLayout containerFrame,
            @NonNull TextInputEditText amountInput,
            @NonNull TextInputLayout amountLayout,
            @NonNull TextInputEditText commentInput,
            @NonNull TextInputLayout commentLayout,
            @NonNull TextView errorText,
            @NonNull TextView footerText,
            @NonNull LinearLayout footerLayout,
            @NonNull PaymentInputView payerInput,
            @NonNull PaymentInputView receiverInput,
            @NonNull PaymentInputView purposeInput,
            @NonNull PaymentInputView paymentInput,
            @NonNull TextView hintText,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView feeRecycler,
            @NonNull RecyclerView listRecycler,
            @NonNull NotificationBannerView notificationBanner,
            @NonNull NestedScrollView scrollView,
            @NonNull Button submitButton,
            @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.bankAccountSelector = bankAccountSelector;
        this.bannerFrame = bannerFrame;
        this.balanceText = balanceText;
        this.containerFrame = containerFrame;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.errorText = errorText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.payerInput = payerInput;
        this.receiverInput = receiverInput;
        this.purposeInput = purposeInput;
        this.paymentInput = paymentInput;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.feeRecycler = feeRecycler;
        this.listRecycler = listRecycler;
        this.notificationBanner = notificationBanner;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order sets which id is reported when several are absent. Only the
     * earliest-checked missing id is named, and later ones are never examined.
     */
    @NonNull
    public static PaymentDetailsBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so after the block it holds the id of the lookup that
        // came back null.
        int id;
        // Control reaches the throw only by falling out of this block; a successful run returns
        // from its innermost if. Example: a layout missing both payerInput and the toolbar passes
        // nine lookups and stops at the tenth with id set to payerInput, never reaching the
        // toolbar check.
        missingId: {
            id = AppResources.ResourceIds.paymentTitleText;
            // findChildViewById returns its match cast to the declared type. A view with the right
            // id but another class therefore fails with ClassCastException at the assignment
            // rather than with this method's NullPointerException.
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = AppResources.ResourceIds.bankAccountSelector;
                BankAccountSelectorView bankAccountSelector = ViewBindings.findChildViewById(view, id);
                if (bankAccountSelector != null) {
                    id = AppResources.ResourceIds.paymentIconImage;
                    ImageView iconImage = ViewBindings.findChildViewById(view, id);
                    if (iconImage != null) {
                        // Header layout is fourth, after the icon image. Each is a separate lookup
                        // from the root, so the icon need not be inside the header for bind to
                        // succeed.
                        id = AppResources.ResourceIds.paymentHeaderLayout;
                        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
                        if (headerLayout != null) {
                            id = AppResources.ResourceIds.paymentListRecycler;
                            RecyclerView listRecycler = ViewBindings.findChildViewById(view, id);
                            if (listRecycler != null) {
                                // Sixth lookup. This is a FrameLayout like bannerFrame, which is
                                // found nineteenth, so each of the two ids must stay matched to
                                // its own field.
                                id = AppResources.ResourceIds.paymentContainerFrame;
                                FrameLayout containerFrame = ViewBindings.findChildViewById(view, id);
                                if (containerFrame != null) {
                                    id = AppResources.ResourceIds.paymentSubtitleText;
                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        // Eighth and ninth lookups: the amount edit text, then its
                                        // layout.
                                        id = AppResources.ResourceIds.amountInput;
                                        TextInputEditText amountInput = ViewBindings.findChildViewById(view, id);
                                        if (amountInput != null) {
                                            id = AppResources.ResourceIds.amountLayout;
                                            TextInputLayout amountLayout = ViewBindings.findChildViewById(view, id);
                                            if (amountLayout != null) {
                                                // Tenth to twelfth: payer, receiver and purpose
                                                // inputs in that order; the fourth PaymentInputView
                                                // is checked much later.
                                                id = AppResources.ResourceIds.payerInput;
                                                PaymentInputView payerInput = ViewBindings.findChildViewById(view, id);
                                                if (payerInput != null) {
                                                    id = AppResources.ResourceIds.receiverInput;
                                                    PaymentInputView receiverInput = ViewBindings.findChildViewById(view, id);
                                                    if (receiverInput != null) {
                                                        id = AppResources.ResourceIds.purposeInput;
                                                        PaymentInputView purposeInput = ViewBindings.findChildViewById(view, id);
                                                        if (purposeInput != null) {
                                                            // Thirteenth lookup: the hint text, checked before
                                                            // the fee list.
                                                            id = AppResources.ResourceIds.paymentHintText;
                                                            TextView hintText = ViewBindings.findChildViewById(view, id);
                                                            if (hintText != null) {
                                                                id = AppResources.ResourceIds.feeRecycler;
                                                                RecyclerView feeRecycler = ViewBindings.findChildViewById(view, id);
                                                                if (feeRecycler != null) {
                                                                    id = AppResources.ResourceIds.commentInput;
                                                                    TextInputEditText commentInput = ViewBindings.findChildViewById(view, id);
                                                                    if (commentInput != null) {
                                                                        id = AppResources.ResourceIds.commentLayout;
                                                                        TextInputLayout commentLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (commentLayout != null) {
                                                                            // Seventeenth and eighteenth lookups: the error
                                                                            // text, then the balance text, both plain TextView.
                                                                            id = AppResources.ResourceIds.paymentErrorText;
                                                                            TextView errorText = ViewBindings.findChildViewById(view, id);
                                                                            if (errorText != null) {
                                                                                id = AppResources.ResourceIds.balanceText;
                                                                                TextView balanceText = ViewBindings.findChildViewById(view, id);
                                                                                if (balanceText != null) {
                                                                                    // Nineteenth lookup: the banner frame, followed
                                                                                    // immediately by the notification banner.
                                                                                    id = AppResources.ResourceIds.bannerFrame;
                                                                                    FrameLayout bannerFrame = ViewBindings.findChildViewById(view, id);
                                                                                    if (bannerFrame != null) {
                                                                                        id = AppResources.ResourceIds.notificationBanner;
                                                                                        NotificationBannerView notificationBanner = ViewBindings.findChildViewById(view, id);
                                                                                        if (notificationBanner != null) {
                                                                                            id = AppResources.ResourceIds.paymentInput;
                                                                                            PaymentInputView paymentInput =
                                                                                                    ViewBindings.findChildViewById(view, id);
                                                                                            if (paymentInput != null) {
                                                                                                // Twenty-second lookup: the submit button, after
                                                                                                // every input view has been found.
                                                                                                id = AppResources.ResourceIds.submitButton;
                                                                                                Button submitButton =
                                                                                                        ViewBindings.findChildViewById(view, id);
                                                                                                if (submitButton != null) {
                                                                                                    // Twenty-third lookup: an androidx NestedScrollView,
                                                                                                    // not the platform ScrollView used by
                                                                                                    // LoadingScreenBinding.
                                                                                                    id = AppResources.ResourceIds.paymentScrollView;
                                                                                                    NestedScrollView scrollView =
                                                                                                            ViewBindings.findChildViewById(view, id);
                                                                                                    if (scrollView != null) {
                                                                                                        // Twenty-fourth lookup: the footer text is checked
                                                                                                        // before the toolbar, while its footer layout is
                                                                                                        // checked after it.
                                                                                                        id = AppResources.ResourceIds.paymentFooterText;
                                                                                                        TextView footerText =
                                                                                                                ViewBindings.findChildViewById(view, id);
                                                                                                        if (footerText != null) {
                                                                                                            id = AppResources.ResourceIds.toolbar;
                                                                                                            Toolbar toolbar =
                                                                                                                    ViewBindings.findChildViewById(view, id);
                                                                                                            if (toolbar != null) {
                                                                                                                // Last of the twenty-six lookups; reaching the
                                                                                                                // return below requires every earlier check to have
                                                                                                                // passed.
                                                                                                                id = AppResources.ResourceIds.paymentFooterLayout;
                                                                                                                LinearLayout footerLayout =
                                                                                                                        ViewBindings.findChildViewById(view, id);
                                                                                                                if (footerLayout != null) {
                                                                                                                    // The root is cast only here, so a wrong root type
                                                                                                                    // throws ClassCastException only after all children
                                                                                                                    // were found. The arguments follow field order, not
                                                                                                                    // lookup order.
                                                                                                                    return new PaymentDetailsBinding((ConstraintLayout) view,
                                                                                                                            bankAccountSelector,
                                                                                                                            bannerFrame,
                                                                                                                            balanceText,
                                                                                                                            containerFrame,
                                                                                                                            amountInput,
                                                                                                                            amountLayout,
                                                                                                                            commentInput,
                                                                                                                            commentLayout,
                                                                                                                            errorText,
                                                                                                                            footerText,
                                                                                                                            footerLayout,
                                                                                                                            payerInput,
                                                                                                                            receiverInput,
                                                                                                                            purposeInput,
                                                                                                                            paymentInput,
                                                                                                                            hintText,
                                                                                                                            iconImage,
                                                                                                                            headerLayout,
                                                                                                                            feeRecycler,
                                                                                                                            listRecycler,
                                                                                                                            notificationBanner,
                                                                                                                            scrollView,
                                                                                                                            submitButton,
                                                                                                                            subtitleText,
                                                                                                                            toolbar,
                                                                                                                            titleText);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: a layout lacking only the submit button leaves id at submitButton, and the
        // exception text ends with that id's package:type/entry name.
        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
