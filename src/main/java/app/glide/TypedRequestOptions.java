package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options TypedRequestManager keeps as its defaults. They are Glide's RequestOptions
 * under the app's own type, so that options set once are recognised and not copied again.
 */
public final class TypedRequestOptions extends RequestOptions implements Cloneable {
}
