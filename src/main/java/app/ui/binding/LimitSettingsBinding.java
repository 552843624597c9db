/*
 * Binds the limit-settings layout into typed fields. The bind method resolves seven required child
 * views by id, throwing a NullPointerException that names the first absent id, then passes them
 * with the root to the private constructor. The root ConstraintLayout is stored both as the
 * private rootView behind getRoot and as limitLayout, so both fields point at the same object. Two
 * fields share the SwitchCompat type, so only their ids and argument positions tell them apart.
 */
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
    public final SwitchCompat activeLimitSwitch;

    /** Совпадает с корневым представлением. */
    @NonNull
    public final ConstraintLayout limitLayout;

    @NonNull
    public final TextView limitTitle;

    @NonNull
    public final TextView limitValue;

    @NonNull
    public final SwitchCompat inactiveLimitSwitch;

    @NonNull
    public final Button setLimitButton;

    @NonNull
    public final SetTariffLimitView tariffLimit;

    @NonNull
    public final FrameLayout tariffLimitViewLayout;

    /**
     * Returns the same object that limitLayout holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order shown and stop at the first failure, so when several ids are absent
     * only the earliest is reported. A view found under an id but of the wrong class fails with
     * ClassCastException at the assignment instead.
     */
    @NonNull
    public static LimitSettingsBinding bind(@NonNull View rootView) {
        int id = ViewIds.activeLimitSwitch;
        SwitchCompat activeLimitSwitch = ViewBindings.findChildViewById(rootView, id);
        if (activeLimitSwitch == null) {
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

        // This switch has the same type as activeLimitSwitch, so mixing up the two ids or their
        // argument positions compiles but swaps the switches.
        id = ViewIds.inactiveLimitSwitch;
        SwitchCompat inactiveLimitSwitch = ViewBindings.findChildViewById(rootView, id);
        if (inactiveLimitSwitch == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.setLimitButton;
        Button setLimitButton = ViewBindings.findChildViewById(rootView, id);
        if (setLimitButton == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.tariffLimit;
        SetTariffLimitView tariffLimit = ViewBindings.findChildViewById(rootView, id);
        if (tariffLimit == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.tariffLimitViewLayout;
        FrameLayout tariffLimitViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (tariffLimitViewLayout == null) {
            throw missingId(rootView, id);
        }

        // limitLayout is filled from the root itself, which findChildViewById would not return
        // because it searches only below the root. Both casts throw ClassCastException when the
        // root is not a ConstraintLayout.
        return new LimitSettingsBinding(
                (ConstraintLayout) rootView,
                activeLimitSwitch,
                (ConstraintLayout) rootView,
                limitTitle,
                limitValue,
                inactiveLimitSwitch,
                setLimitButton,
                tariffLimit,
                tariffLimitViewLayout
        );
    }

    /**
     * Private, so bind is the only way to obtain an instance, and every looked-up field has passed
     * a null check before it gets here.
     */
    private LimitSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat activeLimitSwitch,
            @NonNull ConstraintLayout limitLayout,
            @NonNull TextView limitTitle,
            @NonNull TextView limitValue,
            @NonNull SwitchCompat inactiveLimitSwitch,
            @NonNull Button setLimitButton,
            @NonNull SetTariffLimitView tariffLimit,
            @NonNull FrameLayout tariffLimitViewLayout
    ) {
        this.rootView = rootView;
        this.activeLimitSwitch = activeLimitSwitch;
        this.limitLayout = limitLayout;
        this.limitTitle = limitTitle;
        this.limitValue = limitValue;
        this.inactiveLimitSwitch = inactiveLimitSwitch;
        this.setLimitButton = setLimitButton;
        this.tariffLimit = tariffLimit;
        this.tariffLimitViewLayout = tariffLimitViewLayout;
    }

    /**
     * Each binding class keeps its own copy of this helper. The message uses the full resource
     * name, and an id with no resource entry makes getResourceName throw
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
