/*
 * Finds the grid, title and subtitle views inside a section layout and keeps them, with the root,
 * in one holder. bind either returns that holder or throws a NullPointerException naming the first
 * absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.StaticGridView;

public final class GridSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final StaticGridView gridView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private GridSectionBinding(@NonNull LinearLayout rootLayout, @NonNull StaticGridView gridView,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GridSectionBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure names that view. For example, a layout
        // whose grid is found but whose title is not ends with grid_section_title_text.
        int id = AppResources.ViewIds.grid_section_grid_view;
        StaticGridView gridView = (StaticGridView) ViewBindings.findChildViewById(rootView, id);
        if (gridView != null) {
            // The content layout is the root itself, taken by cast, so rootLayout and
            // contentLayout refer to one object. The cast runs only after the grid is found, and a
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = AppResources.ViewIds.grid_section_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.ViewIds.grid_section_subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new GridSectionBinding(contentLayout, gridView, contentLayout, titleText, subtitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
