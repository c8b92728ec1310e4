/*
 * Converts one DepositOption response object between the GraphQL response reader/writer and an
 * immutable Kotlin value, with nested PaymentOffer, Aggregator (which holds a Meta) and Meta1
 * objects. Reading starts at the companion invoke or Mapper, which pulls each field through its
 * descriptor in RESPONSE_FIELDS, turns enum strings into enum types and calls each nested type's
 * own invoke for sub-objects. Writing goes through marshaller, which emits the same descriptors,
 * turning enums back into raw strings and handing nested objects their own marshallers. Every type
 * keeps a private RESPONSE_FIELDS array shared by its reader and writer, so a field's index must
 * match in both places.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate",
    "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER",
    "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "SpellCheckingInspection",
    "LocalVariableName")
/**
 * Nullable properties match descriptors marked optional (true) in RESPONSE_FIELDS; non-null ones
 * are required, and invoke enforces that with !! when reading.
 */
data class DepositOption(
  val __typename: String = "DepositOption",
  val itemType: ListingItemType,
  val iconURL: String?,
  val displayName: String,
  val id: Int,
  val status: DepositOptionStatus,
  val statusText: String?,
  val minAmountAlertText: String?,
  val minDepositAmount: Double?,
  val successRate: Int?,
  val paymentOffer: PaymentOffer?,
  val aggregator: Aggregator,
  val optionType: DepositOptionType,
  val channel: DepositChannel?,
  val isLinkable: Boolean,
  val bankCode: String?,
  val meta: Meta1?
) {
  /**
   * Writes every property back under the descriptor at the same index that invoke reads it from.
   * Reordering RESPONSE_FIELDS without updating both places would pair values with the wrong field
   * names.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Enum properties are written as their rawValue string, which is the form invoke reads before
    // converting with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    // The nullable value is passed straight through, so an absent iconURL is written as a null
    // field rather than skipped.
    writer.writeString(RESPONSE_FIELDS[2], iconURL)
    writer.writeString(RESPONSE_FIELDS[3], displayName)
    writer.writeInt(RESPONSE_FIELDS[4], id)
    writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], statusText)
    writer.writeString(RESPONSE_FIELDS[7], minAmountAlertText)
    writer.writeDouble(RESPONSE_FIELDS[8], minDepositAmount)
    writer.writeInt(RESPONSE_FIELDS[9], successRate)
    // When paymentOffer is null, the ?. call passes a null marshaller, so the object field is
    // written as null. Aggregator below is required, so its marshaller is always supplied.
    writer.writeObject(RESPONSE_FIELDS[10], paymentOffer?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], aggregator.marshaller())
    writer.writeString(RESPONSE_FIELDS[12], optionType.rawValue)
    // channel is optional, so a null channel yields a null string instead of calling rawValue.
    writer.writeString(RESPONSE_FIELDS[13], channel?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[14], isLinkable)
    writer.writeString(RESPONSE_FIELDS[15], bankCode)
    writer.writeObject(RESPONSE_FIELDS[16], meta?.marshaller())
  }

  /**
   * Nested offer object; all four of its fields are required, so reading one with any field
   * missing fails.
   */
  data class PaymentOffer(
    val __typename: String = "PaymentOffer",
    val offerTag: String,
    val offerText: String,
    val offerId: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], offerTag)
      writer.writeString(RESPONSE_FIELDS[2], offerText)
      writer.writeInt(RESPONSE_FIELDS[3], offerId)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("offerTag", "offerTag", null, false, null),
        ResponseField.forString("offerText", "offerText", null, false, null),
        ResponseField.forInt("offerId", "offerId", null, false, null)
      )

      /**
       * Each !! throws NullPointerException if the reader returns null for a required field, so a
       * malformed offer aborts the whole DepositOption read instead of producing a partial value.
       */
      operator fun invoke(reader: ResponseReader): PaymentOffer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
        val offerText = reader.readString(RESPONSE_FIELDS[2])!!
        val offerId = reader.readInt(RESPONSE_FIELDS[3])!!
        return PaymentOffer(
          __typename = __typename,
          offerTag = offerTag,
          offerText = offerText,
          offerId = offerId
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that expect the mapper interface instead
       * of the operator.
       */
      fun Mapper(): ResponseFieldMapper<PaymentOffer> = ResponseFieldMapper { reader ->
        PaymentOffer.invoke(reader)
      }
    }
  }

  /**
   * Aggregator is always present on a DepositOption; only its own meta may be absent.
   */
  data class Aggregator(
    val __typename: String = "Aggregator",
    val id: Int,
    val type: AggregatorType,
    val meta: Meta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], meta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("meta", "meta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Aggregator {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val type_safe = AggregatorType.safeValueOf(type)
        // readObject runs the lambda only when the meta object is present, so meta stays null
        // otherwise. A present meta still requires both base64Request and checksum.
        val meta = reader.readObject<Meta>(RESPONSE_FIELDS[3]) { reader ->
          Meta.invoke(reader)
        }
        return Aggregator(
          __typename = __typename,
          id = id,
          type = type_safe,
          meta = meta
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregator> = ResponseFieldMapper { reader ->
        Aggregator.invoke(reader)
      }
    }
  }

  /**
   * The default __typename differs from the class name; invoke always overwrites it with the value
   * read from the response, so the default only applies when the class is built directly.
   */
  data class Meta(
    val __typename: String = "SDKMeta",
    val base64Request: String,
    val checksum: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], base64Request)
      writer.writeString(RESPONSE_FIELDS[2], checksum)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("base64Request", "base64Request", null, false, null),
        ResponseField.forString("checksum", "checksum", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
        val checksum = reader.readString(RESPONSE_FIELDS[2])!!
        return Meta(
          __typename = __typename,
          base64Request = base64Request,
          checksum = checksum
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta> = ResponseFieldMapper { reader ->
        Meta.invoke(reader)
      }
    }
  }

  /**
   * Unlike Meta, cardToken here is optional, so an empty meta object with only __typename still
   * reads successfully.
   */
  data class Meta1(
    val __typename: String = "OptionMeta",
    val cardToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardToken)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardToken", "cardToken", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Meta1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here because the descriptor marks cardToken optional; a missing token becomes
        // null.
        val cardToken = reader.readString(RESPONSE_FIELDS[1])
        return Meta1(
          __typename = __typename,
          cardToken = cardToken
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta1> = ResponseFieldMapper { reader ->
        Meta1.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment. Its selection set lists the same fields, nested in the same
     * way, as the RESPONSE_FIELDS arrays, so adding or removing a field means changing the text,
     * the descriptors, the reader and the marshaller together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}"

    /**
     * Index order is the contract shared by invoke and marshaller: for example, index 10 is
     * paymentOffer and index 11 is aggregator in both. The fourth argument marks whether a field
     * may be null.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("itemType", "itemType", null, false, null),
      ResponseField.forString("iconURL", "iconURL", null, true, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forString("statusText", "statusText", null, true, null),
      ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
      ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
      ResponseField.forInt("successRate", "successRate", null, true, null),
      ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
      ResponseField.forObject("aggregator", "aggregator", null, false, null),
      ResponseField.forEnum("optionType", "optionType", null, false, null),
      ResponseField.forEnum("channel", "channel", null, true, null),
      ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
      ResponseField.forString("bankCode", "bankCode", null, true, null),
      ResponseField.forObject("meta", "meta", null, true, null)
    )

    /**
     * Reads fields one descriptor at a time, converts the four enum fields from strings, and calls
     * the nested invoke functions for the three object fields. Any required field that comes back
     * null throws before a DepositOption is built.
     */
    operator fun invoke(reader: ResponseReader): DepositOption {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val itemType = reader.readString(RESPONSE_FIELDS[1])!!
      // The raw string is read with !! first, so a missing itemType fails here; only a present
      // value reaches ListingItemType.safeValueOf.
      val itemType_safe = ListingItemType.safeValueOf(itemType)
      val iconURL = reader.readString(RESPONSE_FIELDS[2])
      val displayName = reader.readString(RESPONSE_FIELDS[3])!!
      val id = reader.readInt(RESPONSE_FIELDS[4])!!
      val status = reader.readString(RESPONSE_FIELDS[5])!!
      val status_safe = DepositOptionStatus.safeValueOf(status)
      val statusText = reader.readString(RESPONSE_FIELDS[6])
      val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
      // readDouble and readInt below have no !!, matching the optional descriptors, so missing
      // numbers stay null.
      val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
      val successRate = reader.readInt(RESPONSE_FIELDS[9])
      val paymentOffer = reader.readObject<PaymentOffer>(RESPONSE_FIELDS[10]) { reader ->
        PaymentOffer.invoke(reader)
      }
      // The trailing !! applies to the whole readObject result, so a response without an
      // aggregator throws even though every nested read succeeded.
      val aggregator = reader.readObject<Aggregator>(RESPONSE_FIELDS[11]) { reader ->
        Aggregator.invoke(reader)
      }!!
      val optionType = reader.readString(RESPONSE_FIELDS[12])!!
      val optionType_safe = DepositOptionType.safeValueOf(optionType)
      // channel is optional, so let runs safeValueOf only for a present string; a null string
      // leaves channel null instead of converting it.
      val channel = reader.readString(RESPONSE_FIELDS[13])?.let { DepositChannel.safeValueOf(it) }
      // A missing isLinkable throws rather than defaulting to false.
      val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
      val bankCode = reader.readString(RESPONSE_FIELDS[15])
      val meta = reader.readObject<Meta1>(RESPONSE_FIELDS[16]) { reader ->
        Meta1.invoke(reader)
      }
      return DepositOption(
        __typename = __typename,
        itemType = itemType_safe,
        iconURL = iconURL,
        displayName = displayName,
        id = id,
        status = status_safe,
        statusText = statusText,
        minAmountAlertText = minAmountAlertText,
        minDepositAmount = minDepositAmount,
        successRate = successRate,
        paymentOffer = paymentOffer,
        aggregator = aggregator,
        optionType = optionType_safe,
        channel = channel,
        isLinkable = isLinkable,
        bankCode = bankCode,
        meta = meta
      )
    }

    /**
     * Adapts invoke to ResponseFieldMapper so this fragment can be read wherever the client
     * expects a mapper.
     */
    fun Mapper(): ResponseFieldMapper<DepositOption> = ResponseFieldMapper { reader ->
      DepositOption.invoke(reader)
    }
  }
}
