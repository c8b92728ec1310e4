package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  data class AsCardDetails(
      val __typename: String,
      val cardNumber: String,
      val category: CardCategory,
      val token: String,
      val expiry: Expiry,
      val issuer: String?,
      val type: Type,
      val nickname: String?,
      val nameOnCard: String?,
      val isAvailable: Boolean?,
      val errorMessage: String?,
      val promotionText: String?,
      val health: Health?
  ) {
    companion object {
      /**
       * Each entry's position is the index that invoke and marshaller use, so reordering,
       * inserting or removing one shifts every later read and write onto the wrong field. The
       * fourth argument marks a field as optional. Only the fields marked false are read with a
       * non-null assertion.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      fun invoke(reader: ResponseReader): AsCardDetails {
        // Required fields use !!, so a response missing cardNumber, token, category, expiry or
        // type throws a NullPointerException rather than yielding a partial card.
        return AsCardDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
            category = reader.readString(RESPONSE_FIELDS[2])!!.let { CardCategory.Companion.safeValueOf(it) },
            token = reader.readString(RESPONSE_FIELDS[3])!!,
            expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { objectReader ->
              Expiry.invoke(objectReader)
            }!!,
            issuer = reader.readString(RESPONSE_FIELDS[5]),
            type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { objectReader ->
              Type.invoke(objectReader)
            }!!,
            nickname = reader.readString(RESPONSE_FIELDS[7]),
            nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
            isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
            errorMessage = reader.readString(RESPONSE_FIELDS[10]),
            promotionText = reader.readString(RESPONSE_FIELDS[11]),
            health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { objectReader ->
              Health.invoke(objectReader)
            }
        )
      }
    }

    /**
     * Writes the fields in RESPONSE_FIELDS order, as the reverse of invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The enum is written back as its rawValue, the same string form that invoke reads with
      // readString before passing it to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      // An absent health writes a null object rather than skipping the field.
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }
  }

  data class AsNetbankingBanks(
      val __typename: String,
      val name: String,
      val code: String,
      val bankType: BankType,
      val artwork: Artwork1?,
      val errorMessage: String?,
      val isAvailable: Boolean?,
      val promotionText: String?
  ) {
    companion object {
      /**
       * Indexes 0 to 7 must stay aligned with invoke and marshaller below. Only artwork,
       * errorMessage, isAvailable and promotionText are optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forEnum("bankType", "bankType", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      fun invoke(reader: ResponseReader): AsNetbankingBanks {
        // A missing name, code or bankType throws at its !!. The optional fields map to null.
        return AsNetbankingBanks(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            code = reader.readString(RESPONSE_FIELDS[2])!!,
            bankType = reader.readString(RESPONSE_FIELDS[3])!!.let { BankType.Companion.safeValueOf(it) },
            artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { objectReader ->
              Artwork1.invoke(objectReader)
            },
            errorMessage = reader.readString(RESPONSE_FIELDS[5]),
            isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
            promotionText = reader.readString(RESPONSE_FIELDS[7])
        )
      }
    }

    /**
     * The reverse of invoke, with the same indexes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      // Writes rawValue, the string form that invoke reads before passing it to
      // BankType.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      // A null artwork is written as null, which matches its optional flag.
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

  }

}
