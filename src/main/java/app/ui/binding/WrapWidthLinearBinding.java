/*
 * Binds a LinearLayout root holding four nested LinearLayouts, title and subtitle text views, a
 * footer text view and a WrapWidthTextView message. Only bind exists. It looks up the eight
 * children in a fixed order and throws with the first missing ID. It casts the root to
 * LinearLayout only after all eight are found, then stores each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import welrera.ru.commonapp.ui.chat.WrapWidthTextView;

public final class WrapWidthLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * The view under chat_message_text must be a WrapWidthTextView or a subclass. A plain TextView
     * there throws ClassCastException at the assignment in bind instead of reaching the missing-ID
     * path.
     */
    @NonNull
    public final WrapWidthTextView messageText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters put body before header, while bind looks up header first. The arguments are
     * positional and several share a type, so the compiler cannot catch a swapped LinearLayout or
     * TextView pair.
     */
    private WrapWidthLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout listLayout,
            @NonNull WrapWidthTextView messageText, @NonNull TextView footerText,
            @NonNull LinearLayout footerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.messageText = messageText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WrapWidthLinearBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // All four LinearLayouts are looked up before any text view. For example, a layout missing
        // both chat_footer_layout and chat_title_text reports the footer layout.
        missingId: {
            id = ViewIds.chat_header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.chat_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.chat_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.chat_message_text;
            WrapWidthTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.chat_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds. A root that is not a
            // LinearLayout therefore surfaces as ClassCastException, never as the missing-ID
            // exception.
            return new WrapWidthLinearBinding((LinearLayout) rootView, bodyLayout, headerLayout,
                    listLayout, messageText, footerText, footerLayout, titleText, subtitleText);
        }
        // id holds the ID tried last. For example, when only chat_footer_text is absent, seven
        // lookups pass and the message names chat_footer_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
