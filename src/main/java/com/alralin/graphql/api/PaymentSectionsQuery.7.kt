package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * This file shows part of the PaymentSectionsQuery class: its nested icon and option types,
 * their response fields, marshalling, reading and value methods.
 *
 * Members of the class used here, declared in other parts:
 *   class AsCardDetails
 *   class AsNetbankingBanks
 *   class AsUPIDetails
 *   class AsWalletDetails
 *   class Data
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  data class Icon2(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, mirroring invoke, so a marshalled Icon2 reads
     * back as an equal value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon2(__typename=$__typename, src=$src)"

    /**
     * The is-check compares by class, so an Icon2 and an Icon3 with the same __typename and src
     * are never equal, even though the two types share the same shape.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon2) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    /**
     * The hash is computed as __typename.hashCode() * 31 + src.hashCode(), with Int overflow
     * wrapping silently. For example, hashes of 2 and 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so !! turns a missing or null value into a
       * NullPointerException instead of an Icon2 with a null field.
       */
      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename = __typename, src = src)
      }
    }
  }

  data class Icon3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon3(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon3) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same non-null contract as Icon2: a null __typename or src throws here.
       */
      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename = __typename, src = src)
      }
    }
  }

  data class Icon4(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon4(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon4) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same non-null contract as Icon2: a null __typename or src throws here.
       */
      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename = __typename, src = src)
      }
    }
  }

  data class Icon5(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    override fun toString(): String = "Icon5(__typename=$__typename, src=$src)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon5) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (src != other.src) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Same non-null contract as Icon2: a null __typename or src throws here.
       */
      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename = __typename, src = src)
      }
    }
  }

  data class Option(
    val __typename: String,
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asWalletDetails: AsWalletDetails?,
    val asUPIDetails: AsUPIDetails?
  ) {
    /**
     * Fragments are written in the same order as RESPONSE_FIELDS. Variants left null pass a null
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asCardDetails?.marshaller())
      it.writeFragment(asNetbankingBanks?.marshaller())
      it.writeFragment(asWalletDetails?.marshaller())
      it.writeFragment(asUPIDetails?.marshaller())
    }

    override fun toString(): String = "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"

    /**
     * All four variants take part in equality, not only the populated one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Option) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (asCardDetails != other.asCardDetails) {
        return false
      }
      if (asNetbankingBanks != other.asNetbankingBanks) {
        return false
      }
      if (asWalletDetails != other.asWalletDetails) {
        return false
      }
      if (asUPIDetails != other.asUPIDetails) {
        return false
      }
      return true
    }

    /**
     * A null variant adds 0 before the next multiply by 31, so the hash stays consistent with
     * equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (asCardDetails?.hashCode() ?: 0)
      result = result * 31 + (asNetbankingBanks?.hashCode() ?: 0)
      result = result * 31 + (asWalletDetails?.hashCode() ?: 0)
      result = result * 31 + (asUPIDetails?.hashCode() ?: 0)
      return result
    }

    /**
     * RESPONSE_FIELDS is indexed by position in both invoke and marshaller. Index 0 is __typename,
     * and 1 to 4 are the card, netbanking, wallet and UPI fragments. Reordering this array without
     * updating every index reads the wrong variant.
     */
    companion object {
      // Inline fragments, one per concrete option type
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))))
      )

      /**
       * Apollo's reader gives null for any fragment whose type condition doesn't match __typename,
       * so a parsed Option normally carries only the variant named by its __typename. A
       * "CardDetails" value fills asCardDetails and leaves the other three null.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) {
          AsCardDetails(it)
        }
        val asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) {
          AsNetbankingBanks(it)
        }
        val asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[3]) {
          AsWalletDetails(it)
        }
        val asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[4]) {
          AsUPIDetails(it)
        }
        return Option(__typename = __typename, asCardDetails = asCardDetails,
            asNetbankingBanks = asNetbankingBanks, asWalletDetails = asWalletDetails,
            asUPIDetails = asUPIDetails)
      }
    }
  }

  companion object
}
