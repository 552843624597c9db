/*
 * Binds a row of three text views and a material switch. It works either on an existing view
 * through bind or by inflating the row layout straight into a parent through inflate. bind finds
 * the switch first, then the title, subtitle and detail texts, and throws a NullPointerException
 * that names the first missing id. The root is kept as a plain View with no cast, so any view type
 * can serve as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources.AppResources;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * Plain View type: whatever bind receives becomes the root, which after inflate is the parent
     * ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final TextView titleText;

    private SwitchRowBinding(
            @NonNull View rootView,
            @NonNull TextView detailText,
            @NonNull TextView subtitleText,
            @NonNull SwitchMaterial toggleSwitch,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.toggleSwitch;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(view, id);
            if (toggleSwitch != null) {
                id = AppResources.ResourceIds.switchTitleText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = AppResources.ResourceIds.switchSubtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = AppResources.ResourceIds.switchDetailText;
                        TextView detailText = ViewBindings.findChildViewById(view, id);
                        if (detailText != null) {
                            // No cast is applied to the root, unlike the other bindings, so bind
                            // never throws ClassCastException for the root itself.
                            return new SwitchRowBinding(view, detailText, subtitleText, toggleSwitch, titleText);
                        }
                    }
                }
            }
        }

        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // The @NonNull annotation is not enforced at run time. This explicit check throws a
        // NullPointerException with the message parent before the inflater is called.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to root. Its return value is not
        // used because bind is given root itself.
        inflater.inflate(AppResources.ResIdsPrimary.switchRow, root);
        // Lookups then run over all of root's children, including any views it held before this
        // inflate, not only the newly added row.
        return bind(root);
    }
}
