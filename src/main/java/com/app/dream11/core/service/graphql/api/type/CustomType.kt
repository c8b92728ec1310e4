package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.ScalarType
import kotlin.String

/**
 * The app schema's custom scalars, as Apollo 2 codegen writes them.
 */
enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "java.util.Date"
  },

  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "java.util.Date"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
