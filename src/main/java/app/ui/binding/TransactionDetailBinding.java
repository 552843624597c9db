/*
 * Binds the views of a transaction detail layout rooted in a LinearLayout, in two stages. bind
 * first checks ten views through nested null checks using AppResources.ViewIds. Inside the
 * labelled block addedViews it then checks twenty more: sixteen from the imported
 * app.resources.ViewIds and four from the common app module's R.id. The block is left with break
 * on the first null. A failed nested check and a break both reach the same final throw, with id
 * still holding the id that failed. inflate creates the transactionDetail layout and passes its
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionActionsView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.state.TransactionStateView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionCounterpartyView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.TransactionRequisitesView;
import welrera.ru.design.views.NotificationBannerView;

public final class TransactionDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout only after all thirty child lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First lookup in bind, under AppResources.ViewIds.transactionActions; its absence is reported
     * before any other view is checked.
     */
    @NonNull
    public final TransactionActionsView actionsView;

    @NonNull
    public final TransactionAmountView amountView;

    /**
     * Found under AppResources.ViewIds.transactionIcon, while iconImage is found under
     * app.resources.ViewIds.transactionIcon; if the two constants hold the same value, both fields
     * end up with the same view.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    /**
     * Paired with subtitleText the same way: this one comes from
     * AppResources.ViewIds.transactionSubtitle, the other from
     * app.resources.ViewIds.transactionSubtitle, in separate lookups.
     */
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TransactionRequisitesView requisitesView;

    @NonNull
    public final TransactionStateView stateView;

    /**
     * Looked up second, under AppResources.ViewIds.transactionTitle; titleText repeats the lookup
     * with the app.resources.ViewIds constant of the same name.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Found seventh, under AppResources.ViewIds.transactionValue, after the date and label.
     */
    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView dateView;

    /**
     * First view of the addedViews block; if it is missing, the break skips all later lookups and
     * the error names ViewIds.transactionContainer.
     */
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

    /**
     * Found under ViewIds.transactionBanner, the seventh lookup inside addedViews.
     */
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

    /**
     * A plain Button under ViewIds.transactionActionButton, distinct from actionsView, which is
     * looked up first under a different id.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * Typed only as View, found under ViewIds.transactionSeparator, the last of the sixteen
     * app.resources.ViewIds lookups.
     */
    @NonNull
    public final View separatorView;

    /**
     * First of the four views taken from the common app module's R.id; like the views before it, a
     * miss breaks out of the block.
     */
    @NonNull
    public final ImageView sbpImageView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView cashBackCategory;

    /**
     * The last lookup in bind, so its absence is reported only after all twenty-nine other views
     * were found.
     */
    @NonNull
    public final TransactionCounterpartyView counterpartyView;

    /**
     * Only bind calls this. Parameters follow field declaration order, which is not bind's lookup
     * order: titleView is looked up second but is the ninth parameter, counting rootView first.
     */
    private TransactionDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull TransactionActionsView actionsView,
            @NonNull TransactionAmountView amountView,
            @NonNull ImageView iconView,
            @NonNull TextView labelView,
            @NonNull TextView subtitleView,
            @NonNull TransactionRequisitesView requisitesView,
            @NonNull TransactionStateView stateView,
            @NonNull TextView titleView,
            @NonNull TextView valueView,
            @NonNull TextView dateView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull ImageView secondIconImage,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull NotificationBannerView bannerView,
            @NonNull TextView messageText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView footerText,
            @NonNull ImageView footerIcon,
            @NonNull Button actionButton,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText,
            @NonNull View separatorView,
            @NonNull ImageView sbpImageView,
            @NonNull TextView tvNumber,
            @NonNull TextView cashBackCategory,
            @NonNull TransactionCounterpartyView counterpartyView
    ) {
        this.rootView = rootView;
        this.actionsView = actionsView;
        this.amountView = amountView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.requisitesView = requisitesView;
        this.stateView = stateView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.dateView = dateView;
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
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separatorView = separatorView;
        this.sbpImageView = sbpImageView;
        this.tvNumber = tvNumber;
        this.cashBackCategory = cashBackCategory;
        this.counterpartyView = counterpartyView;
    }

    /**
     * Returns the root given to bind, typed as LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A call reports at most one missing view, the first in lookup order. The nested stage and the
     * labelled stage lead to the same throw.
     */
    @NonNull
    public static TransactionDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup in both stages, so the shared throw can always name
        // the lookup that stopped the chain.
        int id = AppResources.ViewIds.transactionActions;
        TransactionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
        if (actionsView != null) {
            id = AppResources.ViewIds.transactionTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = AppResources.ViewIds.transactionIcon;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = AppResources.ViewIds.transactionSubtitle;
                    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        id = AppResources.ViewIds.transactionDate;
                        TextView dateView = ViewBindings.findChildViewById(rootView, id);
                        if (dateView != null) {
                            id = AppResources.ViewIds.transactionLabel;
                            TextView labelView = ViewBindings.findChildViewById(rootView, id);
                            if (labelView != null) {
                                id = AppResources.ViewIds.transactionValue;
                                TextView valueView = ViewBindings.findChildViewById(rootView, id);
                                if (valueView != null) {
                                    id = AppResources.ViewIds.transactionAmount;
                                    TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
                                    if (amountView != null) {
                                        id = AppResources.ViewIds.transactionRequisites;
                                        TransactionRequisitesView requisitesView = ViewBindings.findChildViewById(rootView, id);
                                        if (requisitesView != null) {
                                            id = AppResources.ViewIds.transactionState;
                                            TransactionStateView stateView = ViewBindings.findChildViewById(rootView, id);
                                            if (stateView != null) {
                                                // The labelled block replaces deeper nesting: each
                                                // break skips the return and falls out of every
                                                // enclosing if, straight to the throw, with id
                                                // already set to the lookup that failed.
                                                addedViews: {
                                                    // From here on the ids come from the imported
                                                    // app.resources.ViewIds class, not from
                                                    // AppResources.ViewIds as above.
                                                    id = ViewIds.transactionContainer;
                                                    ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (containerLayout == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionIcon;
                                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconImage == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionTitle;
                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionSecondIcon;
                                                    ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondIconImage == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionSubtitle;
                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionHeader;
                                                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (headerLayout == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionBanner;
                                                    NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (bannerView == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionMessage;
                                                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                                    if (messageText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionFooter;
                                                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerLayout == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionFooterText;
                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionFooterIcon;
                                                    ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerIcon == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionActionButton;
                                                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionButton == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionPrimaryText;
                                                    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                                    if (primaryText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionSecondaryText;
                                                    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionTertiaryText;
                                                    TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                                    if (tertiaryText == null) {
                                                        break addedViews;
                                                    }
                                                    id = ViewIds.transactionSeparator;
                                                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                    if (separatorView == null) {
                                                        break addedViews;
                                                    }
                                                    // The last four lookups use ids from the common app
                                                    // module's R.id.
                                                    id = welrera.ru.commonapp.R.id.sbpImageView;
                                                    ImageView sbpImageView = ViewBindings.findChildViewById(rootView, id);
                                                    if (sbpImageView == null) {
                                                        break addedViews;
                                                    }
                                                    id = welrera.ru.commonapp.R.id.tvNumber;
                                                    TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNumber == null) {
                                                        break addedViews;
                                                    }
                                                    id = welrera.ru.commonapp.R.id.cashBackCategory;
                                                    TextView cashBackCategory = ViewBindings.findChildViewById(rootView, id);
                                                    if (cashBackCategory == null) {
                                                        break addedViews;
                                                    }
                                                    id = welrera.ru.commonapp.R.id.transactionCounterpartyView;
                                                    TransactionCounterpartyView counterpartyView = ViewBindings.findChildViewById(rootView, id);
                                                    if (counterpartyView == null) {
                                                        break addedViews;
                                                    }
                                                    // Reached only when all thirty lookups succeed. The
                                                    // root is cast to LinearLayout only here, so a wrong
                                                    // root type throws ClassCastException after every
                                                    // lookup.
                                                    return new TransactionDetailBinding(
                                                            (LinearLayout) rootView,
                                                            actionsView,
                                                            amountView,
                                                            iconView,
                                                            labelView,
                                                            subtitleView,
                                                            requisitesView,
                                                            stateView,
                                                            titleView,
                                                            valueView,
                                                            dateView,
                                                            containerLayout,
                                                            iconImage,
                                                            titleText,
                                                            secondIconImage,
                                                            subtitleText,
                                                            headerLayout,
                                                            bannerView,
                                                            messageText,
                                                            footerLayout,
                                                            footerText,
                                                            footerIcon,
                                                            actionButton,
                                                            primaryText,
                                                            secondaryText,
                                                            tertiaryText,
                                                            separatorView,
                                                            sbpImageView,
                                                            tvNumber,
                                                            cashBackCategory,
                                                            counterpartyView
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
        // Reached from a failed nested check or from any break. For example, if the first ten
        // views and containerLayout exist but iconImage is null, the break leaves id at
        // ViewIds.transactionIcon and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TransactionDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view, so the view is attached at most once, below.
        View root = inflater.inflate(AppResources.LayoutIds.transactionDetail, parent, false);
        // The inflated root is added to parent only when requested, and before bind runs, so a
        // bind failure still leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout into parent and binds the inflated root, as the three-argument form does
     * with attachToParent true.
     */
    @NonNull
    public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not enforce non-null at runtime, so this check rejects a null parent
        // with the message "parent" before any layout is inflated.
        if (parent == null) throw new NullPointerException("parent");
        return inflate(inflater, parent, true);
    }
}
