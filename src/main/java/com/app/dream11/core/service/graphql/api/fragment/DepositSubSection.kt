/*
 * Models a GraphQL fragment describing a deposit sub-section and converts it to and from Apollo
 * response data. Reading and writing both index into the shared RESPONSE_FIELDS array, so they
 * rely on the same field order. invoke builds an instance from a ResponseReader, marshaller writes
 * an instance back out, and Mapper wraps invoke for Apollo's parser.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class DepositSubSection(
  val __typename: String = "DepositSubSection",
  val itemType: ListingItemType,
  val displayName: String,
  val iconURL: String?,
  val type: SubSectionType
) {
  /**
   * Writes the fields in RESPONSE_FIELDS order, sending enums as their rawValue strings. A null
   * iconURL is passed through because that field is declared nullable.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    it.writeString(RESPONSE_FIELDS[2], displayName)
    it.writeString(RESPONSE_FIELDS[3], iconURL)
    it.writeString(RESPONSE_FIELDS[4], type.rawValue)
  }

  companion object {
    /**
     * trimMargin strips each line up to and including its leading '|', leaving the plain fragment
     * query text.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment DepositSubSection on DepositSubSection {
        |  __typename
        |  itemType
        |  displayName
        |  iconURL
        |  type
        |}""".trimMargin()

    /**
     * The order here must match the indices used in marshaller and invoke. Only iconURL is marked
     * optional, through the fourth argument true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forEnum("type", "type", null, false, null)
    )

    /**
     * Every field except iconURL is asserted non-null with !!, so a missing value throws a
     * NullPointerException. Enum strings are converted through safeValueOf.
     */
    operator fun invoke(reader: ResponseReader): DepositSubSection = DepositSubSection(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        itemType = ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        displayName = reader.readString(RESPONSE_FIELDS[2])!!,
        iconURL = reader.readString(RESPONSE_FIELDS[3]),
        type = SubSectionType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
    )

    /**
     * Hands Apollo a reference to invoke so it can build an instance from each reader it supplies.
     */
    fun Mapper(): ResponseFieldMapper<DepositSubSection> = ResponseFieldMapper(::invoke)
  }
}
