package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

import java.io.IOException;

/**
 * Callbacks for writing the end of JSON arrays and objects through a {@link JsonGenerator}.
 */
public interface PrettyPrinterSpacing {

  /**
   * Default separators.
   */
  public final static Separators DEFAULT_SEPARATORS = Separators.createDefaultInstance();

  /**
   * Shared single white space, to avoid creating new instances.
   */
  public final static SerializedString SPACE = new SerializedString(" ");

  /**
   * nrOfValues is the count of values in the array being closed, so zero means it was empty.
   */
  public void writeEndArray(final JsonGenerator gen, final int nrOfValues) throws IOException;

  /**
   * nrOfEntries is the count of entries in the object being closed.
   */
  public void writeEndObject(final JsonGenerator gen, final int nrOfEntries) throws IOException;

}
