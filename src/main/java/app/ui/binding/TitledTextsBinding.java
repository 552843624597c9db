/*
 * Collects a LinearLayout root with a title TextView and a subtitle TextView. inflate inflates
 * titled_texts and optionally adds it to parent before calling bind. bind finds title_text and
 * then subtitle_text, and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class TitledTextsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TitledTextsBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledTextsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView with a NullPointerException
        // before any binding happens.
        View root = inflater.inflate(R.layout.titled_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledTextsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids differ from header_title_text and header_subtitle_text in
            // ListHeaderBinding. Binding a list header tree with this class would therefore throw
            // unless that tree also contains these ids.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes only after both lookups succeed.
            return new TitledTextsBinding((LinearLayout) rootView, titleText, subtitleText);
        }
        // If title_text is missing, subtitle_text is never looked up and the message names
        // title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
