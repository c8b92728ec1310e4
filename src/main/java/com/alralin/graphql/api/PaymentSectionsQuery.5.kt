package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter
import com.apollographql.apollo.api.Operation as GraphqlOperation

// The nested Data, Expiry, Health and Health1 response types read and marshal
// payment section data.
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, GraphqlOperation.OperationVariables> {

  /**
   * Equality and hashing cover only paymentSections, which is the only field.
   */
  class Data(
    val paymentSections: List<PaymentSection>?
  ) : GraphqlOperation.ResponseData {
    override fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          // A null list is passed through unchanged and writes no items. Otherwise each section is
          // written in list order through its own marshaller.
          writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
        }
      }
    }

    /**
     * equals compares the same fields that hashCode mixes, so equal instances always hash alike.
     */
    override fun equals(other: Any?) = this === other
        || other is Data
        && this.paymentSections == other.paymentSections

    override fun hashCode(): Int {
      // A null list hashes to 0, the same as any other null field in these types.
      var result = paymentSections?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(paymentSections=$paymentSections)"
    }

    companion object {
      /**
       * The five arguments other than paymentFlow and version are bound by name from the operation
       * variables, so those names must match the variable names exactly. paymentFlow and version
       * go out fixed as "normal" and "V2". The true flag marks the list itself as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("paymentSections", "paymentSections",
          mapOf("merchantKey" to mapOf("kind" to "Variable",
                "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable",
                "variableName" to "accountKey"), "customerId" to mapOf("kind" to "Variable",
                "variableName" to "customerId"), "checksum" to mapOf("kind" to "Variable",
                "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable",
                "variableName" to "base64Request"), "paymentFlow" to "normal", "version" to "V2"), true,
          null))

      /**
       * An absent paymentSections list stays null. A null element inside a present list makes
       * item!! throw NullPointerException, so the whole Data read fails rather than skipping that
       * entry.
       */
      operator fun invoke(reader: FieldReader): Data {
        return reader.run {
          Data(
            paymentSections = readList(RESPONSE_FIELDS[0]) { listItemReader ->
              listItemReader.readObject { sectionReader ->
                PaymentSection(sectionReader) }
            }?.let { it ->
              it.map { item -> item!! }
            }
          )
        }
      }
    }
  }

   class Expiry (
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], year)
          writer.writeString(RESPONSE_FIELDS[2], month)
          writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }
      }
    }

    override fun equals(other: Any?) = this === other
        || other is Expiry
        && this.__typename == other.__typename
        && this.year == other.year
        && this.month == other.month
        && this.isExpired == other.isExpired

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + year.hashCode()
      result = result * 31 + month.hashCode()
      // Hashing starts from __typename, then each step multiplies by 31 and adds the next field.
      // isExpired adds 1 when true and 0 when false. Int overflow wraps silently, which is
      // harmless for a hash.
      result = result * 31 + (if (isExpired) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "Expiry(__typename=$__typename, year=$year, month=$month, isExpired=$isExpired)"
    }

    companion object {
      /**
       * Each index here is shared by marshal and invoke. Reordering this array without updating
       * both would read and write values under the wrong field. Only isExpired is built with a
       * different factory from the string fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("year", "year", null, false,
          null), ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null))

      /**
       * All four fields are required, so a missing value makes the !! throw NullPointerException.
       * year and month are kept as strings and are never parsed into numbers here.
       */
      operator fun invoke(reader: FieldReader): Expiry {
        return reader.run {
          Expiry(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              year = readString(RESPONSE_FIELDS[1])!!,
              month = readString(RESPONSE_FIELDS[2])!!,
              isExpired = readBoolean(RESPONSE_FIELDS[3])!!
          )
        }
      }
    }
  }

   class Health (
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          // When icon is null, a null marshaller is written, matching the nullable flag at index
          // 3.
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }

    override fun equals(other: Any?) = this === other
        || other is Health
        && this.__typename == other.__typename
        && this.disablePayment == other.disablePayment
        && this.message == other.message
        && this.icon == other.icon
        && this.textColor == other.textColor
        && this.backgroundColor == other.backgroundColor

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (disablePayment?.hashCode() ?: 0)
      result = result * 31 + message.hashCode()
      result = result * 31 + (icon?.hashCode() ?: 0)
      result = result * 31 + textColor.hashCode()
      result = result * 31 + backgroundColor.hashCode()
      return result
    }

    override fun toString(): String {
      return "Health(__typename=$__typename, disablePayment=$disablePayment, message=$message, " +
          "icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }

    companion object {
      /**
       * Only disablePayment and icon are flagged nullable (true). The other four must be present
       * when read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor",
          null, false, null))

      /**
       * disablePayment and icon are read without !!, so either may come back null. The other four
       * fields throw if absent.
       */
      operator fun invoke(reader: FieldReader): Health {
        return reader.run {
          Health(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              disablePayment = readBoolean(RESPONSE_FIELDS[1]),
              message = readString(RESPONSE_FIELDS[2])!!,
              icon = readObject(RESPONSE_FIELDS[3]) { iconReader ->
                Icon1(iconReader) },
              textColor = readString(RESPONSE_FIELDS[4])!!,
              backgroundColor = readString(RESPONSE_FIELDS[5])!!
          )
        }
      }
    }
  }

   /**
    * Same fields, order and nullability as Health, differing only in the icon type. A change to
    * one class's field layout has to be mirrored in the other.
    */
   class Health1 (
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): FieldMarshaller {
      return object : FieldMarshaller {
        override fun marshal(writer: FieldWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }

    override fun equals(other: Any?) = this === other
        || other is Health1
        && this.__typename == other.__typename
        && this.disablePayment == other.disablePayment
        && this.message == other.message
        && this.icon == other.icon
        && this.textColor == other.textColor
        && this.backgroundColor == other.backgroundColor

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (disablePayment?.hashCode() ?: 0)
      result = result * 31 + message.hashCode()
      result = result * 31 + (icon?.hashCode() ?: 0)
      result = result * 31 + textColor.hashCode()
      result = result * 31 + backgroundColor.hashCode()
      return result
    }

    override fun toString(): String {
      return "Health1(__typename=$__typename, disablePayment=$disablePayment, message=$message, " +
          "icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor",
          null, false, null))

      operator fun invoke(reader: FieldReader): Health1 {
        return reader.run {
          Health1(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              disablePayment = readBoolean(RESPONSE_FIELDS[1]),
              message = readString(RESPONSE_FIELDS[2])!!,
              icon = readObject(RESPONSE_FIELDS[3]) { iconReader ->
                Icon2(iconReader) },
              textColor = readString(RESPONSE_FIELDS[4])!!,
              backgroundColor = readString(RESPONSE_FIELDS[5])!!
          )
        }
      }
    }
  }

  companion object
}
