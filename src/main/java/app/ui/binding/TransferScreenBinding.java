/*
 * Binds the views of the transfer screen layout to typed fields. Callers get an instance from one
 * of the inflate overloads, which build the view tree from the layout and pass its root to bind,
 * or from bind on a root inflated elsewhere. bind performs thirty-four id lookups in one nested
 * chain and uses the root itself as the content layout. The constructor runs only after every
 * lookup has returned a view, so all thirty-five public fields are non-null in any instance. A
 * failed lookup ends the chain and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.ui.widget.transfer.TransferAnimationConstraintLayout;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Instances are fixed holders: no field is reassigned after construction and no view is configured
 * here, so text, listeners and adapters are left to the caller.
 */
public final class TransferScreenBinding implements ViewBinding {
    /**
     * Same object as contentLayout, since bind passes the cast root for both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * confirmButton and cancelButton share the Button type, so only their ids keep them apart.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * One of many TextView fields that differ only by id, so renaming an id in the layout requires
     * the matching change in bind.
     */
    @NonNull
    public final TextView amountText;

    /**
     * Bound by type and id only; the binding sets no value or listener on the amount input.
     */
    @NonNull
    public final MoneyEditText amountInput;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView recipientText;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final NotificationBannerView notificationBanner;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * An androidx Toolbar, so the view under this id must be that class or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Not a child looked up by id but the root view itself cast to ConstraintLayout, so it and
     * getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final TextView statusText;

    /**
     * An ImageButton rather than a Button, unlike the confirm and cancel buttons, so the layout
     * must declare a matching class under this id.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helperText;

    /**
     * No adapter is attached here, so the list shows nothing until the caller sets one.
     */
    @NonNull
    public final RecyclerView historyList;

    /**
     * The payer and receiver selectors share one class and differ only by id, so swapping their
     * ids or their constructor arguments would compile and bind each to the other's view.
     */
    @NonNull
    public final BankAccountSelectorView payerAccountSelector;

    @NonNull
    public final BankAccountSelectorView receiverAccountSelector;

    @NonNull
    public final TextView hintText;

    /**
     * The first view bind looks up, so a layout missing it reports this id before any other.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Declared with its own custom class, so the view under this id must be of that class, or the
     * assignment in bind fails.
     */
    @NonNull
    public final TransferAnimationConstraintLayout transferAnimationLayout;

