/*
 * Holds direct references to the header row and text, three rows with their value texts, and the
 * footer text of a detail layout, so callers reach them without repeated lookups. inflate builds
 * the layout from AppResources.LayoutIds.detail_rows and passes the resulting view to bind. bind
 * finds each required child by id and either builds the holder or throws, naming the first child
 * it could not find. getRoot returns the outer LinearLayout, which the caller attaches or shows.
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

import app.resources.AppResources;

public final class DetailRowsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerRow;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView firstValue;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView secondValue;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final TextView thirdValue;
    @NonNull
    public final TextView footerText;

    private DetailRowsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerRow,
            @NonNull TextView headerText, @NonNull LinearLayout firstRow, @NonNull TextView firstValue,
            @NonNull LinearLayout secondRow, @NonNull TextView secondValue, @NonNull LinearLayout thirdRow,
            @NonNull TextView thirdValue, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.headerRow = headerRow;
        this.headerText = headerText;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondRow = secondRow;
        this.secondValue = secondValue;
        this.thirdRow = thirdRow;
        this.thirdValue = thirdValue;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailRowsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null and control falls
        // out of the nesting, id still holds that view's id. For example, if the header row and
        // header text are found but the first row is not, id ends as detail_first_row, and that
        // view is named in the exception.
        int id = AppResources.ViewIds.detail_header_row;
        LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerRow != null) {
            id = AppResources.ViewIds.detail_header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = AppResources.ViewIds.detail_first_row;
                LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (firstRow != null) {
                    id = AppResources.ViewIds.detail_first_value;
                    TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstValue != null) {
                        id = AppResources.ViewIds.detail_second_row;
                        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (secondRow != null) {
                            id = AppResources.ViewIds.detail_second_value;
                            TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondValue != null) {
                                id = AppResources.ViewIds.detail_third_row;
                                LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (thirdRow != null) {
                                    id = AppResources.ViewIds.detail_third_value;
                                    TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdValue != null) {
                                        id = AppResources.ViewIds.detail_footer_text;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // The root is cast, not looked up, so a root that is
                                            // not a LinearLayout throws ClassCastException here,
                                            // and only after all nine children were found.
                                            return new DetailRowsBinding((LinearLayout) rootView, headerRow, headerText,
                                                    firstRow, firstValue, secondRow, secondValue, thirdRow, thirdValue,
                                                    footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved numeric id into its resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated layout's own root rather than parent,
        // which is the view bind needs; a non-null parent still supplies that root's layout
        // parameters.
        View view = inflater.inflate(AppResources.LayoutIds.detail_rows, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // If a required child is absent, bind throws after the view may already have been added to
        // parent.
        return bind(view);
    }
}
