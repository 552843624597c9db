/*
 * Gives typed access to the pdf_dialog views: title, description, image, content container,
 * loading indicator and action button. Either inflate overload creates the tree, and bind checks
 * the six IDs one after another. The first absent ID ends the search and raises an exception. If
 * all six are found, a binding with final fields is returned.
 */
package app.ui.binding;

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
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the pdf_dialog layout. bind throws rather than build a partial binding.
 */
public final class PdfDialogBinding implements ViewBinding {
  /**
   * bind fills this by casting the passed root, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind finds this custom view by ID like the platform widgets. The cast to LoadingView comes
   * from the generic return of findChildViewById, so a different class under this ID fails at that
   * assignment.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button actionButton;

  private PdfDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull ImageView imageView, @NonNull LinearLayout contentLayout, @NonNull LoadingView loadingView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the dialog root itself. With
    // attachToParent true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.pdf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out, id names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the binding is null.
      return new PdfDialogBinding((LinearLayout) rootView, titleTextView, descriptionTextView, imageView, contentLayout, loadingView, actionButton);
    }
    // Only the first missing ID is reported. For example, if imageView and actionButton are both
    // absent, the message names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
