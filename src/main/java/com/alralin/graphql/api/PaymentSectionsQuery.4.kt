package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {


  /**
 * Wallet Payment Section
 */
  class AsWalletDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork2?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health1?
  ) {
    /**
     * Writes each field with the same descriptor index that invoke() reads it from, so both sides
     * stay in step only while the indices match.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      // A null artwork or health writes a null object for that field instead of a nested
      // marshaller.
      writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
      writer.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      writer.writeString(RESPONSE_FIELDS[8], promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsWalletDetails) return false
      // __typename takes part in equality, so two sections with identical data but different
      // concrete types are not equal.
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (artwork != other.artwork) return false
      if (isLinkable != other.isLinkable) return false
      if (isRechargeable != other.isRechargeable) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds each field in with factor 31, starting from __typename; a null field adds 0,
      // matching equals(), where two nulls are equal.
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + (artwork?.hashCode() ?: 0)
      result = 31 * result + (isLinkable?.hashCode() ?: 0)
      result = 31 * result + (isRechargeable?.hashCode() ?: 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (isAvailable?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsWalletDetails(__typename=$__typename, name=$name, code=$code, artwork=$artwork, isLinkable=$isLinkable, isRechargeable=$isRechargeable, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText, health=$health)"
    }

    companion object {
      /**
       * Marshaller() and invoke() both pick descriptors from this array by position, so reordering
       * or inserting an entry shifts every read and write that uses it. Only the first three are
       * declared non-optional (false); the rest are optional (true).
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null), ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null), ResponseField.forObject("health", "health", null, true, null))

      operator fun invoke(reader: ResponseReader): AsWalletDetails = reader.run {
        // These three fields are non-optional, so a null from the reader throws
        // NullPointerException here instead of building a section with missing identity fields.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        // When the artwork object is absent, readObject returns null without calling the nested
        // reader.
        val artwork = readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
          Artwork2.invoke(reader)
        }
        val isLinkable = readBoolean(RESPONSE_FIELDS[4])
        val isRechargeable = readBoolean(RESPONSE_FIELDS[5])
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val isAvailable = readBoolean(RESPONSE_FIELDS[7])
        val promotionText = readString(RESPONSE_FIELDS[8])
        val health = readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
          Health1.invoke(reader)
        }
        AsWalletDetails(__typename, name, code, artwork, isLinkable, isRechargeable, errorMessage,
            isAvailable, promotionText, health)
      }
    }
  }

  /**
 * UPI Section
 */
  class AsUPIDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork3?,
    val appName: String?,
    val vpa: String?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health2?
  ) {
    /**
     * Field order must track RESPONSE_FIELDS below; index 4 and 5 write strings, not booleans.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], appName)
      writer.writeString(RESPONSE_FIELDS[5], vpa)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      writer.writeString(RESPONSE_FIELDS[8], promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUPIDetails) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (artwork != other.artwork) return false
      if (appName != other.appName) return false
      if (vpa != other.vpa) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + (artwork?.hashCode() ?: 0)
      result = 31 * result + (appName?.hashCode() ?: 0)
      result = 31 * result + (vpa?.hashCode() ?: 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (isAvailable?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsUPIDetails(__typename=$__typename, name=$name, code=$code, artwork=$artwork, appName=$appName, vpa=$vpa, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText, health=$health)"
    }

    companion object {
      /**
       * Same positional contract as AsWalletDetails, but indices 4 and 5 are appName and vpa
       * strings where the wallet section has two booleans, so the arrays are not interchangeable.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forString("appName", "appName", null, true, null), ResponseField.forString("vpa", "vpa", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null), ResponseField.forObject("health", "health", null, true, null))

      operator fun invoke(reader: ResponseReader): AsUPIDetails = reader.run {
        // Non-optional like the wallet section: a missing __typename, name or code throws here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val artwork = readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
          Artwork3.invoke(reader)
        }
        val appName = readString(RESPONSE_FIELDS[4])
        val vpa = readString(RESPONSE_FIELDS[5])
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val isAvailable = readBoolean(RESPONSE_FIELDS[7])
        val promotionText = readString(RESPONSE_FIELDS[8])
        val health = readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
          Health2.invoke(reader)
        }
        AsUPIDetails(__typename, name, code, artwork, appName, vpa, errorMessage, isAvailable,
            promotionText, health)
      }
    }
  }

  companion object {
  }
}
