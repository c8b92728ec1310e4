/*
 * Carries a card expiry year and month as a GraphQL input object. Both strings are required and
 * non-null. marshaller() writes them to an InputFieldWriter under the keys "year" and "month", and
 * equals, hashCode and toString work on the same two fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;

public final class CardExpiryInput implements InputType {
  /**
   * Card expiry year
   */
  private final String year;

  /**
   * Card expiry month
   */
  private final String month;

  public CardExpiryInput(String year, String month) {
    Intrinsics.checkParameterIsNotNull(year, "year");
    Intrinsics.checkParameterIsNotNull(month, "month");
    this.year = year;
    this.month = month;
  }

  /**
   * Card expiry year
   */
  public final String getYear() {
    return year;
  }

  /**
   * Card expiry month
   */
  public final String getMonth() {
    return month;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call creates a new marshaller, which reads the fields through the getters only when
    // marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNull(writer, "writer");
        writer.writeString("year", getYear());
        writer.writeString("month", getMonth());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardExpiryInput)) return false;
    CardExpiryInput that = (CardExpiryInput) o;

    if (!Intrinsics.areEqual(year, that.year)) return false;
    if (!Intrinsics.areEqual(month, that.month)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;

    // The constructor checks mean neither field can be null, so hashCode is called on each
    // directly. Starting from 0, the result is 31 * year.hashCode() + month.hashCode(). For
    // example, year "1" (hash 49) and month "2" (hash 50) give 31 * 49 + 50 = 1569, and int
    // overflow wraps silently.
    result = 31 * result + year.hashCode();
    result = 31 * result + month.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "CardExpiryInput(year=" + year + ", month=" + month + ")";
  }
}
