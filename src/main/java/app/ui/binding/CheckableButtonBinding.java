/*
 * Holds typed references to a check box, a button and a text view found under one root, so callers
 * can reach them without repeated lookups. inflate adds the checkable-button layout straight into
 * the given parent and then runs bind on that parent, so the parent itself becomes the root. bind
 * looks up each child in a fixed order and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class CheckableButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView text;

    private CheckableButtonBinding(@NonNull View view, @NonNull CheckBox checkBox, @NonNull Button button, @NonNull TextView textView) {
        this.rootView = view;
        this.checkBox = checkBox;
        this.button = button;
        this.text = textView;
    }

    @NonNull
    public static CheckableButtonBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, on failure, it still holds the id that was
        // not found. For example, with the check box present but the button absent, the exception
        // names ViewIds.checkableButton.
        int id = ViewIds.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ViewIds.checkableButton;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ViewIds.checkableText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new CheckableButtonBinding(view, checkBox, button, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CheckableButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The two-argument inflate attaches the inflated views to viewGroup, which is why bind
        // receives the parent rather than a new view. A null parent throws
        // NullPointerException("parent") before any inflation.
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.checkableButton, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
