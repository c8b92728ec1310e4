/*
 * Consumer that casts each received value to Payload and passes it, together with the stored
 * SpinnerHolder, to SpinnerBinder.bind; the stored target is not read here.
 */
package core;

public final class SpinnerListener implements Callbacks.Consumer {
  public SpinnerListener(Payload.Target target, SpinnerHolder spinner) {
    this.target = target;
    this.spinner = spinner;
  }
  
  @Override
  public final void accept(Object value) {
    // A value that is not a Payload throws ClassCastException at this cast.
    SpinnerBinder.bind(this.spinner, (Payload)value);
  }
  
  public final SpinnerHolder spinner;
  
  public final Payload.Target target;
}
