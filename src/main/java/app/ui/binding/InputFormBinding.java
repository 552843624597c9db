/*
 * Wraps an already inflated form whose root is a CallbackValidator, and exposes two
 * TextInputLayouts, two MBEditText fields, an ImageView and a second CallbackValidator. bind is
 * the only way to build an instance. It checks six ids in turn and throws, naming the first one
 * that is missing; otherwise it casts the root and passes every view to the private constructor.
 * The class inflates nothing itself, so the caller must supply the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.MBEditText;
import welrera.ru.commonapp.ui.validators.CallbackValidator;

public final class InputFormBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CallbackValidator; getRoot returns it with that type, so
     * callers need no cast of their own.
     */
    @NonNull
    private final CallbackValidator rootView;

    @NonNull
    public final TextInputLayout inputFirst;

    @NonNull
    public final TextInputLayout inputSecond;

    @NonNull
    public final ImageView ivContactStartIcon;

    @NonNull
    public final MBEditText phoneEditText;

    @NonNull
    public final MBEditText passportEditText;

    /**
     * Found by id below the root; the search never matches the root itself, so this is a separate
     * CallbackValidator from rootView.
     */
    @NonNull
    public final CallbackValidator insertPhoneInProfile;

    private InputFormBinding(@NonNull CallbackValidator rootView, @NonNull TextInputLayout inputFirst,
            @NonNull TextInputLayout inputSecond, @NonNull ImageView ivContactStartIcon,
            @NonNull MBEditText phoneEditText, @NonNull MBEditText passportEditText,
            @NonNull CallbackValidator insertPhoneInProfile) {
        this.rootView = rootView;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.ivContactStartIcon = ivContactStartIcon;
        this.phoneEditText = phoneEditText;
        this.passportEditText = passportEditText;
        this.insertPhoneInProfile = insertPhoneInProfile;
    }

    @Override
    @NonNull
    public CallbackValidator getRoot() {
        return rootView;
    }

    /**
     * The lookup order differs from the field order: the icon and the phone field come first, then
     * insertPhoneInProfile, the passport field and the two layouts. Example: with both
     * passportEditText and inputFirst absent, the message names passportEditText. The cast to
     * CallbackValidator happens only after all six lookups succeed.
     */
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.ViewIds.ivContactStartIcon;
            ImageView ivContactStartIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivContactStartIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.phoneEditText;
            MBEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.insertPhoneInProfile;
            CallbackValidator insertPhoneInProfile = ViewBindings.findChildViewById(rootView, id);
            if (insertPhoneInProfile == null) {
                break missingId;
            }

            id = AppResources.ViewIds.passportEditText;
            MBEditText passportEditText = ViewBindings.findChildViewById(rootView, id);
            if (passportEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.inputFirst;
            TextInputLayout inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = AppResources.ViewIds.inputSecond;
            TextInputLayout inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            return new InputFormBinding((CallbackValidator) rootView, inputFirst, inputSecond, ivContactStartIcon,
                    phoneEditText, passportEditText, insertPhoneInProfile);
        }
        // The id left by the failed lookup is turned into its resource name so the message names
        // the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
