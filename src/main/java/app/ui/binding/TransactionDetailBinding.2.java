package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Binding for the transaction detail layout. Unlike the other bindings here, root is a plain View.
 * inflate attaches the layout's views to the caller's parent and binds that parent, so the root's
 * type is whatever the caller passes.
 */
public final class TransactionDetailBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TransactionActionsView actionsView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView secondIconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NotificationBannerView bannerView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TransactionStateView stateView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TransactionAmountView amountView;
    @NonNull
    public final TransactionRequisitesView requisitesView;

    /**
     * Private, so instances exist only through bind, which has already checked that all twenty
     * child views are present.
     */
    private TransactionDetailBinding(final View root, final TransactionActionsView actionsView, final ConstraintLayout containerLayout, final ImageView iconImage, final TextView titleText, final ImageView secondIconImage, final TextView subtitleText, final ConstraintLayout headerLayout, final NotificationBannerView bannerView, final TextView messageText, final ConstraintLayout footerLayout, final TextView footerText, final ImageView footerIcon, final Button actionButton, final TransactionStateView stateView, final TextView primaryText, final TextView secondaryText, final TextView tertiaryText, final View separatorView, final TransactionAmountView amountView, final TransactionRequisitesView requisitesView) {
        this.root = root;
        this.actionsView = actionsView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.secondIconImage = secondIconImage;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.bannerView = bannerView;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.actionButton = actionButton;
        this.stateView = stateView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separatorView = separatorView;
        this.amountView = amountView;
        this.requisitesView = requisitesView;
    }

    @NonNull
    public static TransactionDetailBinding bind(@NonNull final View rootView) {
        // All twenty child views must be found, in this order. id is overwritten before each
        // lookup, so when one is missing the exception names that view and later views are not
        // searched. Adding a view means adding a step here, a field, and a constructor argument in
        // the matching position.
        int id = ViewIds.transactionActions;
        final TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
        if (actionsView != null) {
            id = ViewIds.transactionContainer;
            final ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = ViewIds.transactionIcon;
                final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.transactionTitle;
                    final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.transactionSecondIcon;
                        final ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
                        if (secondIconImage != null) {
                            id = ViewIds.transactionSubtitle;
                            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.transactionHeader;
                                final ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    id = ViewIds.transactionBanner;
                                    final NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
                                    if (bannerView != null) {
                                        id = ViewIds.transactionMessage;
                                        final TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                        if (messageText != null) {
                                            id = ViewIds.transactionFooter;
                                            final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (footerLayout != null) {
                                                id = ViewIds.transactionFooterText;
                                                final TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    id = ViewIds.transactionFooterIcon;
                                                    final ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerIcon != null) {
                                                        id = ViewIds.transactionActionButton;
                                                        final Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (actionButton != null) {
                                                            id = ViewIds.transactionState;
                                                            final TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
                                                            if (stateView != null) {
                                                                id = ViewIds.transactionPrimaryText;
                                                                final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                                                if (primaryText != null) {
                                                                    id = ViewIds.transactionSecondaryText;
                                                                    final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondaryText != null) {
                                                                        id = ViewIds.transactionTertiaryText;
                                                                        final TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tertiaryText != null) {
                                                                            id = ViewIds.transactionSeparator;
                                                                            final View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (separatorView != null) {
                                                                                id = ViewIds.transactionAmount;
                                                                                final TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (amountView != null) {
                                                                                    id = ViewIds.transactionRequisites;
                                                                                    final TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (requisitesView != null) {
                                                                                        // rootView is stored without a cast, so bind accepts
                                                                                        // any View that contains all twenty IDs.
                                                                                        return new TransactionDetailBinding(rootView, actionsView, containerLayout, iconImage, titleText, secondIconImage, subtitleText, headerLayout, bannerView, messageText, footerLayout, footerText, footerIcon, actionButton, stateView, primaryText, secondaryText, tertiaryText, separatorView, amountView, requisitesView);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TransactionDetailBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // A null parent fails here, naming the argument, before anything is inflated. The root of
        // this binding is parent itself.
        if (parent == null) throw new NullPointerException("parent");
        // The inflated views are attached to parent, which then serves as the root.
        inflater.inflate(LayoutIds.transactionDetail, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding came from inflate, this is the caller's parent, not a newly inflated
        // view.
        return root;
    }

}
