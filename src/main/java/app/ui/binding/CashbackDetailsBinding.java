/*
 * Binds the cashback_details layout: a LinearLayout root with a title TextView, a LinearLayout
 * section, a Toolbar and a FrameLayout container. inflate produces the tree and calls bind, which
 * fetches the four children in the order titleText, cashbackSection, toolbar, rowsContainer,
 * recording each id before its lookup. The first lookup that returns null ends the labeled block,
 * and the shared id then names that child in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the cashback_details layout. bind throws rather than build a partial binding.
 */
public final class CashbackDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout cashbackSection;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The lookup's result type comes from the assignment, so a layout that gives this id a different
   * view type fails with ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout rowsContainer;

  private CashbackDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout cashbackSection, @NonNull Toolbar toolbar, @NonNull FrameLayout rowsContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cashbackSection = cashbackSection;
    this.toolbar = toolbar;
    this.rowsContainer = rowsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching, if requested, is done by addView, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.cashback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if titleText and cashbackSection resolve but toolbar is missing, id holds
    // R.id.toolbar at the break, rowsContainer is never searched, and the message ends in
    // id/toolbar.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cashbackSection;
      LinearLayout cashbackSection = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rowsContainer;
      FrameLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      return new CashbackDetailsBinding((LinearLayout) rootView, titleText, cashbackSection, toolbar, rowsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
