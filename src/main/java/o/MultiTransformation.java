/*
 * Glide transformation that chains others in the given order, feeding each step's output to the
 * next and returning the last result. Equality, hash and the disk cache key all come from the list
 * of steps.
 */
package o;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public MultiTransformation(Transformation<T>... transformations) {
        // Rejecting an empty chain means transform returns a step's result rather than the initial
        // null.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the caller's array without copying, so later changes to that array
        // show through.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        Resource<T> transformed = null;

        for (Transformation<T> transformation : transformations) {
            transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycles intermediate results only, never the caller's input or a resource a step
            // passed through. E.g. with steps A then B, A's output is recycled once B returns a
            // different resource.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return transformed;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
