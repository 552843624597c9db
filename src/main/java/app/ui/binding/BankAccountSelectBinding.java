/*
 * Holds typed references to the views of a bank-account selection screen whose root is a
 * ConstraintLayout, so callers reach each child without repeated id lookups. The static bind
 * method looks up thirteen child ids in a fixed nested order. Each lookup runs only if the
 * previous one found its view. Once all succeed, bind hands every view and the cast root to the
 * private constructor. One missing view stops the chain with a NullPointerException naming that
 * view's resource, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

public final class BankAccountSelectBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a ConstraintLayout; bind casts it only after every lookup
     * succeeds, so a root of another type fails with ClassCastException only when all children
     * exist.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, under AppResources.ViewIds.accountSelector; if it is absent the
     * chain stops at once and the error names that id before any other view is checked.
     */
    @NonNull
    public final BankAccountSelectorView accountSelector;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView balanceView;

    /**
     * A child found under AppResources.ViewIds.accountContent, the ninth lookup; it is a separate
     * view from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Declared last but looked up third, under AppResources.ViewIds.accountTitle, so a missing
     * title is reported before the progress bar, scroll view or toolbar are checked.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this, and each argument is stored as is. Parameter order differs from bind's
     * lookup order, so a new view must be matched to its parameter by name, not by its place in
     * the lookup chain.
     */
    private BankAccountSelectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BankAccountSelectorView accountSelector,
            @NonNull Button actionButton,
            @NonNull TextView amountView,
            @NonNull TextView balanceView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView hintView,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout headerLayout,
            @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.accountSelector = accountSelector;
        this.actionButton = actionButton;
        this.amountView = amountView;
        this.balanceView = balanceView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.hintView = hintView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * Returns the same root given to bind, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so at most one missing view is
     * reported per call: the first one in lookup order.
     */
    @NonNull
    public static BankAccountSelectBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // id that failed, for the message thrown below.
        int id = AppResources.ViewIds.accountSelector;
        BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
        if (accountSelector != null) {
            id = AppResources.ViewIds.accountActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = AppResources.ViewIds.accountTitle;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = AppResources.ViewIds.progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = AppResources.ViewIds.frameContainer;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                            id = AppResources.ViewIds.accountScroll;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = AppResources.ViewIds.accountImage;
                                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = AppResources.ViewIds.accountHeader;
                                    RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (headerLayout != null) {
                                        id = AppResources.ViewIds.accountContent;
                                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = AppResources.ViewIds.accountBalance;
                                            TextView balanceView = ViewBindings.findChildViewById(rootView, id);
                                            if (balanceView != null) {
                                                id = AppResources.ViewIds.accountAmount;
                                                TextView amountView = ViewBindings.findChildViewById(rootView, id);
                                                if (amountView != null) {
                                                    id = AppResources.ViewIds.accountHint;
                                                    TextView hintView = ViewBindings.findChildViewById(rootView, id);
                                                    if (hintView != null) {
                                                        id = AppResources.ViewIds.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views; the root cast in the first argument is the
                                                            // one point where a wrong root type can fail.
                                                            return new BankAccountSelectBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    accountSelector,
                                                                    actionButton,
                                                                    amountView,
                                                                    balanceView,
                                                                    contentLayout,
                                                                    frameLayout,
                                                                    hintView,
                                                                    imageView,
                                                                    headerLayout,
                                                                    progressBar,
                                                                    scrollView,
                                                                    toolbar,
                                                                    titleView
                                                            );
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
        // Reached only when a lookup returned null. For example, if the selector and action button
        // exist but accountTitle does not, id still equals AppResources.ViewIds.accountTitle, and
        // getResourceName turns it into a package:type/entry string for the message.
        // getResourceName throws Resources.NotFoundException if the root's resources do not know
        // the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
