/*
 * Describes one Apollo GraphQL mutation that creates a payment order and parses the order details
 * the server returns. The outer class holds the mutation's input values and exposes them as
 * variables, both as a plain map and through a marshaller that writes them into the request JSON.
 * composeRequestBody pairs those variables with QUERY_DOCUMENT. The parse overloads run the
 * response through Data.invoke, which reads the nested CreatePaytmOrder object field by field
 * using the RESPONSE_FIELDS arrays. Each RESPONSE_FIELDS array must keep the same order in its
 * invoke and marshaller, because both index into it by position.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy, so the
 * variables object below does not affect equality.
 */
data class PaytmOrderMutation(
	val accountKey: String,
	val merchantKey: String,
	val orderNumber: String,
	val amount: Double,
	val checksum: String,
	val base64Request: String,
	val customer: Customer,
	val postPaymentUrl: PaymentCallbackInput,
	val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {
    /**
     * A single Variables instance is built per mutation; it reads the constructor values lazily
     * whenever valueMap or marshaller is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
		// For example, with offerTags left as Input.absent() the map has 8 keys; if offerTags is
		// defined, it has 9, and a defined null value is stored as a null entry rather than being
		// left out.
		override fun valueMap(): Map<String, Any?> {
			val map = mutableMapOf<String, Any?>()
			map["accountKey"] = accountKey
			map["merchantKey"] = merchantKey
			map["orderNumber"] = orderNumber
			map["amount"] = amount
			map["checksum"] = checksum
			map["base64Request"] = base64Request
			map["customer"] = customer
			map["postPaymentUrl"] = postPaymentUrl
			if (offerTags.defined) {
				map["offerTags"] = offerTags.value
			}
		    return map
		}

		// Writes the same fields as valueMap, but typed: customer and postPaymentUrl delegate to
		// their own input marshallers, and amount is written as a double to match the Float!
		// declaration.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
				writer->
					writer.writeString("accountKey",accountKey)
					writer.writeString("merchantKey",merchantKey)
					writer.writeString("orderNumber",orderNumber)
					writer.writeDouble("amount",amount)
					writer.writeString("checksum",checksum)
					writer.writeString("base64Request",base64Request)
					writer.writeObject("customer",customer.marshaller())
					writer.writeObject("postPaymentUrl",postPaymentUrl.marshaller())
					// When offerTags is defined with a null value, let returns null, so writeList
					// receives null instead of a ListWriter.
					if(offerTags.defined) {
						writer.writeList("offerTags", offerTags.value?.let {
						        list->
						    InputFieldWriter.ListWriter {
						            listItemWriter ->
						        for (listItem in list) {
						            listItemWriter.writeString(listItem)
						        }
						    }
						})			
					}
			}
		}
	}
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName {
          return OPERATION_NAME
    }

    /**
     * Each reader handed in here is turned into Data through the companion invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
          return ResponseFieldMapper {
        	responseReader->
        		Data(responseReader)
          }
    }

    /**
     * All other parse overloads end up here; the shared parser uses this operation's
     * responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source = source, operation = this, scalarTypeAdapters = scalarTypeAdapters)

    /**
     * The ByteString is copied into an okio Buffer so that it can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload always sends the full query text and never tries automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Callers can pick persisted-query mode or drop the document text; the request then depends on
     * the server recognising operationId.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

    /**
     * No wrapping is needed because the operation's data type and its wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

	/**
	 * Holds the order details returned by the mutation.
	 */
	data class CreatePaytmOrder(
	  val __typename: String,
	  val transactionRefNumber: String,
	  val merchantId: String,
	  val txnToken: String,
	  val amount: Double,
	  val callbackUrl: String
	) {
		companion object {
			/**
			 * Every field is declared non-null and takes no arguments; readers and marshaller use
			 * the indexes 0 to 5 in this order.
			 */
			private val RESPONSE_FIELDS = arrayOf(
			  ResponseField.forString("__typename", "__typename", null, false, null),
			  ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
			  ResponseField.forString("merchantId", "merchantId", null, false, null),
			  ResponseField.forString("txnToken", "txnToken", null, false, null),
			  ResponseField.forDouble("amount", "amount", null, false, null),
			  ResponseField.forString("callbackUrl", "callbackUrl", null, false, null)
			)
	        /**
	         * Each !! throws a NullPointerException if the response lacks a field or carries null,
	         * so a partial payload fails rather than producing an incomplete object.
	         */
	        operator fun invoke(reader: ResponseReader): CreatePaytmOrder {
	          return CreatePaytmOrder(
	        	__typename = reader.readString(RESPONSE_FIELDS[0])!!, 
	        	transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!, 
	        	merchantId = reader.readString(RESPONSE_FIELDS[2])!!, 
	        	txnToken = reader.readString(RESPONSE_FIELDS[3])!!, 
	        	amount = reader.readDouble(RESPONSE_FIELDS[4])!!, 
	        	callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!
	          )
	        }
	    }

		 /**
		  * Writes back in the same index order as invoke, e.g. index 4 is amount, written as a
		  * double.
		  */
		 fun marshaller(): ResponseFieldMarshaller {
		        return ResponseFieldMarshaller {
		        	writer ->
		        		writer.writeString(RESPONSE_FIELDS[0],__typename)
		        		writer.writeString(RESPONSE_FIELDS[1],transactionRefNumber)
		        		writer.writeString(RESPONSE_FIELDS[2],merchantId)
		        		writer.writeString(RESPONSE_FIELDS[3],txnToken)
		        		writer.writeDouble(RESPONSE_FIELDS[4],amount)
		        		writer.writeString(RESPONSE_FIELDS[5],callbackUrl)
		        }
		
		}	
	}
	 /**
	  * Root of the mutation result, holding a single required object.
	  */
	 data class Data(
	  val createPaytmOrder: CreatePaytmOrder
	) : Operation.Data {

		companion object {
			/**
			 * The argument map mirrors the document: every entry except version is a Variable
			 * reference resolved from variables() by name, and version is the literal V2. Apollo
			 * uses these arguments when it computes the field's cache key, so they must stay in
			 * step with QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS = arrayOf(
			  ResponseField.forObject("createPaytmOrder", "createPaytmOrder", mapOf(
							  "orderNumber" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "orderNumber"
							  ), 
							  "amount" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "amount"
							  ), 
							  "checksum" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "checksum"
							  ), 
							  "base64Request" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "base64Request"
							  ), 
							  "accountKey" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "accountKey"
							  ), 
							  "merchantKey" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "merchantKey"
							  ), 
							  "customer" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "customer"
							  ), 
							  "postPaymentUrl" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "postPaymentUrl"
							  ), 
							  "offerTags" to mapOf(
								  "kind" to "Variable", 
								  "variableName" to "offerTags"
							  ), 
							  "version" to "V2"
							), false, null)
			)
	        /**
	         * Reads the nested object with a child reader; a null object triggers the !! and
	         * throws.
	         */
	        operator fun invoke(reader: ResponseReader): Data {
	          return Data(
	        	createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) {
						reader->
                        CreatePaytmOrder.invoke(reader)
                    }!!
	          )
	        }
	    }
		 /**
		  * Delegates to the nested object's marshaller under the same field definition used for
		  * reading.
		  */
		 override fun marshaller(): ResponseFieldMarshaller {
		        return ResponseFieldMarshaller {
		        	writer ->
		        		writer.writeObject(RESPONSE_FIELDS[0],createPaytmOrder.marshaller())
		        }
		
		}            
	}

	companion object {
		/**
		 * Returned by operationId() and used to identify the operation when the query text is left
		 * out.
		 */
		const val OPERATION_ID =
				"a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"
		/**
		 * In a raw string ${"$"} yields a literal dollar sign; the text is trimmed and then
		 * minified once when the class loads. offerTags is the only optional variable, matching
		 * its Input type.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
		mutation PaytmOrder(${"$"}accountKey: String!, ${"$"}merchantKey: String!, ${"$"}orderNumber: String!, ${"$"}amount: Float!, ${"$"}checksum: String!, ${"$"}base64Request: String!, ${"$"}customer: Customer!, ${"$"}postPaymentUrl: PaymentCallbackInput!, ${"$"}offerTags: [String!]) {
		  createPaytmOrder(orderNumber: ${"$"}orderNumber, amount: ${"$"}amount, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, accountKey: ${"$"}accountKey, merchantKey: ${"$"}merchantKey, customer: ${"$"}customer, postPaymentUrl: ${"$"}postPaymentUrl, offerTags: ${"$"}offerTags, version: V2) {
		    __typename
		    transactionRefNumber
		    merchantId
		    txnToken
		    amount
		    callbackUrl
		  }
		}
		""".trimIndent())
		/**
		 * The name must match the mutation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			@Override
			override fun name(): String {
				return "PaytmOrder"
			}
		}
	}
}