    /**
     * Parameter order follows the lookup order in bind, not the field order above. Since most
     * arguments are TextViews, ImageViews or Buttons, a reordered call still compiles, so any
     * change must keep the call in bind aligned by position.
     */
    private TransferScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView statusText, @NonNull ConstraintLayout contentLayout,
            @NonNull NotificationBannerView notificationBanner, @NonNull Toolbar toolbar,
            @NonNull ImageView logoImage, @NonNull BankAccountSelectorView payerAccountSelector,
            @NonNull BankAccountSelectorView receiverAccountSelector, @NonNull MoneyEditText amountInput,
            @NonNull ImageButton closeButton, @NonNull TextView hintText,
            @NonNull TransferAnimationConstraintLayout transferAnimationLayout, @NonNull Button confirmButton,
            @NonNull CardView summaryCard, @NonNull Button cancelButton, @NonNull ConstraintLayout bottomLayout,
            @NonNull NestedScrollView scrollView, @NonNull TextView amountText, @NonNull TextView feeText,
            @NonNull FrameLayout overlayFrame, @NonNull ImageView iconImage, @NonNull TextView dateText,
            @NonNull TextView recipientText, @NonNull TextView accountText, @NonNull TextView commentText,
            @NonNull TextView limitText, @NonNull TextView statusLabel, @NonNull ImageView flagImage,
            @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView noteText,
            @NonNull ImageView badgeImage, @NonNull TextView footerText, @NonNull TextView helperText,
            @NonNull RecyclerView historyList) {
        // Assignments go by name, so their order does not matter; only the parameter order must
        // match the call site.
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.amountText = amountText;
        this.amountInput = amountInput;
        this.feeText = feeText;
        this.overlayFrame = overlayFrame;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.dateText = dateText;
        this.recipientText = recipientText;
        this.accountText = accountText;
        this.commentText = commentText;
        this.limitText = limitText;
        this.statusLabel = statusLabel;
        this.flagImage = flagImage;
        this.notificationBanner = notificationBanner;
        this.labelText = labelText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.summaryCard = summaryCard;
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
        this.helperText = helperText;
        this.historyList = historyList;
        this.payerAccountSelector = payerAccountSelector;
        this.receiverAccountSelector = receiverAccountSelector;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.transferAnimationLayout = transferAnimationLayout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to the constructor; no new lookup is made.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment; without a parent,
     * the root's layout attributes are not turned into layout params until it is added somewhere.
     */
    @NonNull
    public static TransferScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build layout
        // params for the root from it, while the call returns the layout root rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(ResIdsPrimary.transfer_screen, parent, false);
        // A true flag requires a non-null parent; the one-argument overload avoids this by always
        // passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose descendants carry the required ids, whether inflated here or
     * elsewhere, but the root itself must be a ConstraintLayout.
     */
    @NonNull
    public static TransferScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a null check fails and control drops to
        // the throw below, id still holds the failed id; if every view up to the amount input is
        // found but the close button is missing, the message names transfer_close_button.
        int id = ResourceIds.transfer_progress_bar;
        // findChildViewById searches the root's descendants and returns null when none has the id.
        // Its result is cast to the declared local type, so a view of another class throws
        // ClassCastException at the assignment instead of taking the missing-view path.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ResourceIds.transfer_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                // The root is cast after only two lookups, so a root of the wrong class fails here
                // with ClassCastException even if later views are also missing.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = ResourceIds.transfer_notification_banner;
                NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
                if (notificationBanner != null) {
                    id = ResourceIds.transfer_toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ResourceIds.transfer_logo_image;
                        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                        if (logoImage != null) {
                            id = ResourceIds.transfer_payer_account_selector;
                            BankAccountSelectorView payerAccountSelector = ViewBindings.findChildViewById(rootView, id);
                            if (payerAccountSelector != null) {
                                // Looked up after the payer selector, so when both are missing
                                // only the payer id appears in the message.
                                id = ResourceIds.transfer_receiver_account_selector;
                                BankAccountSelectorView receiverAccountSelector = ViewBindings.findChildViewById(rootView, id);
                                if (receiverAccountSelector != null) {
                                    id = ResourceIds.transfer_amount_input;
                                    MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
                                    if (amountInput != null) {
                                        id = ResourceIds.transfer_close_button;
                                        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                        if (closeButton != null) {
                                            id = ResourceIds.transfer_hint_text;
                                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                            if (hintText != null) {
                                                id = ResourceIds.transfer_animation_layout;
                                                TransferAnimationConstraintLayout transferAnimationLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (transferAnimationLayout != null) {
                                                    id = ResourceIds.transfer_confirm_button;
                                                    // Each required view adds one nesting level here and
                                                    // one constructor argument in matching position;
                                                    // both must change together.
                                                    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (confirmButton != null) {
                                                        id = ResourceIds.transfer_summary_card;
                                                        CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (summaryCard != null) {
                                                            id = ResourceIds.transfer_cancel_button;
                                                            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (cancelButton != null) {
                                                                id = ResourceIds.transfer_bottom_layout;
                                                                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomLayout != null) {
                                                                    id = ResourceIds.transfer_scroll_view;
                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollView != null) {
                                                                        id = ResourceIds.transfer_amount_text;
                                                                        TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (amountText != null) {
                                                                            id = ResourceIds.transfer_fee_text;
                                                                            TextView feeText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (feeText != null) {
                                                                                id = ResourceIds.transfer_overlay_frame;
                                                                                FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                                                                                if (overlayFrame != null) {
                                                                                    id = ResourceIds.transfer_icon_image;
                                                                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (iconImage != null) {
                                                                                        id = ResourceIds.transfer_date_text;
                                                                                        // Views hidden with visibility gone are still in the
                                                                                        // tree and pass these checks; only views absent from
                                                                                        // the inflated tree fail.
                                                                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dateText != null) {
                                                                                            id = ResourceIds.transfer_recipient_text;
                                                                                            TextView recipientText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recipientText != null) {
                                                                                                id = ResourceIds.transfer_account_text;
                                                                                                TextView accountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (accountText != null) {
                                                                                                    id = ResourceIds.transfer_comment_text;
                                                                                                    TextView commentText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (commentText != null) {
                                                                                                        id = ResourceIds.transfer_limit_text;
                                                                                                        TextView limitText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (limitText != null) {
                                                                                                            id = ResourceIds.transfer_status_label;
                                                                                                            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (statusLabel != null) {
                                                                                                                id = ResourceIds.transfer_flag_image;
                                                                                                                ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (flagImage != null) {
                                                                                                                    id = ResourceIds.transfer_label_text;
                                                                                                                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (labelText != null) {
                                                                                                                        id = ResourceIds.transfer_value_text;
                                                                                                                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (valueText != null) {
                                                                                                                            id = ResourceIds.transfer_note_text;
                                                                                                                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (noteText != null) {
                                                                                                                                id = ResourceIds.transfer_badge_image;
                                                                                                                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (badgeImage != null) {
                                                                                                                                    id = ResourceIds.transfer_footer_text;
                                                                                                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (footerText != null) {
                                                                                                                                        id = ResourceIds.transfer_helper_text;
                                                                                                                                        TextView helperText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (helperText != null) {
                                                                                                                                            id = ResourceIds.transfer_history_list;
                                                                                                                                            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (historyList != null) {
                                                                                                                                                // Reached only at the deepest level, after
                                                                                                                                                // thirty-four non-null checks; the cast root fills
                                                                                                                                                // both the rootView and contentLayout parameters.
                                                                                                                                                return new TransferScreenBinding((ConstraintLayout) rootView, progressBar, statusText, contentLayout, notificationBanner, toolbar, logoImage, payerAccountSelector, receiverAccountSelector, amountInput, closeButton, hintText, transferAnimationLayout, confirmButton, summaryCard, cancelButton, bottomLayout, scrollView, amountText, feeText, overlayFrame, iconImage, dateText, recipientText, accountText, commentText, limitText, statusLabel, flagImage, labelText, valueText, noteText, badgeImage, footerText, helperText, historyList);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for all thirty-four checks; only the first missing view is reported,
        // so correcting one id in the layout can reveal the next missing one on a later run.
        String missingId;
        // getResourceName returns the package:type/entry name for id, so the message identifies
        // the layout view by name.
        missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and bind need no throws clause, and
        // callers see the missing view's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
