/*
 * Binds a form layout with four LinearLayouts, a loading view, two buttons and four text views.
 * inflate inflates the layout straight into a required parent and then binds the parent itself, so
 * getRoot returns that parent rather than a fresh view. bind can also be called on any view whose
 * children hold these IDs. bind checks eleven IDs in a fixed order and throws on the first absent
 * one, and the constructor only stores the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingFormBinding4 implements ViewBinding {
    /**
     * Typed as plain View because, on the inflate path, it is the caller's parent, which can be
     * any ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private LoadingFormBinding4(@NonNull View rootView, @NonNull LinearLayout bottomLayout,
            @NonNull TextView captionText, @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText, @NonNull LinearLayout formLayout,
            @NonNull LinearLayout headerLayout, @NonNull LoadingView loadingView,
            @NonNull Button firstButton, @NonNull Button secondButton,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.formLayout = formLayout;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingFormBinding4 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations are not enforced at run time, so this check makes a null parent fail here
        // with the message "parent" instead of somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the root argument is non-null, the two-argument inflate attaches the content to
        // parent, and its return value is ignored. bind then searches all of parent's children in
        // order, including any views parent already held.
        inflater.inflate(welrera.ru.commonapp.R.layout.loading_form_3, parent);
        return bind(parent);
    }

    @NonNull
    public static LoadingFormBinding4 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // Lookups follow this order, not the field order. When several views are missing, the
        // message names the earliest one here, so form_header_layout is reported before
        // form_first_button.
        missingId: {
            id = ViewIds.form_header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.form_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.form_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.form_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            // LoadingOverlayBinding uses the same loading_view ID, so this ID maps to a
            // LoadingView in both layouts.
            id = ViewIds.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.form_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.form_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.form_bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.form_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.form_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new LoadingFormBinding4(rootView, bottomLayout, captionText, footerLayout,
                    footerText, formLayout, headerLayout, loadingView, firstButton, secondButton,
                    subtitleText, titleText);
        }
        // id holds whichever ID was assigned just before the failed check. A fully successful run
        // returns above and never gets here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
