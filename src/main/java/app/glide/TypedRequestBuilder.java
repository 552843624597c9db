package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder that TypedRequestManager hands out. Every chained call returns this same
 * builder, so TypedRequestManager can cast the results of its superclass methods to this type.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	TypedRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
}
