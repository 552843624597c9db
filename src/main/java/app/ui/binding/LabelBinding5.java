/*
 * Binds a LinearLayout-rooted view holding one TextView: bind finds label_value and stores it with
 * the root, and callers inflate the tree themselves because there is no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class LabelBinding5 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelValue;

    private LabelBinding5(@NonNull LinearLayout rootView, @NonNull TextView labelValue) {
        this.rootView = rootView;
        this.labelValue = labelValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding5 bind(@NonNull View rootView) {
        // Holds the one id looked up, so the error message can name it.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.label_value;
            TextView labelValue = ViewBindings.findChildViewById(rootView, id);
            if (labelValue == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing label is reported as a
            // NullPointerException even when the root has the wrong type.
            return new LabelBinding5((LinearLayout) rootView, labelValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
