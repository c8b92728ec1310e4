/*
 * Describes an upcoming-matches GraphQL query to the Apollo runtime: the companion holds the query
 * text and operation name, and the overridden methods hand these, a variable set and the unchanged
 * data to the client. Each nested option class maps one notificationSubscriptionOptions entry:
 * invoke reads it through a ResponseReader, Mapper wraps invoke for the client, and marshaller
 * writes the same five fields back, all by index into that class's RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables>
{
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Builds a new Operation.Variables with no values set here, so the six $-variables declared in
   * the query text get nothing from this method.
   */
  override fun variables(): Operation.Variables =
      Operation.Variables()

  /**
   * Passes the parsed data through unchanged, so a null input stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The default __typename matches the type name in the query, so code building one by hand can
   * leave it out.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    /**
     * Writes at the same indices invoke reads, so a written object reads back equal.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      /**
       * The false argument marks every field as non-optional, matching the non-null properties of
       * the class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * The !! on each read throws a NullPointerException when the response lacks that field or
       * holds null, so a partial entry never yields an object.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Same shape, defaults and field order as NotificationSubscriptionOption, but the two share no
   * code, so a change to one must be repeated in the other.
   */
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }
  companion object {
    /**
     * The \$ escapes stop Kotlin from treating the GraphQL variables as string templates, and the
     * innermost selection lists the same five fields, in the same order, as RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String =
        "query ShmeUpcomingMatchesQuery(\$series_id: ID, \$page_no: Int, \$limit: Int, \$can: String, \$fields: [String], \$deviceType: DeviceType) {\n" +
        "upcoming_matches(series_id: \$series_id, page_no: \$page_no, limit: \$limit, can: \$can, fields: \$fields, deviceType: \$deviceType) {\n" +
        "upcomingMatches {\n" +
        "otherAddons {\n" +
        "countdown {\n" +
        "starts_at\n" +
        "stop\n" +
        "notificationSubscriptionOptions {\n" +
        "__typename\n" +
        "id\n" +
        "type\n" +
        "name\n" +
        "isSelected\n" +
        "}\n" +
        "}\n" +
        "}\n" +
        "}\n" +
        "}\n" +
        "}"

    /**
     * Returns the same name that opens QUERY_DOCUMENT, so the two must be changed together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatchesQuery"
    }
  }
}
