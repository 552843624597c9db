/*
 * Binds a layout rooted in a LinearLayout that holds a PDFView from the barteksc pdfviewer
 * library, along with a toolbar, a title, an image and a button. bind looks up the five children
 * in order and throws naming the first absent id. Otherwise it builds an instance whose fields
 * never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import app.resources.ViewIds;

public final class PdfViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final PDFView pdfView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final Toolbar toolbar;
    
    private PdfViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull PDFView pdfView,
            @NonNull ImageView imageView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
            this.actionButton = actionButton;
            this.titleText = titleText;
            this.pdfView = pdfView;
            this.imageView = imageView;
            this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewBinding bind(@NonNull View rootView) {
                // Set before each lookup so that, after a break, it identifies the missing child
                // for the message.
                int id;
            missingId:{
                    id = ViewIds.pdfActionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton == null) {break missingId;}
                    id = ViewIds.pdfTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {break missingId;}
                    id = ViewIds.pdfView;
                    // The PDFView is found like any other child; a view with this id but another
                    // class fails the implicit cast with ClassCastException.
                    PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
                if (pdfView == null) {break missingId;}
                    id = ViewIds.pdfImageView;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView == null) {break missingId;}
                    id = ViewIds.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {break missingId;}
                // The root is cast last, so a root that is not a LinearLayout is detected only
                // after all five children are found.
                return new PdfViewBinding(
                        (LinearLayout) rootView,
                        actionButton,
                        titleText,
                        pdfView,
                        imageView,
                        toolbar
                );
            }
            // Builds the message from the resource name of the first missing id; an id unknown to
            // the resources makes getResourceName throw instead.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
