package common;

import com.apollographql.apollo.api.ResponseField;

public interface FieldValueReader<R> {
  /**
   * Reads the value of the given field.
   */
  <T> T readField(R buffer, ResponseField field);
}
