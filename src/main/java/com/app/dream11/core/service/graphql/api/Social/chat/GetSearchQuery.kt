/*
 * Defines an Apollo GraphQL query that fetches the search tag values for one SearchTag kind. The
 * caller builds GetSearchQuery with a tag type, and its variables object exposes that value in two
 * forms: as the enum in valueMap, and as the enum's raw string through the marshaller. Request
 * bodies are composed from this query by OperationRequestBodyComposer. Responses are parsed by
 * passing the query to SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data from a ResponseReader. Data then reads the nested getSearchTags object through
 * GetSearchTags' invoke, and both types can write themselves back out through their marshallers.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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

data class GetSearchQuery(
	val searchTagType: SearchTag
) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
	/**
	 * Transient leaves the anonymous variables object, which captures searchTagType from the
	 * constructor, out of Java serialization of this data class.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
			put("searchTagType", searchTagType)
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// The schema declares the variable as SearchTag!, so the marshaller writes the
				// enum's rawValue string, while valueMap above keeps the enum object itself.
				writer.writeString("searchTagType", searchTagType.rawValue)
			}
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Builds a Data from the root reader each time the response parser asks for one.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		Data(it)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The bytes are written into a fresh okio Buffer so that the BufferedSource overload does the
	 * actual parsing.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Uses autoPersist false and withQueryDocument true, so the body carries the full query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)


	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

	override fun operationId(): String = OPERATION_ID

	/**
	 * Returns the parsed Data unchanged as the operation's result.
	 */
	override fun wrapData(data: Data?) : Data?= data

	data class Data(
		val getSearchTags: GetSearchTags?
	) : Operation.Data {
		/**
		 * A null getSearchTags is written out as a null object.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], getSearchTags?.marshaller())
		}

		companion object {
			/**
			 * The argument map binds getSearchTags' searchTagType argument to the query variable
			 * of the same name rather than to a literal, and the true flag marks the field as
			 * nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("getSearchTags", "getSearchTags", mapOf(Pair("searchTagType", mapOf(Pair("kind",
						"Variable"), Pair("variableName", "searchTagType")))), true, null)
			)

			operator fun invoke(reader: ResponseReader): Data = reader.run {
				val getSearchTags = readObject<GetSearchTags>(RESPONSE_FIELDS[0]) { reader ->
					GetSearchTags(reader)
				}
				Data(getSearchTags)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
		}
	}

	data class GetSearchTags(
		val __typename: String = "searchTagResponse",
		val success: Boolean,
		val values: List<String>
	) {
		/**
		 * The writes follow the index order of RESPONSE_FIELDS, which invoke reads with the same
		 * indexes.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], success)
			writer.writeList(RESPONSE_FIELDS[2], values) { value, listItemWriter ->
				value?.forEach { listItemWriter.writeString(it) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("success", "success", null, false, null),
				ResponseField.forList("values", "values", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): GetSearchTags = reader.run {
				// All three fields are declared non-null, so a missing value makes !! throw and
				// fails the whole parse instead of returning a partial object.
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val success = readBoolean(RESPONSE_FIELDS[1])!!
				// Each item is read as a string, and map { it!! } rejects a null element, so a
				// list such as ["a", null] fails the parse.
				val values = readList<String>(RESPONSE_FIELDS[2]) { reader ->
					reader.readString()
				}!!.map { it!! }
				GetSearchTags(__typename, success, values)
			}

			fun Mapper(): ResponseFieldMapper<GetSearchTags> = ResponseFieldMapper { invoke(it) }
		}
	}

	companion object {
		const val OPERATION_ID: String = "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

		/**
		 * The query is minified once, when the companion object is initialized, and ${'$'}
		 * produces the literal $ that GraphQL uses for variables.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		  """
		query GetSearchQuery(${'$'}searchTagType: SearchTag!) {
		  getSearchTags(searchTagType:${'$'}searchTagType) {
		    __typename
		    success
		    values
		  }
		}
		""".trimIndent()
		)

		/**
		 * The name matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "GetSearchQuery"
		}
	}
}
