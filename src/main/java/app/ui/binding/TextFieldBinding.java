/*
 * Holds typed references to a text field layout: a RelativeLayout root, a Material TextInputLayout
 * and an EditText inside it. inflate creates the layout without attaching it unless asked, then
 * passes it to bind. bind uses the root itself as the content layout, looks up only the two inner
 * views, and throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;

public final class TextFieldBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * The same object as root; bind passes one view for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final EditText inputField;

    private TextFieldBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout contentLayout, @NonNull TextInputLayout inputLayout, @NonNull EditText inputField) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextFieldBinding bind(@NonNull View rootView) {
        int id;
        // The content layout is the root itself, so it is cast rather than looked up, since
        // findChildViewById searches only below rootView. The cast throws ClassCastException for a
        // root that is not a RelativeLayout.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        id = AppResources.ViewIds.textFieldInputLayout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputLayout != null) {
            id = AppResources.ViewIds.textFieldInput;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
                // root and contentLayout get the same object, so both fields refer to one view.
                return new TextFieldBinding(contentLayout, contentLayout, inputLayout, inputText);
            }
        }
        // id can only be one of the two lookup IDs here, because the cast above sets none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so parent supplies layout params; the view is added to parent below
        // only when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.textField, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TextFieldBinding.bind(root);
    }
}
