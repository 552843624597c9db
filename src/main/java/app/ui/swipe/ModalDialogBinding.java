/*
 * Wraps an inflated modal_dialog view tree and exposes ten of its descendants as typed, non-null
 * fields: two LinearLayouts, four Buttons, an ImageView and three TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each view by ID in field
 * order and throws a NullPointerException naming the first ID it cannot find. The constructor is
 * private and only bind calls it, so every instance is complete.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the modal_dialog layout. bind throws rather than build a partial binding.
 */
public final class ModalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonsView and container are each found anywhere below the root. The binding does not record
   * which buttons or texts sit inside either one.
   */
  @NonNull
  public final LinearLayout buttonsView;

  /**
   * All four Buttons share one type, so swapping constructor arguments would compile but bind the
   * wrong views. The field order, the constructor and bind must stay in step; the same goes for
   * the three TextViews.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout container;

  private ModalDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsView, @NonNull Button primaryButton, @NonNull Button positiveButton, @NonNull Button negativeButton, @NonNull Button secondaryButton, @NonNull ImageView icon, @NonNull TextView dialogHeader, @NonNull TextView mainText, @NonNull TextView notes, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.primaryButton = primaryButton;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.dialogHeader = dialogHeader;
    this.mainText = mainText;
    this.notes = notes;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, but it is added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, and the first null breaks out with id set. For example,
    // a layout lacking only notes passes eight checks, never looks for container, and the message
    // names R.id.notes.
    missingId: {
      id = R.id.buttonsView;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById casts its generic result to ImageView on assignment. A different view
      // type under this ID throws ClassCastException rather than the missing-view error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must also be a LinearLayout for this
      // cast.
      return new ModalDialogBinding((LinearLayout) rootView, buttonsView, primaryButton, positiveButton, negativeButton, secondaryButton, icon, dialogHeader, mainText, notes, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
