package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.redesignrequisites.view.SetTariffLimitView;

import resources.ViewIds;

/**
 * ViewBinding макета настройки лимита.
 */
public final class LimitSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat notifySwitch;

    /** Совпадает с корневым представлением. */
    @NonNull
    public final ConstraintLayout limitLayout;

    @NonNull
    public final TextView limitTitle;

    @NonNull
    public final TextView limitValue;

    @NonNull
    public final SwitchCompat autoSwitch;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final SetTariffLimitView tariffLimit;

    @NonNull
    public final FrameLayout overlay;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Required children are checked in order, and the first absent one throws with its resource
     * name. limitLayout needs no lookup because it is the root itself. The cast to
     * ConstraintLayout happens only after every lookup succeeds.
     */
    @NonNull
    public static LimitSettingsBinding bind(@NonNull View rootView) {
        int id = ViewIds.notifySwitch;
        SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
        if (notifySwitch == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.limitTitle;
        TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
        if (limitTitle == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.limitValue;
        TextView limitValue = ViewBindings.findChildViewById(rootView, id);
        if (limitValue == null) {
            throw missingId(rootView, id);
        }

        // This switch has the same type as notifySwitch, so mixing up the two ids or their
        // argument positions compiles but swaps the switches.
        id = ViewIds.autoSwitch;
        SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
        if (autoSwitch == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.saveButton;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missingId(rootView, id);
        }

        // The lookup matches only the id. A view of another class with this id fails with
        // ClassCastException at the assignment, not with the missing-view exception.
        id = ViewIds.tariffLimit;
        SetTariffLimitView tariffLimit = ViewBindings.findChildViewById(rootView, id);
        if (tariffLimit == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.overlay;
        FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
            throw missingId(rootView, id);
        }

        // rootView fills both the first and the third positions, so both casts fail together if
        // the root is not a ConstraintLayout.
        return new LimitSettingsBinding(
                (ConstraintLayout) rootView,
                notifySwitch,
                (ConstraintLayout) rootView,
                limitTitle,
                limitValue,
                autoSwitch,
                saveButton,
                tariffLimit,
                overlay
        );
    }

    private LimitSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat notifySwitch,
            @NonNull ConstraintLayout limitLayout,
            @NonNull TextView limitTitle,
            @NonNull TextView limitValue,
            @NonNull SwitchCompat autoSwitch,
            @NonNull Button saveButton,
            @NonNull SetTariffLimitView tariffLimit,
            @NonNull FrameLayout overlay
    ) {
        this.rootView = rootView;
        this.notifySwitch = notifySwitch;
        this.limitLayout = limitLayout;
        this.limitTitle = limitTitle;
        this.limitValue = limitValue;
        this.autoSwitch = autoSwitch;
        this.saveButton = saveButton;
        this.tariffLimit = tariffLimit;
        this.overlay = overlay;
    }

    /**
     * The exception is returned rather than thrown so that the caller's throw ends the branch.
     * getResourceName throws Resources.NotFoundException for an id that is not a resource.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
