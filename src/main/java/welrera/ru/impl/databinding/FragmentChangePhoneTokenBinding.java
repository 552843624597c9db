/*
 * Finds the six views of fragment_change_phone_token once and keeps them as non-null fields.
 * inflate creates the layout and hands it to bind. bind looks each view up in field order and
 * either builds the binding or stops at the first missing id and throws, naming it.
 */
package welrera.ru.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.impl.R;

/**
 * Holds the views of the fragment_change_phone_token layout. bind throws rather than build a partial binding.
 */
public final class FragmentChangePhoneTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tokenTitle;

  @NonNull
  public final TextView tokenValue;

  @NonNull
  public final TextView tokenUpdateTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View isDismissable;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private FragmentChangePhoneTokenBinding(@NonNull LinearLayout rootView, @NonNull TextView tokenTitle, @NonNull TextView tokenValue, @NonNull TextView tokenUpdateTime, @NonNull Toolbar toolbar, @NonNull ProgressBar progress, @NonNull View isDismissable) {
    this.rootView = rootView;
    this.tokenTitle = tokenTitle;
    this.tokenValue = tokenValue;
    this.tokenUpdateTime = tokenUpdateTime;
    this.toolbar = toolbar;
    this.progress = progress;
    this.isDismissable = isDismissable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. The parent only supplies
    // layout params, and the adding is done by hand below.
    View root = inflater.inflate(R.layout.fragment_change_phone_token, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneTokenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Any break skips the constructor and lands at the error below. For example, with no toolbar,
    // id stays R.id.toolbar and progress and isDismissable are never searched.
    missingId: {
      id = R.id.tokenTitle;
      TextView tokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenTitle == null) {
        break missingId;
      }

      id = R.id.tokenValue;
      TextView tokenValue = ViewBindings.findChildViewById(rootView, id);
      if (tokenValue == null) {
        break missingId;
      }

      id = R.id.tokenUpdateTime;
      TextView tokenUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tokenUpdateTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.isDismissable;
      View isDismissable = ViewBindings.findChildViewById(rootView, id);
      if (isDismissable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChangePhoneTokenBinding((LinearLayout) rootView, tokenTitle, tokenValue, tokenUpdateTime, toolbar, progress, isDismissable);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
