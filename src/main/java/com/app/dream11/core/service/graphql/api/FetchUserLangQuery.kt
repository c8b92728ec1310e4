/*
 * Defines a GraphQL query that takes no variables and fetches the current user's language
 * preference: the preferred language and a success flag. The client gets the query text, name and
 * empty variables through the overrides, and the composeRequestBody overloads turn them into a
 * request body. Every parse overload ends in SimpleOperationResponseParser, which builds the
 * result through the mapper in responseFieldMapper. Data and UserLangPref each read and write
 * their fields by position in a private RESPONSE_FIELDS array, so each reader, marshaller and
 * array must keep the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FetchUserLangQuery() : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID:String = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38" 
        /**
         * The query is minified once, when the companion object is created, and it asks for
         * __typename so that UserLangPref can be read with its type name.
         */
        val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
          "query FetchUserLang {\n" +
              "  userLangPref {\n" +
              "    __typename\n" +
              "    preferredLang\n" +
              "    success\n" +
              "  }\n" +
              "}"
        )

        val OPERATION_NAME:OperationName = object : OperationName {
          override fun name():String  {
            return "FetchUserLang"
          }
        }
    }

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Builds Data straight from the reader, the same way as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
      reader -> Data.invoke(reader)
    }

    override fun wrapData(data: Data?): Data?  = data

    /**
     * This overload and the one with no arguments both pass autoPersistQueries = false and
     * withQueryDocument = true, so the body carries the full query text by default.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString =
        RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):  Response<Data>  =
        ResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into a new okio Buffer so that it goes through the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the ByteString one below use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)





    data class Data(
      val userLangPref: UserLangPref?
    ) : Operation.Data {
      companion object {
        /**
         * The field is marked optional, so a null userLangPref in the response gives
         * Data(userLangPref = null) rather than an error.
         */
        private val RESPONSE_FIELDS:Array<ResponseField>  = arrayOf(
          ResponseField.forObject("userLangPref", "userLangPref",
              null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Data {
          return Data(
            userLangPref = reader.readObject<UserLangPref>(RESPONSE_FIELDS[0])  { reader ->
              UserLangPref.invoke(reader)
            }
          )

        }

        fun Mapper(): ResponseFieldMapper<Data>  = ResponseFieldMapper.invoke<Data> {
          reader -> invoke(reader)
        }
      }

      override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller() {
        // If userLangPref is null, the let block is skipped and null is written for the field.
        writer -> writer.writeObject(RESPONSE_FIELDS[0], userLangPref?.let { userLangPref.marshaller()}
      )
      }


  }

    /**
     * The __typename default is used only when this class is built directly; invoke always passes
     * the value it read.
     */
    data class UserLangPref(
      val __typename: String  = "UserLangResponse",
      /**
      * Preferred Language of a user
    */
      val preferredLang: String?,
      /**
      * Describe if request was successfully completed
    */
      val success: Boolean
    ) {
      companion object {
        /**
         * invoke and marshaller look up these entries by index 0, 1 and 2, so reordering this
         * array would map the values to the wrong fields.
         */
        private val RESPONSE_FIELDS:Array<ResponseField>  = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null),

          ResponseField.forString("preferredLang", "preferredLang",
              null, true, null),

          ResponseField.forBoolean("success", "success",
              null, false, null)
        )

        /**
         * __typename and success are required, so a missing or null value makes the !! throw a
         * NullPointerException, while a missing preferredLang is simply null.
         */
        operator fun invoke(reader: ResponseReader): UserLangPref {
          return UserLangPref(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!
                ,
            preferredLang = reader.readString(RESPONSE_FIELDS[1])
                ,
            success = reader.readBoolean(RESPONSE_FIELDS[2])!!
                
          )

        }

        fun Mapper(): ResponseFieldMapper<UserLangPref>  = ResponseFieldMapper.invoke<UserLangPref>
            {
          reader -> invoke(reader)
        }
      }

      /**
       * Writes the fields in the same order as RESPONSE_FIELDS, passing preferredLang through even
       * when it is null.
       */
      fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller() {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], preferredLang)
        writer.writeBoolean(RESPONSE_FIELDS[2], success)
      }

  }
}
