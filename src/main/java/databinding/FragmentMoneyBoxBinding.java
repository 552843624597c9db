/*
 * Turns the fragment_money_box layout into an object whose fields point at its views, so callers
 * reach a loader, an info group, two text views and a footer without doing their own lookups. Both
 * inflate overloads end in bind, which looks up each view by id under the root and casts the root
 * to LinearLayout. The result keeps no state beyond those references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_money_box layout. bind throws rather than build a partial binding.
 */
public final class FragmentMoneyBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout infoViewGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMoneyBoxBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
      @NonNull LinearLayout infoViewGroup, @NonNull TextView titleView,
      @NonNull TextView amountView, @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.loader = loader;
    this.infoViewGroup = infoViewGroup;
    this.titleView = titleView;
    this.amountView = amountView;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static FragmentMoneyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from the parent
    // without attaching it. Attaching happens below only when asked, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_money_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyBoxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first view
    // that was not found. For example, if loader is found but infoViewGroup is not, the message
    // names infoViewGroup and the later lookups never run.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.infoViewGroup;
      LinearLayout infoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoViewGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      return new FragmentMoneyBoxBinding((LinearLayout) rootView, loader, infoViewGroup,
          titleView, amountView, footerContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
