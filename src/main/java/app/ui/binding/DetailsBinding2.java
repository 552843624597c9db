/*
 * Holds typed references to the views of one details screen so callers can reach them without
 * repeated id lookups. inflate builds the layout from a resource, optionally attaches it, then
 * hands the new root to bind. bind resolves eleven children beneath a LinearLayout root in a fixed
 * order. It either returns a fully populated binding or throws naming the first id it could not
 * find. Every field is final and set once in the private constructor, so an instance never changes
 * which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding2 implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reachable only through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout topRow;

  @NonNull
  public final RelativeLayout bottomRow;

  /**
   * Not a raw view but a nested binding built from the child with the detailsItem id, giving
   * access to that item's own views.
   */
  @NonNull
  public final TwoLineItemBinding details;

  @NonNull
  public final TextView hint;

  private DetailsBinding2(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull TextView amount, @NonNull TextView label, @NonNull Button button,
      @NonNull RelativeLayout topRow, @NonNull RelativeLayout bottomRow,
      @NonNull TwoLineItemBinding details, @NonNull TextView hint) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.icon = icon;
    this.amount = amount;
    this.label = label;
    this.button = button;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.details = details;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so parent supplies layout parameters without the framework
   * adding the view. Attaching is done by hand only when attachToParent is true, which then
   * requires a non-null parent. Either way the returned binding is rooted at the newly inflated
   * view, not at the parent.
   */
  @NonNull
  public static DetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResIdsPrimary.detailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id first, so a break carries that id out: if image and titleText are
    // found but subtitle is not, id equals detailsSubtitle when the exception is built.
    missingId: {
      id = AppResources.ResourceIds.detailsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsTopRow;
      RelativeLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsBottomRow;
      RelativeLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.detailsItem;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // The nested item's children are resolved by TwoLineItemBinding.bind on the found view, not
      // searched for here.
      TwoLineItemBinding binding_details = TwoLineItemBinding.bind(details);

      id = AppResources.ResourceIds.detailsHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new DetailsBinding2((LinearLayout) rootView, image, titleText, subtitle, icon, amount,
          label, button, topRow, bottomRow, binding_details, hint);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
