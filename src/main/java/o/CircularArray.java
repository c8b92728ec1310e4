/*
 * Declares an asynchronous request for a Location that returns a Future; only classes in this
 * package can subclass it.
 */
package o;

import android.location.Location;

import java.util.concurrent.Future;

public abstract class CircularArray
{
    CircularArray() {}

    public abstract Future<?> requestLocation(final Location location);
}
