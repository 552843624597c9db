/*
 * Binds a single TextView label found inside a view tree. inflate places the label layout's
 * content directly into the given parent and then binds that parent. The binding's root is
 * therefore the parent, not a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class LabelBinding3 implements ViewBinding {
    /**
     * Typed as a plain View, so bind accepts a root of any view type without a cast failing.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    private LabelBinding3(@NonNull View rootView, @NonNull  TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding3 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // One lookup only. On failure, id holds ViewIds.labelId for the message.
        missingId: {
            id = ViewIds.labelId;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LabelBinding3((View) rootView, label);
        }
        // getResourceName turns the id into its full name and throws Resources.NotFoundException
        // if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate attaches the new content to root, so the label becomes one of
     * root's descendants and bind(root) can find it. The returned view is not used, because with a
     * parent it is the parent itself.
     */
    @NonNull
    public static LabelBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // The explicit check makes a null parent fail with the message "parent" before any
        // inflation happens.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        int id = LayoutIds.labelLayout;
        inflater.inflate(id, root);
        return LabelBinding3.bind(root);
    }
}
