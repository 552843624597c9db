/*
 * Binds the main_activity_view layout, a LinearLayout holding one label and three value text
 * views. inflate creates the tree and passes its root to bind. bind rejects a null root, then
 * looks up the four text views in order and builds the binding only when all are found.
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
import welrera.ru.commonapp.R;

/**
 * Holds the views of the main_activity_view layout. bind throws rather than build a partial binding.
 */
public final class MainActivityView implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  private MainActivityView(@NonNull LinearLayout rootView, @NonNull TextView labelOne, @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityView inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityView bind(@NonNull View rootView) {
    // The explicit null check gives a message naming the parameter before any resource lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      // If valueTwo is missing, labelOne and valueOne were found, id equals R.id.valueTwo at the
      // break, and valueThree is not looked up.
      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, as the return type of getRoot promises.
      return new MainActivityView((LinearLayout) rootView, labelOne, valueOne, valueTwo, valueThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
