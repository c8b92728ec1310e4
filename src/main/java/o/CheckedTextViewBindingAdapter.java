/*
 * Declares a send channel that also exposes a receive channel via getSource.
 */
package o;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface CheckedTextViewBindingAdapter<E> extends SendChannel<E> {
   ReceiveChannel<E> getSource();
}
