package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Fields are written in the same index order that invoke() reads them, so marshal-then-read
     * rebuilds an equal Health2.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            // A null icon passes null instead of a nested marshaller, so no icon fields are
            // written.
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }

    companion object {
      /**
       * Each index into this array is shared by marshaller() and invoke(), so reordering,
       * inserting or removing an entry means updating both. The boolean argument matches each
       * property's Kotlin nullability: true for disablePayment and icon, false for the rest.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      /**
       * The `!!` on __typename, message, textColor and backgroundColor throws NullPointerException
       * if the response has null there. disablePayment is read without `!!`, so a null value stays
       * null.
       */
      operator fun invoke(reader: OnBackPressedDispatcherOwner): Health2 = with(reader) {
            Health2(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
                Icon3(reader)
              },
              reader.readString(RESPONSE_FIELDS[4])!!,
              reader.readString(RESPONSE_FIELDS[5])!!
              )
          }
    }
  }

  /**
   * This class has the same fields and array as Health2 except that icon is typed Icon5. A change
   * to one usually needs the same change in the other.
   */
  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      /**
       * This works like Health2.invoke: required strings throw on null, and icon is built through
       * Icon5 only when the nested reader supplies one.
       */
      operator fun invoke(reader: OnBackPressedDispatcherOwner): Health3 = with(reader) {
            Health3(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
                Icon5(reader)
              },
              reader.readString(RESPONSE_FIELDS[4])!!,
              reader.readString(RESPONSE_FIELDS[5])!!
              )
          }
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            // height and width go through Instrument, not InstrumentAction, matching the separate
            // valueOf field entries used for these Int values.
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
          }
        }

    companion object {
      /**
       * height, width and type are marked nullable, so invoke() reads them without `!!`. Only
       * __typename and src are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
        )

      operator fun invoke(reader: OnBackPressedDispatcherOwner): Icon = with(reader) {
            Icon(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readInt(RESPONSE_FIELDS[2]),
              reader.readInt(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4])
              )
          }
    }
  }

  data class Icon1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Both fields are required, so a null __typename or src throws here.
       */
      operator fun invoke(reader: OnBackPressedDispatcherOwner): Icon1 = with(reader) {
            Icon1(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!
              )
          }
    }
  }

  companion object {
  }
}
