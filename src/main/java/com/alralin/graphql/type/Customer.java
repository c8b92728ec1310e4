package com.alralin.graphql.type;

import java.io.IOException;

import o.Input;
import o.InputFieldWriter;
import o.Marshallable;
import o.Marshaller;
import o.SyntheticMarker;
import o.Util;

public final class Customer implements Marshallable {
  private final String id;

  private final Input<String> phone;

  private final Input<String> email;

  private final Input<String> meta;

  public Customer(String id, Input<String> phone, Input<String> email, Input<String> meta) {
    Util.checkParameterIsNotNull(id, "id");
    Util.checkParameterIsNotNull(phone, "phone");
    Util.checkParameterIsNotNull(email, "email");
    Util.checkParameterIsNotNull(meta, "meta");
    this.id = id;
    this.phone = phone;
    this.email = email;
    this.meta = meta;
  }

  /**
   * Uses an absent input for each optional parameter whose bit is set in mask.
   */
  public Customer(String id, Input phone, Input email, Input meta, int mask,
      SyntheticMarker marker) {
    this(id,
        (mask & 2) != 0 ? Input.Companion.absent() : phone,
        (mask & 4) != 0 ? Input.Companion.absent() : email,
        (mask & 8) != 0 ? Input.Companion.absent() : meta);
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

  @Override
  public Marshaller marshaller() {
    return new Marshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {
        Util.checkNotNull(writer, "writer");
        writer.writeString("id", getId());
        if (getPhone().defined) {
          writer.writeString("phone", getPhone().value);
        }
        if (getEmail().defined) {
          writer.writeString("email", getEmail().value);
        }
        if (getMeta().defined) {
          writer.writeString("meta", getMeta().value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Customer)) return false;
    Customer that = (Customer) o;

    if (!Util.areEqual(id, that.id)) return false;
    if (!Util.areEqual(phone, that.phone)) return false;
    if (!Util.areEqual(email, that.email)) return false;
    if (!Util.areEqual(meta, that.meta)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;

    result = 31 * result + id.hashCode();
    result = 31 * result + phone.hashCode();
    result = 31 * result + email.hashCode();
    result = 31 * result + meta.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Customer(id=" + id + ", phone=" + phone + ", email=" + email + ", meta=" + meta +
        ")";
  }
}
