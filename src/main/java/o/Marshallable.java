package o;

import java.io.IOException;

/** An object that knows how to marshal itself to a data stream. */
public interface Marshallable {
  /**
   * The Companion class has no members, and this constant only exposes its single instance.
   */
  Companion COMPANION = Companion.INSTANCE;

  /** Write this object to a data stream. */
  public void marshal(MarshalOutputStream os) throws IOException;

  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
