/*
 * Interface for binding a MockView and reporting a count.
 */
package o;

import androidx.constraintlayout.utils.widget.MockView;

public interface ViewHolderBinder {

    void bind(MockView view);

    int getCount();
}
