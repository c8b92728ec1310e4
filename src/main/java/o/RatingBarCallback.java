/*
 * Implements ListenerSet.Event with empty bodies: the constructor keeps none of its arguments and
 * invoke does nothing.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class RatingBarCallback implements ListenerSet.Event {

    public RatingBarCallback(AnalyticsListener.EventTime icon, int type,int id){

    }


    @Override
    public final void invoke(Object partialResults) {

    }



}
