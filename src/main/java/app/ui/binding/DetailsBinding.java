/*
 * Holds direct references to the views of a details layout so callers use fields instead of
 * repeating id lookups. A caller either passes an already inflated view to bind, or calls inflate,
 * which creates the layout from AppResources.LayoutIds.details, optionally attaches it to a parent
 * and then hands the root to bind. bind looks up each required child in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name, so an instance is only
 * built once every field has a view. The root and detailColumn refer to the same LinearLayout,
 * which getRoot returns.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.R;

/**
 * Every view field is final and set once by the private constructor, so bind and inflate are the
 * only ways to obtain an instance.
 */
public final class DetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is private and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by id: bind casts the root itself into this field, so it is the same object as
     * rootView and getRoot().
     */
    @NonNull
    public final LinearLayout detailColumn;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final LinearLayout layoutCompleteTransfer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textCompleteTransfer;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDevice;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textMerchantInfo;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView commissionView;

    @NonNull
    public final TextView cashBackView;

    @NonNull
    public final FrameLayout childIconView;

    @NonNull
    public final ImageView riskyView;

    @NonNull
    public final TextView purposeView;

    @NonNull
    public final TextView obdatorNameView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView summView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final LinearLayout itemTransaction;

    private DetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailColumn,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
            @NonNull LinearLayout layoutCompleteTransfer, @NonNull TextView subtitleText,
            @NonNull TextView textCompleteTransfer, @NonNull TextView textDate, @NonNull TextView textDevice,
            @NonNull TextView textInfo, @NonNull TextView textMerchantInfo,
            @NonNull TextView textStatus, @NonNull TextView textTime, @NonNull TextView titleText,
            @NonNull TextView typeText, @NonNull TextView commissionView, @NonNull TextView cashBackView, @NonNull FrameLayout childIconView, @NonNull ImageView riskyView, @NonNull TextView purposeView, @NonNull TextView obdatorNameView, @NonNull TextView dateView, @NonNull TextView summView, @NonNull TextView statusView, @NonNull LinearLayout itemTransaction) {
        this.rootView = rootView;
        this.detailColumn = detailColumn;
        this.frameContainer = frameContainer;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutCompleteTransfer = layoutCompleteTransfer;
        this.subtitleText = subtitleText;
        this.textCompleteTransfer = textCompleteTransfer;
        this.textDate = textDate;
        this.textDevice = textDevice;
        this.textInfo = textInfo;
        this.textMerchantInfo = textMerchantInfo;
        this.textStatus = textStatus;
        this.textTime = textTime;
        this.titleText = titleText;
        this.typeText = typeText;
        this.commissionView = commissionView;
        this.cashBackView = cashBackView;
        this.childIconView = childIconView;
        this.riskyView = riskyView;
        this.purposeView = purposeView;
        this.obdatorNameView = obdatorNameView;
        this.dateView = dateView;
        this.summView = summView;
        this.statusView = statusView;
        this.itemTransaction = itemTransaction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches for each id below rootView through ViewBindings.findChildViewById, which looks at
     * the root's children and their descendants but never matches the root itself. The checks run
     * in the order written here, not in field order. rootView must be a LinearLayout or the casts
     * throw ClassCastException.
     */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // A break leaves the labeled block and skips the return, so the throw after the block runs
        // only when a lookup came back null, with id still holding that lookup's id. Example: if
        // subtitleText and textDate are both absent, the sequence stops at detailsSubtitleText,
        // the second check, and the message names it rather than textDate.
        missingId: {
            id = AppResources.ViewIds.detailsTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsFrameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsMerchantInfoText;
            TextView textMerchantInfo = ViewBindings.findChildViewById(rootView, id);
            if (textMerchantInfo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsStatusText;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsDeviceText;
            TextView textDevice = ViewBindings.findChildViewById(rootView, id);
            if (textDevice == null) {
                break missingId;
            }

            // The root is cast here instead of being searched for, so detailColumn can never take
            // the missing-view branch; a root that is not a LinearLayout throws ClassCastException
            // at this point, after the first six lookups have already succeeded.
            LinearLayout detailColumn = (LinearLayout) rootView;

            id = AppResources.ViewIds.detailsDateText;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsTimeText;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsTypeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsImageLeft;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsImageRight;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailsInfoText;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutCompleteTransfer;
            LinearLayout layoutCompleteTransfer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompleteTransfer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.completeTransferText;
            TextView textCompleteTransfer = ViewBindings.findChildViewById(rootView, id);
            if (textCompleteTransfer == null) {
                break missingId;
            }

            // From here to itemTransaction the ids come from R.id instead of AppResources.ViewIds;
            // a layout lacking any of these views fails bind in the same way as the earlier ones.
            id = R.id.commissionView;
            TextView commissionView = ViewBindings.findChildViewById(rootView, id);
            if (commissionView == null) {
                break missingId;
            }

            id = R.id.cashBackView;
            TextView cashBackView = ViewBindings.findChildViewById(rootView, id);
            if (cashBackView == null) {
                break missingId;
            }

            id = R.id.childIconView;
            FrameLayout childIconView = ViewBindings.findChildViewById(rootView, id);
            if (childIconView == null) {
                break missingId;
            }

            id = R.id.riskyView;
            ImageView riskyView = ViewBindings.findChildViewById(rootView, id);
            if (riskyView == null) {
                break missingId;
            }

            id = R.id.purposeView;
            TextView purposeView = ViewBindings.findChildViewById(rootView, id);
            if (purposeView == null) {
                break missingId;
            }

            id = R.id.obdatorNameView;
            TextView obdatorNameView = ViewBindings.findChildViewById(rootView, id);
            if (obdatorNameView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.summView;
            TextView summView = ViewBindings.findChildViewById(rootView, id);
            if (summView == null) {
                break missingId;
            }

            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.itemTransaction;
            LinearLayout itemTransaction = ViewBindings.findChildViewById(rootView, id);
            if (itemTransaction == null) {
                break missingId;
            }

            // Reached only after all 24 lookups succeed; rootView is cast again here, and the
            // result is the same object already held in detailColumn.
            return new DetailsBinding((LinearLayout) rootView, detailColumn, frameContainer, imageLeft, imageRight,
                    layoutCompleteTransfer, subtitleText, textCompleteTransfer, textDate, textDevice, textInfo,
                    textMerchantInfo, textStatus, textTime, titleText, typeText, commissionView, cashBackView, childIconView, riskyView, purposeView, obdatorNameView, dateView, summView, statusView, itemTransaction);
        }
        // getResourceName turns the numeric id left by the failed lookup into its
        // package:type/entry name for the message, so the error identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is passed to LayoutInflater.inflate with attachToRoot false, so it only supplies
     * layout parameters for the new root, and bind always receives the layout's own root rather
     * than parent. Attaching is a separate addView call, so when attachToParent is true, parent
     * must be non-null.
     */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws, the inflated view has already been added to
        // parent.
        return bind(root);
    }
}
