/*
 * Packages KYC details as a GraphQL input object. It holds optional latitude and longitude as
 * Input<Double>, plus required first name, last name, date of birth and PAN number strings.
 * marshaller() writes the coordinates only when they are defined and always writes the four
 * strings; the long_ field is written under the key "long". The mask constructor makes lat or
 * long_ absent and then delegates to the main constructor, which rejects any null argument.
 * equals, hashCode and toString cover all six fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KYCInfo implements InputType {
  private final Input<Double> lat;

  /**
   * long is a Java keyword and cannot name a field; marshal writes this one under the GraphQL key
   * "long".
   */
  private final Input<Double> long_;

  private final String firstName;

  private final String lastName;

  private final String dob;

  private final String panNumber;

  /**
   * dob and panNumber are plain strings. No format is checked here, only that each argument is
   * non-null.
   */
  public KYCInfo(Input<Double> lat, Input<Double> long_, String firstName, String lastName,
      String dob, String panNumber) {
    Intrinsics.checkParameterIsNotNull(lat, "lat");
    Intrinsics.checkParameterIsNotNull(long_, "long_");
    Intrinsics.checkParameterIsNotNull(firstName, "firstName");
    Intrinsics.checkParameterIsNotNull(lastName, "lastName");
    Intrinsics.checkParameterIsNotNull(dob, "dob");
    Intrinsics.checkParameterIsNotNull(panNumber, "panNumber");
    this.lat = lat;
    this.long_ = long_;
    this.firstName = firstName;
    this.lastName = lastName;
    this.dob = dob;
    this.panNumber = panNumber;
  }

  /**
   * Uses an absent input for each optional parameter whose bit is set in mask.
   */
  public KYCInfo(Input lat, Input long_, String firstName, String lastName, String dob,
      String panNumber, int mask, DefaultConstructorMarker marker) {
    // Bit 1 makes lat absent and bit 2 makes long_ absent, so mask 3 drops both and mask 2 keeps
    // lat. The four strings have no defaults and still pass through the null checks.
    this((mask & 1) != 0 ? Input.Companion.absent() : lat,
        (mask & 2) != 0 ? Input.Companion.absent() : long_,
        firstName, lastName, dob, panNumber);
  }

  public final Input<Double> getLat() {
    return lat;
  }

  public final Input<Double> getLong_() {
    return long_;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final String getDob() {
    return dob;
  }

  public final String getPanNumber() {
    return panNumber;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNull(writer, "writer");
        // Each coordinate is written independently, so a request can carry lat without long, or
        // neither.
        if (getLat().defined) {
          writer.writeDouble("lat", getLat().value);
        }
        if (getLong_().defined) {
          // The key is "long", not the field name long_; changing it would change the field sent
          // in the request.
          writer.writeDouble("long", getLong_().value);
        }
        // The four required strings are always written after any coordinates, in a fixed order.
        writer.writeString("firstName", getFirstName());
        writer.writeString("lastName", getLastName());
        writer.writeString("dob", getDob());
        writer.writeString("panNumber", getPanNumber());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KYCInfo)) return false;
    KYCInfo that = (KYCInfo) o;

    if (!Intrinsics.areEqual(lat, that.lat)) return false;
    if (!Intrinsics.areEqual(long_, that.long_)) return false;
    if (!Intrinsics.areEqual(firstName, that.firstName)) return false;
    if (!Intrinsics.areEqual(lastName, that.lastName)) return false;
    if (!Intrinsics.areEqual(dob, that.dob)) return false;
    if (!Intrinsics.areEqual(panNumber, that.panNumber)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;

    // lat and long_ are hashed as wrappers, which keeps hashCode consistent with equals, since
    // equals compares the same wrappers.
    result = 31 * result + lat.hashCode();
    result = 31 * result + long_.hashCode();
    result = 31 * result + firstName.hashCode();
    result = 31 * result + lastName.hashCode();
    result = 31 * result + dob.hashCode();
    result = 31 * result + panNumber.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "KYCInfo(lat=" + lat + ", long_=" + long_ + ", firstName=" + firstName + ", lastName=" +
        lastName + ", dob=" + dob + ", panNumber=" + panNumber + ")";
  }
}
