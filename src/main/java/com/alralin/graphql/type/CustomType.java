package com.alralin.graphql.type;

import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents custom scalar types used in the GraphQL schema.
 */
public enum CustomType implements ScalarType {
  /**
   * The ID scalar type, mapped to kotlin.String.
   */
  ID(null) {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "kotlin.String";
    }
  },

  /**
   * Json scalar
   */
  JSONOBJECT(null) {
    @Override
    public String typeName() {
      return "JsonObject";
    }

    @Override
    public String className() {
      return "kotlin.Any";
    }
  };

  CustomType() {
  }

  /* synthetic */ CustomType(DefaultConstructorMarker marker) {
    this();
  }
}
