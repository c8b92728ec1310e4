/*
 * Builds the GraphQL input object for customer details that also carry a VPA string. id and vpa
 * are required, while phone, email and meta are Apollo Input wrappers that are written only when
 * defined. marshaller() emits the fields in the order id, phone, email, meta, vpa. equals,
 * hashCode and toString use the same five fields. Unlike Customer, it has no mask constructor, so
 * callers must pass absent inputs explicitly.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerInfo implements InputType {
  private final String id;

  private final Input<String> phone;

  private final Input<String> email;

  private final Input<String> meta;

  private final String vpa;

  /**
   * All five arguments are checked for null, including the wrappers, so an unset optional must be
   * passed as an absent Input.
   */
  public CustomerInfo(String id, Input<String> phone, Input<String> email, Input<String> meta,
      String vpa) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(meta, "meta");
    Intrinsics.checkParameterIsNotNull(vpa, "vpa");
    this.id = id;
    this.phone = phone;
    this.email = email;
    this.meta = meta;
    this.vpa = vpa;
  }

  public final String getId() {
    return id;
  }

  public final Input<String> getPhone() {
    return phone;
  }

  public final Input<String> getEmail() {
    return email;
  }

  public final Input<String> getMeta() {
    return meta;
  }

  public final String getVpa() {
    return vpa;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNull(writer, "writer");
        // id and vpa are written unconditionally because the constructor guarantees both are
        // non-null.
        writer.writeString("id", getId());
        // An absent phone is skipped entirely, while a defined one is written even if its value is
        // null. The same rule applies to email and meta below.
        if (getPhone().defined) {
          writer.writeString("phone", getPhone().value);
        }
        if (getEmail().defined) {
          writer.writeString("email", getEmail().value);
        }
        if (getMeta().defined) {
          writer.writeString("meta", getMeta().value);
        }
        writer.writeString("vpa", getVpa());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CustomerInfo)) return false;
    CustomerInfo that = (CustomerInfo) o;

    if (!Intrinsics.areEqual(id, that.id)) return false;
    if (!Intrinsics.areEqual(phone, that.phone)) return false;
    if (!Intrinsics.areEqual(email, that.email)) return false;
    if (!Intrinsics.areEqual(meta, that.meta)) return false;
    if (!Intrinsics.areEqual(vpa, that.vpa)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;

    // Folds the five hashes from left to right with multiplier 31, in the same field order as
    // equals. The Input wrappers are hashed as objects, and overflow wraps.
    result = 31 * result + id.hashCode();
    result = 31 * result + phone.hashCode();
    result = 31 * result + email.hashCode();
    result = 31 * result + meta.hashCode();
    result = 31 * result + vpa.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "CustomerInfo(id=" + id + ", phone=" + phone + ", email=" + email + ", meta=" + meta +
        ", vpa=" + vpa + ")";
  }
}
