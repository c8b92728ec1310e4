package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part 11 of 25 of the class ShmeUpcomingMatchesQuery. This part holds the
// companion accessors for the query document and operation name, and the nested
// response-data classes FilterOption, Flag, Flag1, Flag2 and FlagWithName, each with its
// response fields, marshaller and mapper.
//
// Members used here, declared in other parts:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OperationName
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, Data, Operation.Variables> {

  /**
   * Gives callers outside this class read access to the private query text.
   */
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    /**
     * Gives callers outside this class read access to the private operation name.
     */
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes follow RESPONSE_FIELDS order, so a marshalled object reads back through invoke with
      // the same values.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
      }
    }

    companion object {
      /**
       * Marshaller and invoke both reach these entries by index, so reordering or inserting a
       * field means updating every index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Every field is declared non-nullable, so a null read fails here with a
       * NullPointerException instead of building a partial object. __typename is read from the
       * response, so the default "FilterOptionValues" applies only when the class is built
       * directly.
       */
      operator fun invoke(reader: ResponseReader): FilterOption = FilterOption(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )

      /**
       * Each call returns a new mapper that only delegates to invoke, so it shares its null rules.
       */
      fun Mapper(): ResponseFieldMapper<FilterOption> = ResponseFieldMapper { reader -> FilterOption.invoke(reader)
        }
    }
  }

  /**
   * Flag, Flag1, Flag2 and FlagWithName have the same shape but are distinct types, so a value of
   * one is not accepted where another is expected. Each keeps its own field array.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * A missing __typename or src throws here, as in FilterOption.
       */
      operator fun invoke(reader: ResponseReader): Flag = Flag(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { reader -> Flag.invoke(reader)
        }
    }
  }

  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag1 = Flag1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag1> = ResponseFieldMapper { reader -> Flag1.invoke(reader)
        }
    }
  }

  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag2 = Flag2(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag2> = ResponseFieldMapper { reader -> Flag2.invoke(reader)
        }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { reader -> FlagWithName.invoke(reader)
        }
    }
  }
}
