/*
 * Collects the views of a transaction-detail layout, including a nested ActionCardBinding for its
 * header, into one object of typed fields. Unlike the other bindings, inflate puts the layout's
 * views straight into the given parent and then binds that parent, so the parent becomes this
 * binding's root. bind accepts any View as root without a cast, checks twelve ids in a fixed order
 * and throws an exception naming the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SendEmailView;
import welrera.ru.design.views.NotificationBannerView;
import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class TransactionDetailBinding9 implements ViewBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Typed as plain View because the root can be the parent passed to inflate, whatever container
     * class that is.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SendEmailView sendEmail;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View divider;

    /**
     * Nested binding built from the view found under transactionHeader, so its fields come from
     * that sub-view's children.
     */
    @NonNull
    public final ActionCardBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TransactionStateView state;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final NotificationBannerView banner;

    @NonNull
    public final TransactionAmountView amount;

    @NonNull
    public final TransactionRequisitesView requisites;

    /**
     * Private; only bind calls it, after all twelve views and the header binding exist.
     */
    private TransactionDetailBinding9(@NonNull View rootView,
            @NonNull LinearLayout container, @NonNull FrameLayout frame,
            @NonNull TextView title, @NonNull NotificationBannerView banner, @NonNull ActionCardBinding header,
            @NonNull ImageView icon, @NonNull SendEmailView sendEmail,
            @NonNull View divider, @NonNull TransactionStateView state,
            @NonNull TextView subtitle, @NonNull TransactionAmountView amount,
            @NonNull TransactionRequisitesView requisites) {
        this.rootView = rootView;
        this.icon = icon;
        this.state = state;
        this.subtitle = subtitle;
        this.sendEmail = sendEmail;
        this.frame = frame;
        this.divider = divider;
        this.header = header;
        this.title = title;
        this.container = container;

        this.banner = banner;
        this.amount = amount;
        this.requisites = requisites;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDetailBinding9 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not checked at run time, so this test makes a null parent fail
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to a non-null parent, which is
        // why the parent, not a new view, is bound next.
        inflater.inflate(welrera.ru.commonapp.R.layout.transaction_detail_4, parent);
        // findChildViewById searches the parent's descendants, so views already in the parent with
        // the same ids can be matched as well.
        return bind(parent);
    }

    /**
     * No cast is applied to rootView, so any View works as root as long as all twelve children are
     * found beneath it.
     */
    @NonNull
    public static TransactionDetailBinding9 bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id in "id".
        int id;
        // Each failing lookup breaks out here with id holding its id, skipping the return to reach
        // the throw.
        missingId: {
            id = ResourceIds.transactionContent;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.loadingView;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = ResourceIds.transactionTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.transactionBanner;
            NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = ResourceIds.transactionHeader;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Runs only when the header view was found; a missing child inside it makes
            // ActionCardBinding.bind throw from here.
            ActionCardBinding header = ActionCardBinding.bind(view);
            id = ResourceIds.transactionIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ResourceIds.sendEmailView;
            SendEmailView sendEmail = ViewBindings.findChildViewById(rootView, id);
            if (sendEmail == null) {
                break missingId;
            }
            id = ResourceIds.transactionDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.transactionState;
            TransactionStateView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = ResourceIds.transactionSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = ResourceIds.transactionAmount;
            TransactionAmountView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = ResourceIds.transactionRequisites;
            TransactionRequisitesView requisites = ViewBindings.findChildViewById(rootView, id);
            if (requisites == null) {
                break missingId;
            }
            // rootView is passed as given; for bindings made by inflate this is the parent, so
            // getRoot returns the parent.
            return new TransactionDetailBinding9(rootView, container,
                    frame, title, banner, header, icon, sendEmail,
                    divider, state, subtitle, amount, requisites);
        }
        // getResourceName turns the failed id into a resource name for the message and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
