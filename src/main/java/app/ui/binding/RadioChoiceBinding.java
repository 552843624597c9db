/*
 * Binds a layout holding a radio group with two radio buttons plus two included sub-layouts, each
 * wrapped in its own nested binding. There is no inflate method, so callers must inflate the
 * layout themselves and pass the root to bind. bind looks up each child in order, hands the two
 * included roots to SwitchOptionBinding.bind and FooterBinding.bind, and throws on the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class RadioChoiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final RadioButton firstChoice;

    /**
     * Nested binding over the included view found under firstOption; its own fields come from that
     * view's children, not from this root.
     */
    @NonNull
    public final SwitchOptionBinding firstOption;

    @NonNull
    public final RadioButton secondChoice;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FooterBinding secondOption;

    /**
     * Private; bind is the only caller, once every view and both nested bindings exist.
     */
    private RadioChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull RadioGroup choiceGroup,
            @NonNull RadioButton firstChoice, @NonNull RadioButton secondChoice,
            @NonNull SwitchOptionBinding firstOption, @NonNull FooterBinding secondOption) {
        this.rootView = rootView;
        this.container = container;
        this.choiceGroup = choiceGroup;
        this.firstChoice = firstChoice;
        this.secondChoice = secondChoice;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, which the final cast enforces after all lookups succeed.
     */
    @NonNull
    public static RadioChoiceBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id in "id".
        int id;
        // Breaking out skips the return and leaves id set to the lookup that failed, which the
        // throw below reports.
        missingId: {
            id = ResourceIds.choiceContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.choiceGroup;
            RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) {
                break missingId;
            }
            id = ResourceIds.firstChoice;
            RadioButton firstChoice = ViewBindings.findChildViewById(rootView, id);
            if (firstChoice == null) {
                break missingId;
            }
            id = ResourceIds.secondChoice;
            RadioButton secondChoice = ViewBindings.findChildViewById(rootView, id);
            if (secondChoice == null) {
                break missingId;
            }
            id = ResourceIds.firstOption;
            // One View variable is reused for both included roots, since each is handed on at once
            // to its nested bind.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The null check above means the nested bind only runs on a view that exists; if that
            // view lacks its own children, the nested bind's exception propagates from here.
            SwitchOptionBinding firstOption = SwitchOptionBinding.bind(view);
            id = ResourceIds.secondOption;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            FooterBinding secondOption = FooterBinding.bind(view);
            return new RadioChoiceBinding((LinearLayout) rootView, container,
                    choiceGroup, firstChoice, secondChoice, firstOption,
                    secondOption);
        }
        // The message names the resource of the failed id; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
