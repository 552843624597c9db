/*
 * Wraps a CoordinatorLayout screen and exposes sixteen of its child views as non-null public
 * fields: a notification banner, a loading view, two LinearLayout containers and twelve TextView
 * labels. inflate builds the view tree from AppResources.LayoutIds.coordinator_screen and passes
 * it to bind. bind looks up every child by id and calls the private constructor only when all of
 * them were found; otherwise it throws an exception that names the first missing id. Instances
 * keep no state beyond these view references, so callers reach the views through the fields after
 * either factory returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.views.NotificationBannerView;

import app.resources.AppResources;

public final class CoordinatorScreenBinding2 implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to CoordinatorLayout. It is reached only through getRoot
     * and, unlike the children below, is not a public field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NotificationBannerView bannerView;

    /**
     * Each label field holds the TextView found under the root with its matching
     * AppResources.ViewIds entry. The order of the fields is not the order in which bind looks
     * them up.
     */
    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView twelfthLabel;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     * Twelve parameters share the TextView type, so labels passed in the wrong position still
     * compile; the argument order of the call in bind has to match this list exactly.
     */
    private CoordinatorScreenBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull NotificationBannerView bannerView,
            @NonNull TextView eleventhLabel,
            @NonNull TextView eighthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView firstLabel,
            @NonNull TextView fourthLabel,
            @NonNull LinearLayout headerContainer,
            @NonNull LoadingView loadingView,
            @NonNull LinearLayout contentContainer,
            @NonNull TextView ninthLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView seventhLabel,
            @NonNull TextView sixthLabel,
            @NonNull TextView tenthLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView twelfthLabel) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.eleventhLabel = eleventhLabel;
        this.eighthLabel = eighthLabel;
        this.fifthLabel = fifthLabel;
        this.firstLabel = firstLabel;
        this.fourthLabel = fourthLabel;
        this.headerContainer = headerContainer;
        this.loadingView = loadingView;
        this.contentContainer = contentContainer;
        this.ninthLabel = ninthLabel;
        this.secondLabel = secondLabel;
        this.seventhLabel = seventhLabel;
        this.sixthLabel = sixthLabel;
        this.tenthLabel = tenthLabel;
        this.thirdLabel = thirdLabel;
        this.twelfthLabel = twelfthLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot set to false, so a non-null parent supplies layout
     * parameters without the view being added to it. The view is attached through addView only
     * when attachToParent is true, and in that case parent must not be null. Either way, bind
     * receives the new root, not the parent.
     */
    @NonNull
    public static CoordinatorScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.coordinator_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all sixteen children in a fixed order and stops at the first one that is absent.
     * Every child is required; the order only decides which id the error reports when several are
     * missing.
     */
    @NonNull
    public static CoordinatorScreenBinding2 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this labeled block skips the constructor call and falls through to the
        // exception below. Each step assigns id before it searches, so id still holds the failed
        // lookup's value after the break.
        missingId: {
            id = AppResources.ViewIds.header_container;
            // findChildViewById returns the view with this id under rootView, or null when no view
            // has it. If the view it finds is not a LinearLayout, the assignment throws a
            // ClassCastException instead of breaking out of the block.
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.notification_banner;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The fully qualified name refers to the same AppResources class that the other
            // lookups use.
            id = app.resources.AppResources.ViewIds.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.twelfth_label;
            TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sixth_label;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.seventh_label;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ninth_label;
            TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tenth_label;
            TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.fifth_label;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.eighth_label;
            TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.eleventh_label;
            TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            // The root is cast only here, after all the lookups. A missing child is therefore
            // reported before a root that is not a CoordinatorLayout can raise a
            // ClassCastException.
            return new CoordinatorScreenBinding2((CoordinatorLayout) rootView, bannerView,
                    eleventhLabel, eighthLabel, fifthLabel, firstLabel, fourthLabel, headerContainer,
                    loadingView, contentContainer, ninthLabel, secondLabel, seventhLabel, sixthLabel,
                    tenthLabel, thirdLabel, twelfthLabel);
        }
        // getResourceName turns the saved id into its full package:type/entry name. For example,
        // if header_container, loading_view and content_container are found but
        // notification_banner is absent, id still equals AppResources.ViewIds.notification_banner,
        // and the message names that id; none of the twelve labels are searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers of bind and inflate never
        // receive a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
