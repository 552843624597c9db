/*
 * Gives typed access to a statement screen under a FrameLayout root. The screen has an action
 * button, icon and logo images, title, subtitle, amount and status texts, two switches, two
 * relative panels, a notification banner, a statement format view, a progress bar, a nested scroll
 * view, a RecyclerView and a footer. inflate creates the layout without attaching it, optionally
 * adds it to a parent, then calls bind on the new root. bind looks up seventeen children in a
 * fixed order. A missing child raises a NullPointerException naming that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.StatementFormatView;
import welrera.ru.design.views.NotificationBannerView;

public final class StatementBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final RelativeLayout secondPanel;

    @NonNull
    public final SwitchCompat primarySwitch;

    @NonNull
    public final SwitchCompat secondarySwitch;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final StatementFormatView statementView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Arguments are positional and many share a type: four TextViews, two ImageViews, two
     * RelativeLayouts and two SwitchCompats. Their order here also differs from the lookup order
     * in bind. Swapping same-typed arguments would compile but bind the wrong views.
     */
    private StatementBinding(@NonNull FrameLayout root, @NonNull Button actionButton, @NonNull ImageView iconImage,
            @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
            @NonNull NotificationBannerView bannerView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout firstPanel, @NonNull RelativeLayout secondPanel,
            @NonNull SwitchCompat primarySwitch, @NonNull SwitchCompat secondarySwitch, @NonNull TextView amountText,
            @NonNull TextView statusText, @NonNull ImageView logoImage, @NonNull StatementFormatView statementView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout footerLayout
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.amountText = amountText;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.statementView = statementView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // leaving the view detached. The returned view is therefore the layout's own root rather
        // than parent.
        View root = inflater.inflate(AppResources.LayoutIds.statementLayout, parent, false);
        // Adding the view after inflation keeps root pointing at the new FrameLayout. When
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a child is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static StatementBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the error path names the first absent view. If the icon
        // and logo are both missing, only statementIcon is reported.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.statementActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The two switches share a type, so exchanging their IDs would compile and silently
            // reverse them. The same holds for the two panels below.
            id = AppResources.ViewIds.statementPrimarySwitch;
            SwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
            if (primarySwitch == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementSecondarySwitch;
            SwitchCompat secondarySwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondarySwitch == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementBanner;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementFirstPanel;
            RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementSecondPanel;
            RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementLogo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            // As in the other lookups, a view with this ID but a different class fails the
            // implicit cast with ClassCastException rather than being treated as missing.
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The nestedScrollView ID is also used by another binding. Each lookup searches only
            // the children of its own rootView, so the two layouts do not interfere.
            id = AppResources.ViewIds.nestedScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementFormatView;
            StatementFormatView statementView = ViewBindings.findChildViewById(rootView, id);
            if (statementView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statementFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root cast happens only after all seventeen lookups succeed. A non-FrameLayout
            // root throws ClassCastException here, not the missing-view error.
            return new StatementBinding((FrameLayout) rootView, actionButton, iconImage, progressBar,
                    scrollView, bannerView, recyclerView, firstPanel, secondPanel, primarySwitch,
                    secondarySwitch, amountText, statusText, logoImage, statementView, titleText,
                    subtitleText, footerLayout);
        }

        // Reached only by a break. getResourceName converts the stored id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
