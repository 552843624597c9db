/*
 * Binds an already inflated LinearLayout to its action button, RecyclerView and search EditText.
 * There is no inflate method, so callers create the view themselves and pass it to bind(). bind()
 * casts the root before any lookup and builds the binding only when all three children are found.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ViewIds;

public final class RecyclerEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button actionButton;
    /**
     * Not a separate child: bind() passes the root LinearLayout for both rootView and this field,
     * so dialogContainer and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout dialogContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEditText;

    private RecyclerEditBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.actionButton = button;
        this.dialogContainer = linearLayout2;
        this.recyclerView = recyclerView;
        this.searchEditText = editText;
    }

    @NonNull
    public static RecyclerEditBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another class fails with a ClassCastException before
        // any child is searched.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = ViewIds.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            int i2 = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                int i3 = ViewIds.searchEditText;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i3);
                if (editText != null) {
                    return new RecyclerEditBinding(linearLayout, button, linearLayout, recyclerView, editText);
                }
                // Copies the failed searchEditText ID into i2, so the assignment after this block
                // carries it into i; one throw then reports whichever lookup failed first.
                i2 = i3;
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
