/*
 * Binds a form screen whose root is a RelativeLayout. inflate expands the form_screen layout and
 * passes it to bind, which resolves twenty-eight child views by id, including custom money-input,
 * loading and web views, and hands them with the root to the private constructor. bind throws a
 * NullPointerException naming the first absent id, so callers get either a fully populated holder
 * or no holder. The root is stored twice, as the private root behind getRoot and as the public
 * contentRoot, so both references reach the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class FormScreenBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    /**
     * A custom EditText subtype. If the view found under form_amount_input is some other class,
     * bind throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final MoneyEditText amountInput;

    @NonNull
    public final LinearLayout amountRow;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final LinearLayout agreeRow;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final LinearLayout detailsRow;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout loadingRow;

    /**
     * Custom type, looked up like the rest. A type mismatch surfaces as ClassCastException in
     * bind.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout optionRow;

    @NonNull
    public final TextView optionLabel;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button submitButton;

    /**
     * The framework Switch, so the view under form_toggle_switch must be that class or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final LinearLayout toggleRow;

    /**
     * Resolved from the shared ViewIds.toolbar id that FilterScreenBinding also uses.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Custom web view type. It is the last lookup in bind, so it is reported only when every
     * earlier view was found.
     */
    @NonNull
    public final ModuleWebView webView;

    /**
     * Called only from bind with thirty arguments. Eight LinearLayouts, six TextViews, four
     * ImageViews and two EditTexts share types, so swapping two of them compiles without
     * complaint. The call site must follow this parameter order exactly, including endIcon before
     * startIcon.
     */
    private FormScreenBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRoot,
            @NonNull MoneyEditText amountInput,
            @NonNull LinearLayout amountRow,
            @NonNull CheckBox agreeCheckBox,
            @NonNull LinearLayout agreeRow,
            @NonNull TextView agreeText,
            @NonNull LinearLayout bottomRow,
            @NonNull ImageView chevronIcon,
            @NonNull LinearLayout detailsRow,
            @NonNull TextView detailsText,
            @NonNull EditText firstInput,
            @NonNull TextView hint,
            @NonNull ImageView icon,
            @NonNull LinearLayout loadingRow,
            @NonNull LoadingView loadingView,
            @NonNull LinearLayout optionRow,
            @NonNull TextView optionLabel,
            @NonNull LinearLayout headerRow,
            @NonNull ImageView endIcon,
            @NonNull ImageView startIcon,
            @NonNull ScrollView scrollContainer,
            @NonNull EditText secondInput,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull Button submitButton,
            @NonNull Switch toggleSwitch,
            @NonNull LinearLayout toggleRow,
            @NonNull Toolbar toolbar,
            @NonNull ModuleWebView webView) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.amountInput = amountInput;
        this.amountRow = amountRow;
        this.agreeCheckBox = agreeCheckBox;
        this.agreeRow = agreeRow;
        this.agreeText = agreeText;
        this.bottomRow = bottomRow;
        this.chevronIcon = chevronIcon;
        this.detailsRow = detailsRow;
        this.detailsText = detailsText;
        this.firstInput = firstInput;
        this.hint = hint;
        this.icon = icon;
        this.loadingRow = loadingRow;
        this.loadingView = loadingView;
        this.optionRow = optionRow;
        this.optionLabel = optionLabel;
        this.headerRow = headerRow;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.scrollContainer = scrollContainer;
        this.secondInput = secondInput;
        this.subtitle = subtitle;
        this.title = title;
        this.submitButton = submitButton;
        this.toggleSwitch = toggleSwitch;
        this.toggleRow = toggleRow;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding2 bind(@NonNull View root) {
        int id;
        // A failed check breaks out of this block with id naming the failed lookup, and execution
        // falls through to the throw. Reaching the end of the block means the return has built the
        // binding.
        missingId:
        {
            // Views are searched in a fixed order, and the exception names the first absent one.
            // For instance, with form_hint and form_web_view both missing, the check at form_hint
            // breaks first and only that name appears in the message.
            id = ViewIds.form_icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.form_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.form_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.form_hint;
            TextView hint = ViewBindings.findChildViewById(root, id);
            if (hint == null) {
                break missingId;
            }

            id = ViewIds.form_header_row;
            LinearLayout headerRow = ViewBindings.findChildViewById(root, id);
            if (headerRow == null) {
                break missingId;
            }

            id = ViewIds.form_first_input;
            EditText firstInput = ViewBindings.findChildViewById(root, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.form_second_input;
            EditText secondInput = ViewBindings.findChildViewById(root, id);
            if (secondInput == null) {
                break missingId;
            }

            // The generic lookup assigns to MoneyEditText, so the cast happens at this assignment.
            id = ViewIds.form_amount_input;
            MoneyEditText amountInput = ViewBindings.findChildViewById(root, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ViewIds.form_amount_row;
            LinearLayout amountRow = ViewBindings.findChildViewById(root, id);
            if (amountRow == null) {
                break missingId;
            }

            id = ViewIds.form_start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(root, id);
            if (startIcon == null) {
                break missingId;
            }

            id = ViewIds.form_end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(root, id);
            if (endIcon == null) {
                break missingId;
            }

            id = ViewIds.form_option_row;
            LinearLayout optionRow = ViewBindings.findChildViewById(root, id);
            if (optionRow == null) {
                break missingId;
            }

            id = ViewIds.form_option_label;
            TextView optionLabel = ViewBindings.findChildViewById(root, id);
            if (optionLabel == null) {
                break missingId;
            }

            id = ViewIds.form_agree_check_box;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(root, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = ViewIds.form_agree_row;
            LinearLayout agreeRow = ViewBindings.findChildViewById(root, id);
            if (agreeRow == null) {
                break missingId;
            }

            id = ViewIds.form_agree_text;
            TextView agreeText = ViewBindings.findChildViewById(root, id);
            if (agreeText == null) {
                break missingId;
            }

            id = ViewIds.form_loading_row;
            LinearLayout loadingRow = ViewBindings.findChildViewById(root, id);
            if (loadingRow == null) {
                break missingId;
            }

            id = ViewIds.form_loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(root, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds.form_submit_button;
            Button submitButton = ViewBindings.findChildViewById(root, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.form_chevron_icon;
            ImageView chevronIcon = ViewBindings.findChildViewById(root, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = ViewIds.form_details_row;
            LinearLayout detailsRow = ViewBindings.findChildViewById(root, id);
            if (detailsRow == null) {
                break missingId;
            }

            id = ViewIds.form_details_text;
            TextView detailsText = ViewBindings.findChildViewById(root, id);
            if (detailsText == null) {
                break missingId;
            }

            // The root fills contentRoot by cast. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first twenty-two lookups have run.
            RelativeLayout contentRoot = (RelativeLayout) root;

            id = ViewIds.form_bottom_row;
            LinearLayout bottomRow = ViewBindings.findChildViewById(root, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = ViewIds.form_scroll_container;
            ScrollView scrollContainer = ViewBindings.findChildViewById(root, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = ViewIds.form_toggle_switch;
            Switch toggleSwitch = ViewBindings.findChildViewById(root, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = ViewIds.form_toggle_row;
            LinearLayout toggleRow = ViewBindings.findChildViewById(root, id);
            if (toggleRow == null) {
                break missingId;
            }

            // The toolbar id is not prefixed with form_, because it comes from the id set shared
            // with other screens.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.form_web_view;
            ModuleWebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            // The root is passed in both of the first two slots, as rootView and as contentRoot.
            return new FormScreenBinding2(
                    contentRoot,
                    contentRoot,
                    amountInput,
                    amountRow,
                    agreeCheckBox,
                    agreeRow,
                    agreeText,
                    bottomRow,
                    chevronIcon,
                    detailsRow,
                    detailsText,
                    firstInput,
                    hint,
                    icon,
                    loadingRow,
                    loadingView,
                    optionRow,
                    optionLabel,
                    headerRow,
                    endIcon,
                    startIcon,
                    scrollContainer,
                    secondInput,
                    subtitle,
                    title,
                    submitButton,
                    toggleSwitch,
                    toggleRow,
                    toolbar,
                    webView);
        }
        // The failing id is converted to its package:type/name string so the message identifies
        // the view by name rather than by number.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }

    @NonNull
    public static FormScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a non-null parent can supply layout params without the inflater
        // attaching the view itself.
        View v = inflater.inflate(LayoutIds.form_screen, parent, false);
        // A true flag with a null parent fails in addView with NullPointerException. Attachment
        // happens before bind, so a bind failure leaves the view already in parent.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
