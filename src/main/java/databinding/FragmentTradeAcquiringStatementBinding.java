/*
 * Maps an inflated fragment_trade_acquiring_statement tree to a LinearLayout root and six required
 * child views in final fields. Both inflate methods inflate the layout and then call bind. bind
 * checks each ID in a fixed order, builds the binding once all six are found, and otherwise throws
 * with the resource name of the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_trade_acquiring_statement layout. bind throws rather than build a partial binding.
 */
public final class FragmentTradeAcquiringStatementBinding implements ViewBinding {
  /**
   * Reached only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Both FrameLayout containers are required; bind fails if either is missing.
   */
  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final FrameLayout statementContainer;

  /**
   * Only bind constructs instances, after every lookup has succeeded.
   */
  private FragmentTradeAcquiringStatementBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull FrameLayout loaderContainer, @NonNull FrameLayout statementContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.loaderContainer = loaderContainer;
    this.statementContainer = statementContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeAcquiringStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone; the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeAcquiringStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned value is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_trade_acquiring_statement, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeAcquiringStatementBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves the failing ID in place.
    int id;
    // A failed check breaks out here and skips the constructor call.
    missingId: {
      // With toolbar and statementContainer both missing, the error names toolbar, the first in
      // this order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.statementContainer;
      FrameLayout statementContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentTradeAcquiringStatementBinding((LinearLayout) rootView, toolbar, actionButton, firstText, secondText, loaderContainer, statementContainer);
    }
    // Resolves the ID to a name such as package:id/loaderContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
