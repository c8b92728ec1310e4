/*
 * Callback adapter that ignores whatever value it accepts and has SetAbsolutePositions notify the
 * stored listener, passing along the stored positions.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class DesignTool implements Callback {

    public final ResponseListener listener;
    public final SetAbsolutePositions positions;

    public DesignTool(ResponseListener listener, SetAbsolutePositions positions) {
        this.listener = listener;
        this.positions = positions;
    }

    @Override
    public final void accept(Object obj) {
        SetAbsolutePositions.notifyListener(this.listener, this.positions);
    }
}
