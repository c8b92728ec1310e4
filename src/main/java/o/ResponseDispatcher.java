package o;

import com.alralin.commons.ResponseListener;

public final class ResponseDispatcher implements isEditable {
  public final ResponseListener listener;

  public final SetDimensions dimensions;

  public ResponseDispatcher(ResponseListener listener, SetDimensions dimensions) {
    this.listener = listener;
    this.dimensions = dimensions;
  }

  /**
   * The accepted value is ignored; each call passes only the stored listener and dimensions.
   */
  @Override
  public final void accept(Object it) {
    SetDimensions.valueOf(this.listener,
         this.dimensions);
  }
}
