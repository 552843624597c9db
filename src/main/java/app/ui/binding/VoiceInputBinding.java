/*
 * Binds six views from a layout that is inflated directly into an existing parent, so that parent
 * becomes the binding's root. inflate adds the layout's views to parent and then calls bind on
 * parent itself; bind finds each child by id and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceButton;

public final class VoiceInputBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever view bind received, the parent when called from
     * inflate, and it is stored with no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final VoiceButton voiceButton;

    /**
     * Declared as a plain View, so any view type under id BR satisfies this lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;


    private VoiceInputBinding(
        @NonNull View rootView,
        @NonNull Button actionButton,
        @NonNull TextView titleText,
        @NonNull VoiceButton voiceButton,
        @NonNull View divider,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.voiceButton = voiceButton;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /**
     * The explicit check throws NullPointerException with message "parent" before inflating,
     * because this layout has no standalone root: LayoutInflater.inflate with a non-null root and
     * no attach flag adds the inflated views to that root.
     */
    @NonNull
    public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(AppResources.ResIdsPrimary.P, parent);
        // bind gets parent rather than a new root, so the lookups cover all of parent's children.
        return bind(parent);
    }


    /**
     * Accepts any View; if it is not a ViewGroup, findChildViewById finds nothing and binding
     * fails at the first lookup, reporting id yR.
     */
    @NonNull
    public static VoiceInputBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = AppResources.ResourceIds.yR;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = AppResources.ResourceIds.zR;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = AppResources.ResourceIds.AR;
            VoiceButton voiceButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) break missingId;

            id = AppResources.ResourceIds.BR;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = AppResources.ResourceIds.CR;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) break missingId;

            id = AppResources.ResourceIds.DR;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;

            // All six lookups succeeded; rootView is passed on exactly as given.
            return new VoiceInputBinding(
                rootView,
                actionButton,
                titleText,
                voiceButton,
                divider, primaryText, secondaryText
            );
        }

        // Only the id that caused the break is named, converted to its package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
