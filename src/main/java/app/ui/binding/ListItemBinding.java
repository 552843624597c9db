/*
 * Binds a list item layout whose root is a LinearLayout. Seventeen child views plus the root
 * itself are exposed as public final fields. inflate builds the view from ResIdsPrimary.list_item
 * without attaching it, adds it to the parent on request, and then hands it to bind. bind resolves
 * each child by its ResourceIds constant in a fixed order and throws NullPointerException naming
 * the first ID it cannot find. The constructor is therefore reached only when all seventeen
 * lookups succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class ListItemBinding implements ViewBinding {
    /**
     * This is the same object as layoutMain. Callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RecyclerView itemRecycler;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final LinearLayout containerInfo;

    /**
     * Filled with the cast root rather than by a lookup. It is the same LinearLayout that getRoot
     * returns, so changing its children changes the item's top level.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Resolved from ResourceIds.toolbar, not from an ID named after the field.
     */
    @NonNull
    public final Toolbar toolbarTop;

    /**
     * The four textControl fields are all TextView and are passed to the constructor in the order
     * Four, Five, Two, Three. bind's argument list must keep that order, because swapping
     * same-typed arguments still compiles and silently swaps the fields.
     */
    @NonNull
    public final TextView textControlFour;

    @NonNull
    public final TextView textControlFive;

    @NonNull
    public final TextView textControlTwo;

    @NonNull
    public final TextView textControlThree;

    @NonNull
    public final LinearLayout containerButton;

    /**
     * Private, so instances come only from bind. It stores the references without checking them
     * and relies on bind's lookups for non-null values.
     */
    private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ImageView bannerImage, @NonNull RecyclerView itemRecycler,
            @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView amountText,
            @NonNull TextView statusText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull LinearLayout containerInfo,
            @NonNull LinearLayout layoutMain, @NonNull Toolbar toolbarTop,
            @NonNull TextView textControlFour, @NonNull TextView textControlFive,
            @NonNull TextView textControlTwo, @NonNull TextView textControlThree,
            @NonNull LinearLayout containerButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.itemRecycler = itemRecycler;
        this.nameText = nameText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.containerInfo = containerInfo;
        this.layoutMain = layoutMain;
        this.toolbarTop = toolbarTop;
        this.textControlFour = textControlFour;
        this.textControlFive = textControlFive;
        this.textControlTwo = textControlTwo;
        this.textControlThree = textControlThree;
        this.containerButton = containerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int listItemLayoutId = ResIdsPrimary.list_item;
        // Inflating with attach false still lets a non-null parent supply LayoutParams for the
        // root. The view is then added by hand only when asked. attachToParent true needs a
        // non-null parent, because addView is called on it.
        View view = inflater.inflate(listItemLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Both paths end in bind. If the layout lacks a required child, bind throws here even
        // though the view may already have been added to parent.
        return bind(view);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom, and the first missing ID stops the method. Later IDs are not
        // checked, so fixing one missing view can reveal the next. findChildViewById searches the
        // root's children and their subtrees, not the root itself. Because it is generic, a view
        // of the wrong class at an ID fails with ClassCastException at the assignment rather than
        // returning null.
        int avatarImageId = ResourceIds.avatar_image;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, avatarImageId);
        if (avatarImage == null) {
            // The message uses the full package:type/entry name of the missing ID, so it names the
            // layout entry rather than the field.
            String resName = rootView.getResources().getResourceName(avatarImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int bannerImageId = ResourceIds.banner_image;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, bannerImageId);
        if (bannerImage == null) {
            String resName = rootView.getResources().getResourceName(bannerImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int itemRecyclerId = ResourceIds.item_recycler;
        RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, itemRecyclerId);
        if (itemRecycler == null) {
            String resName = rootView.getResources().getResourceName(itemRecyclerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int nameTextId = ResourceIds.name_text;
        TextView nameText = ViewBindings.findChildViewById(rootView, nameTextId);
        if (nameText == null) {
            String resName = rootView.getResources().getResourceName(nameTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int dateTextId = ResourceIds.date_text;
        TextView dateText = ViewBindings.findChildViewById(rootView, dateTextId);
        if (dateText == null) {
            String resName = rootView.getResources().getResourceName(dateTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int amountTextId = ResourceIds.amount_text;
        TextView amountText = ViewBindings.findChildViewById(rootView, amountTextId);
        if (amountText == null) {
            String resName = rootView.getResources().getResourceName(amountTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int statusTextId = ResourceIds.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, statusTextId);
        if (statusText == null) {
            String resName = rootView.getResources().getResourceName(statusTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int labelOneId = ResourceIds.label_one;
        TextView labelOne = ViewBindings.findChildViewById(rootView, labelOneId);
        if (labelOne == null) {
            String resName = rootView.getResources().getResourceName(labelOneId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int labelTwoId = ResourceIds.label_two;
        TextView labelTwo = ViewBindings.findChildViewById(rootView, labelTwoId);
        if (labelTwo == null) {
            String resName = rootView.getResources().getResourceName(labelTwoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int labelThreeId = ResourceIds.label_three;
        TextView labelThree = ViewBindings.findChildViewById(rootView, labelThreeId);
        if (labelThree == null) {
            String resName = rootView.getResources().getResourceName(labelThreeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int containerInfoId = ResourceIds.container_info;
        LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, containerInfoId);
        if (containerInfo == null) {
            String resName = rootView.getResources().getResourceName(containerInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root view itself is also exposed as layoutMain.
        LinearLayout layoutMain = (LinearLayout) rootView;

        // The local is named after the ID but is stored in toolbarTop.
        int toolbarId = ResourceIds.toolbar;
        Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbarTop == null) {
            String resName = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int textControlFourId = ResourceIds.text_control_four;
        TextView textControlFour = ViewBindings.findChildViewById(rootView, textControlFourId);
        if (textControlFour == null) {
            String resName = rootView.getResources().getResourceName(textControlFourId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int textControlFiveId = ResourceIds.text_control_five;
        TextView textControlFive = ViewBindings.findChildViewById(rootView, textControlFiveId);
        if (textControlFive == null) {
            String resName = rootView.getResources().getResourceName(textControlFiveId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int textControlTwoId = ResourceIds.text_control_two;
        TextView textControlTwo = ViewBindings.findChildViewById(rootView, textControlTwoId);
        if (textControlTwo == null) {
            String resName = rootView.getResources().getResourceName(textControlTwoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int textControlThreeId = ResourceIds.text_control_three;
        TextView textControlThree = ViewBindings.findChildViewById(rootView, textControlThreeId);
        if (textControlThree == null) {
            String resName = rootView.getResources().getResourceName(textControlThreeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // containerButton is looked up last. A layout missing only this view still pays for every
        // earlier lookup before it fails.
        int containerButtonId = ResourceIds.container_button;
        LinearLayout containerButton = ViewBindings.findChildViewById(rootView, containerButtonId);
        if (containerButton == null) {
            String resName = rootView.getResources().getResourceName(containerButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // Arguments follow the constructor's parameter order exactly. Many share the TextView
        // type, so a reordering would compile and silently swap fields. The root cast repeats the
        // one already made for layoutMain, so it cannot fail at this point.
        return new ListItemBinding(
                (LinearLayout) rootView,
                avatarImage,
                bannerImage,
                itemRecycler,
                nameText,
                dateText,
                amountText,
                statusText,
                labelOne,
                labelTwo,
                labelThree,
                containerInfo,
                layoutMain,
                toolbarTop,
                textControlFour,
                textControlFive,
                textControlTwo,
                textControlThree,
                containerButton
        );
    }
}
