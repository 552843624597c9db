/*
 * Holds typed references to the ten child views of the transaction_detail layout under a
 * LinearLayout root, mixing plain TextViews with custom views for actions, amounts, state and a
 * notification banner. inflate creates the layout and passes it to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. An
 * instance is built only when all ten views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.design.views.NotificationBannerView;

public final class TransactionDetailBinding8 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TransactionActionsView actionsView;

    /**
     * NotificationBannerView comes from welrera.ru.design.views, a different package from the
     * other custom views here.
     */
    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Same TransactionAmountView class as totalAmountRow; the two are told apart only by their
     * ids, fee_view and total_amount_row.
     */
    @NonNull
    public final TransactionAmountView feeView;

    @NonNull
    public final TextView secondarySubtitleTextView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TransactionAmountView totalAmountRow;

    @NonNull
    public final TransactionStateView transactionStateView;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private TransactionDetailBinding8(@NonNull LinearLayout rootView,
            @NonNull TransactionActionsView actionsView, @NonNull NotificationBannerView bannerView,
            @NonNull TextView descriptionTextView, @NonNull TransactionAmountView feeView,
            @NonNull TextView secondarySubtitleTextView,
            @NonNull TextView statusTextView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView,
            @NonNull TransactionAmountView totalAmountRow,
            @NonNull TransactionStateView transactionStateView) {
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.bannerView = bannerView;
        this.descriptionTextView = descriptionTextView;
        this.feeView = feeView;
        this.secondarySubtitleTextView = secondarySubtitleTextView;
        this.statusTextView = statusTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.totalAmountRow = totalAmountRow;
        this.transactionStateView = transactionStateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDetailBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the call returns the layout root; a non-null parent still provides
        // its layout parameters. parent must not be null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the root remains in parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout and whose descendants carry all ten ids
     * with matching classes. A view of the wrong class at an id fails with ClassCastException at
     * its assignment, not with the missing-view message.
     */
    @NonNull
    public static TransactionDetailBinding8 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = ViewIds.actions_view;
            TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            id = ViewIds.banner_view;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = ViewIds.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.secondary_subtitle_text_view;
            TextView secondarySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondarySubtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.status_text_view;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = ViewIds.description_text_view;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = ViewIds.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = ViewIds.total_amount_row;
            TransactionAmountView totalAmountRow = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountRow == null) {
                break missingId;
            }

            id = ViewIds.fee_view;
            TransactionAmountView feeView = ViewBindings.findChildViewById(rootView, id);
            if (feeView == null) {
                break missingId;
            }

            id = ViewIds.transaction_state_view;
            TransactionStateView transactionStateView = ViewBindings.findChildViewById(rootView, id);
            if (transactionStateView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every child is found. Arguments follow field
            // order, not lookup order. feeView and totalAmountRow share a type, as do the five
            // TextViews, so a swapped argument here would compile and bind the wrong view.
            return new TransactionDetailBinding8((LinearLayout) rootView, actionsView, bannerView,
                    descriptionTextView, feeView, secondarySubtitleTextView, statusTextView,
                    subtitleTextView, titleTextView, totalAmountRow, transactionStateView);
        }
        // id holds the last assigned value, so with banner_view and fee_view both missing the
        // message names banner_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
