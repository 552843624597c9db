/*
 * Wraps the calendar_dialog layout, whose FrameLayout root must contain a CalendarView with id
 * calendarView. Unlike the other bindings here, it has only the three-argument inflate, so every
 * caller must pass a parent, which may be null, and say whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.calendar.CalendarView;

/**
 * Holds the views of the calendar dialog layout: the calendar that fills the dialog.
 */
public final class CalendarDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    private CalendarDialogBinding(@NonNull FrameLayout rootView, @NonNull CalendarView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. When it is true, the root is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDialogBinding bind(@NonNull View rootView) {
        int id = R.id.calendarView;
        CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
        if (calendarView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout, not to LinearLayout as elsewhere, so binding a view
        // with a different root type throws ClassCastException after the lookup succeeds.
        return new CalendarDialogBinding((FrameLayout) rootView, calendarView);
    }
}
