package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType

data class PaymentSectionsQuery(
  val id: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  class PaymentSection(
    val __typename: String,
    val title: String,
    val paymentTypes: List<PaymentType>?
  ) {
    /**
     * A null paymentTypes list is passed through to writeList, and the lambda then writes no
     * items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    /**
     * __typename takes part in equality, so two sections with the same title and payment types but
     * different typenames are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentSection) return false
      if (__typename != other.__typename) return false
      if (title != other.title) return false
      if (paymentTypes != other.paymentTypes) return false
      return true
    }

    /**
     * Every field that equals compares is folded in with a multiplier of 31. For example, with
     * paymentTypes null the result is 31 * (31 * hash(__typename) + hash(title)) + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (paymentTypes?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "PaymentSection(__typename=$__typename, title=$title, paymentTypes=$paymentTypes)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentSection = reader.run {
        // Non-null fields are asserted, so a response missing __typename or title throws instead
        // of building a section.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        // Same rule as the other lists: a null list is kept as null, and a null entry throws.
        val paymentTypes = readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<PaymentType> { reader ->
            PaymentType(reader)
          }
        }?.map { it!! }
        PaymentSection(__typename, title, paymentTypes)
      }
    }
  }

  class PaymentType(
    val __typename: String,
    val type: PaymentInstrumentTypes,
    val displayName: String,
    val description: String?,
    val icon: Icon,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val options: List<Option>?,
    val actions: List<Action>?,
    val health: Health3?,
    val viewType: ViewType?,
    val numberOfOptionsToDisplay: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
      writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      // health is optional, so a null marshaller is written when it is absent.
      writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentType) return false
      if (__typename != other.__typename) return false
      if (type != other.type) return false
      if (displayName != other.displayName) return false
      if (description != other.description) return false
      if (icon != other.icon) return false
      if (isAvailable != other.isAvailable) return false
      if (errorMessage != other.errorMessage) return false
      if (promotionText != other.promotionText) return false
      if (options != other.options) return false
      if (actions != other.actions) return false
      if (health != other.health) return false
      if (viewType != other.viewType) return false
      if (numberOfOptionsToDisplay != other.numberOfOptionsToDisplay) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + displayName.hashCode()
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + icon.hashCode()
      // Booleans contribute 1 or 0 so the hash stays consistent with equals, which compares
      // isAvailable by value.
      result = 31 * result + (if (isAvailable) 1 else 0)
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (promotionText?.hashCode() ?: 0)
      result = 31 * result + (options?.hashCode() ?: 0)
      result = 31 * result + (actions?.hashCode() ?: 0)
      result = 31 * result + (health?.hashCode() ?: 0)
      result = 31 * result + (viewType?.hashCode() ?: 0)
      // The Int itself is the contribution, and null counts as 0. So 0 and null hash alike, but
      // equals still tells them apart.
      result = 31 * result + (numberOfOptionsToDisplay ?: 0)
      return result
    }

    override fun toString(): String =
        "PaymentType(__typename=$__typename, type=$type, displayName=$displayName, description=$description, icon=$icon, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, options=$options, actions=$actions, health=$health, viewType=$viewType, numberOfOptionsToDisplay=$numberOfOptionsToDisplay)"

    companion object {
      /**
       * Marshaller and invoke both address these descriptors by index, so the array order is a
       * contract. Inserting or reordering an entry shifts every later index in both places.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("icon", "icon", null, false, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forList("options", "options", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forEnum("viewType", "viewType", null, true, null),
        ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): PaymentType = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The enum comes off the wire as a raw string and is converted after the non-null
        // assertion. The marshaller writes type.rawValue back, so a round trip goes through that
        // raw string.
        val type = PaymentInstrumentTypes.Companion.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val displayName = readString(RESPONSE_FIELDS[2])!!
        val description = readString(RESPONSE_FIELDS[3])
        // icon is declared non-nullable in RESPONSE_FIELDS, so a null object here throws rather
        // than yielding a partial PaymentType.
        val icon =
            readObject<Icon>(RESPONSE_FIELDS[4]) { reader ->
              Icon(reader)
            }!!
        val isAvailable = readBoolean(RESPONSE_FIELDS[5])!!
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val promotionText = readString(RESPONSE_FIELDS[7])
        // An absent list stays null, but a null element inside a present list fails the it!!
        // assertion and aborts the whole PaymentType read.
        val options = readList<Option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Option> { reader ->
            Option(reader)
          }
        }?.map { it!! }
        val actions = readList<Action>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Action> { reader ->
            Action(reader)
          }
        }?.map { it!! }
        val health = readObject<Health3>(RESPONSE_FIELDS[10]) { reader ->
          Health3(reader)
        }
        // The conversion runs only when a string is present, so a missing viewType stays null
        // instead of being passed to safeValueOf.
        val viewType =
            readString(RESPONSE_FIELDS[11])?.let { ViewType.Companion.safeValueOf(it) }
        val numberOfOptionsToDisplay = readInt(RESPONSE_FIELDS[12])
        PaymentType(__typename, type, displayName, description, icon, isAvailable, errorMessage,
            promotionText, options, actions, health, viewType, numberOfOptionsToDisplay)
      }
    }
  }
}
