/*
 * Wraps the recycler_screen_3 layout, which holds eleven children under a LinearLayout root. They
 * are a toolbar, title and description text, action and retry buttons, a NestedScrollView, a
 * loading bar, a divider, a RecyclerView, a NotificationBannerView and a FrameLayout. inflate
 * builds the tree and bind finds the children in field order. The first absent id aborts with a
 * NullPointerException naming it, so a returned binding has every field set. The inflated layout
 * is recycler_screen_3, not one named after the class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the recycler_screen_3 layout. bind throws rather than build a partial binding.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * This is the androidx.appcompat Toolbar. A platform Toolbar with this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button retryButton;

  /**
   * titleTxtView and descriptionTextView are plain TextView fields; the binding writes no text to
   * them.
   */
  @NonNull
  public final TextView titleTxtView;

  /**
   * scrollView and recyclerView are each looked up from the root, not from each other, so bind
   * succeeds whatever their nesting in the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar documentsLoader;

  /**
   * Typed View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding only stores this reference and calls nothing on the banner.
   */
  @NonNull
  public final NotificationBannerView notificationBanner;

  /**
   * Typed FrameLayout; a view of another class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so instances come only from bind with all eleven children already found.
   */
  private RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTextView, @NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull Button retryButton, @NonNull TextView titleTxtView, @NonNull NestedScrollView scrollView, @NonNull ProgressBar documentsLoader, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull NotificationBannerView notificationBanner, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.retryButton = retryButton;
    this.titleTxtView = titleTxtView;
    this.scrollView = scrollView;
    this.documentsLoader = documentsLoader;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.notificationBanner = notificationBanner;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the result, so bind can search it and cast it. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.recycler_screen_3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if scrollView is missing, the five
    // earlier finds are dropped, id is R.id.scrollView at the break, and the remaining five
    // lookups never run.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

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

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleTxtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.documentsLoader;
      ProgressBar documentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (documentsLoader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerScreenBinding((LinearLayout) rootView, descriptionTextView, toolbar, actionButton, retryButton, titleTxtView, scrollView, documentsLoader, divider, recyclerView, notificationBanner, contentFrame);
    }
    // Reached only via a break; it resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
