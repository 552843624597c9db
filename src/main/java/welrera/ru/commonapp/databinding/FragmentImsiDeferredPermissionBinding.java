/*
 * Gives typed access to four children of the fragment_imsi_deferred_permission layout. inflate
 * builds the tree and hands its root to bind, which looks up each child id in turn. bind throws
 * naming the first id it cannot find, and otherwise wraps the views with the root cast to
 * LinearLayout.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_imsi_deferred_permission layout. bind throws rather than build a partial binding.
 */
public final class FragmentImsiDeferredPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.textView binds; the Button and CheckBox
   * fields instead throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View textView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final CheckBox checkBox;

  private FragmentImsiDeferredPermissionBinding(@NonNull LinearLayout rootView, @NonNull View textView, @NonNull Button secondButton, @NonNull Button firstButton, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.textView = textView;
    this.secondButton = secondButton;
    this.firstButton = firstButton;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImsiDeferredPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImsiDeferredPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand afterwards so that bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_imsi_deferred_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImsiDeferredPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding that lookup's id. For example, with
    // textView present and no R.id.secondButton, the message names secondButton's resource and
    // firstButton is never looked up.
    missingId: {
      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentImsiDeferredPermissionBinding((LinearLayout) rootView, textView, secondButton, firstButton, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
