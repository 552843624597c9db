/*
 * Wraps an inflated error_bottom_sheets view tree and exposes eight of its descendants as typed,
 * non-null fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches the root's descendants by ID in field order and throws a NullPointerException naming
 * the first ID it cannot find. Only bind calls the private constructor, so no instance is ever
 * partly filled.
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
 * Holds the views of the error_bottom_sheets layout. bind throws rather than build a partial binding.
 */
public final class ErrorBottomSheets implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * actionButton is a LinearLayout here, not a Button, so it offers only layout APIs.
   * R.id.actionButton stands for a Button in other layouts, since IDs share one namespace across
   * the package's layouts.
   */
  @NonNull
  public final LinearLayout actionButton;

  /**
   * emptyState is typed as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View emptyState;

  @NonNull
  public final Button mainAction;

  @NonNull
  public final Button secondaryActionButton;

  private ErrorBottomSheets(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout actionButton, @NonNull View emptyState, @NonNull Button mainAction, @NonNull Button secondaryActionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.description = description;
    this.actionButton = actionButton;
    this.emptyState = emptyState;
    this.mainAction = mainAction;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBottomSheets inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBottomSheets inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but it is added only if
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.error_bottom_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBottomSheets bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id set to the ID just tried. A layout lacking both image and
    // mainAction therefore reports image, and the later lookups never run.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID of another type throws ClassCastException instead of reaching the
      // missing-view message.
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainAction;
      Button mainAction = ViewBindings.findChildViewById(rootView, id);
      if (mainAction == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here,
      // after all eight lookups have succeeded.
      return new ErrorBottomSheets((LinearLayout) rootView, icon, image, title, description, actionButton, emptyState, mainAction, secondaryActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
