/*
 * Defines an Apollo GraphQL query that sends a site string and a tour id and reads back, for each
 * matching tour, the id of its next active match. The two constructor values feed a single
 * variables object, which both the variable map and the input marshaller read, and the request
 * body is composed from that object together with the minified document and the operation name.
 * Parsing goes through SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then Tour.invoke, then NextActiveMatchDetails.invoke. Each nested class reads and
 * writes its fields by position in its own RESPONSE_FIELDS array, so the reader and the marshaller
 * must use the same indexes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField

import java.io.IOException

import okio.BufferedSource
import com.apollographql.apollo.api.Operation as GraphqlOperation
import okio.Buffer as InMemoryBuffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller as InputMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as InputWriter
import com.apollographql.apollo.api.OperationName as OperationNameProvider
import com.apollographql.apollo.api.Response as OperationResponse
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocuments
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.ResponseReader as ResponseDataReader
import com.apollographql.apollo.api.internal.ResponseWriter as ResponseDataWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ResponseMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters as ScalarAdapters

import okio.ByteString

/**
 * Being a data class, two queries with equal site and id are equal and have the same hash code.
 */
data class FetchMatchInfoFromTourIdQuery(
  val site: String,
  val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, GraphqlOperation.Variables> {
  override fun queryDocument(): String = 
      QUERY_DOCUMENT

  override fun variables(): GraphqlOperation.Variables = variables

  override fun name(): OperationNameProvider = OPERATION_NAME

  /**
   * Both fields are declared non-null in RESPONSE_FIELDS, and the reader enforces that with
   * non-null assertions.
   */
  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseMarshaller {
      return object : ResponseMarshaller {
        override fun marshal(writer: ResponseDataWriter) {
          // Index 0 is __typename and index 1 is id, matching the order of the companion's
          // RESPONSE_FIELDS array; reordering that array without changing these indexes would
          // write values under the wrong keys.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      fun invoke(reader: ResponseDataReader): NextActiveMatchDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // If the response has no id or a null id, the non-null assertion throws a
        // NullPointerException and parsing of the whole response fails.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return NextActiveMatchDetails(
          __typename = __typename,
          id = id.toInt()
        )
      }

      fun Mapper(): ResponseDataMapper<NextActiveMatchDetails> =
          object : ResponseDataMapper<NextActiveMatchDetails> {
        override fun map(responseReader: ResponseDataReader): NextActiveMatchDetails =
            invoke(responseReader)
      }
    }
  }

  /**
   * A tour may lack a next active match, so this field is nullable and is declared optional (true)
   * in RESPONSE_FIELDS.
   */
  data class Tour(
    val __typename: String = "Tour",
    val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun marshaller(): ResponseMarshaller {
      return object : ResponseMarshaller {
        override fun marshal(writer: ResponseDataWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // When there is no match, a null marshaller is passed, so the field is written as null
          // instead of being dropped.
          writer.writeObject(RESPONSE_FIELDS[1], nextActiveMatchDetails?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("NextActiveMatchDetails",
              "NextActiveMatchDetails", null, true, null)
      )

      fun invoke(reader: ResponseDataReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextActiveMatchDetails = reader.readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[1]) { reader ->
          NextActiveMatchDetails.invoke(reader)
        }
        return Tour(
          __typename = __typename,
          nextActiveMatchDetails = nextActiveMatchDetails
        )
      }

      fun Mapper(): ResponseDataMapper<Tour> = object :
          ResponseDataMapper<Tour> {
        override fun map(responseReader: ResponseDataReader): Tour = invoke(responseReader)
      }
    }
  }

  /**
   * The list itself is required, but each element may be null, which is why the type is
   * List<Tour?>.
   */
  data class Data(
    val tours: List<Tour?>
  ) : GraphqlOperation.Data {
    override fun marshaller(): ResponseMarshaller {
      return object : ResponseMarshaller {
        override fun marshal(writer: ResponseDataWriter) {
          writer.writeList(RESPONSE_FIELDS[0], tours, { list, listItemWriter ->
            list?.forEach {
              // A null tour is written through writeObject(null), so it keeps its position in the
              // output list.
              listItemWriter.writeObject(it?.marshaller())
            }
          })
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("tours", "tours", mapOf("site" to mapOf("kind" to
                  "Variable", "variableName" to "site"),
              "tourId" to mapOf("kind" to
                  "Variable", "variableName" to "id")), false,
              null)
      )

      fun invoke(reader: ResponseDataReader): Data {
        val tours = reader.readList<Tour>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<Tour> { reader ->
            Tour.invoke(reader)
          }
        }!!
        return Data(
          tours = tours
        )
      }

      fun Mapper(): ResponseDataMapper<Data> = object : ResponseDataMapper<Data> {
        override fun map(responseReader: ResponseDataReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * Built once per query instance, it reads site and id from the enclosing data class on each
   * call.
   */
  @Transient
  private val variables: GraphqlOperation.Variables = object : GraphqlOperation.Variables() {
    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
      val result = mutableMapOf<kotlin.String, kotlin.Any?>()
      // The keys "site" and "id" must match the $site and $id names declared in QUERY_DOCUMENT, or
      // the server will report the variables as missing.
      result["site"] = site
      result["id"] = id
      return result
    }

    override fun marshaller(): InputMarshaller = object : InputMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputWriter) {
          writer.writeString("site", site)
          writer.writeInt("id", id)
        }
    }
  }

  /**
   * The parser uses this mapper to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseDataMapper<Data> =
      object : ResponseDataMapper<Data> {
    override fun map(responseReader: ResponseDataReader): Data = Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarAdapters): OperationResponse<Data> = ResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory buffer and parses that, so it behaves the same as the
   * BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarAdapters):
      OperationResponse<Data> = parse(InMemoryBuffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one use the default adapters, since the query has no custom scalar
   * types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): OperationResponse<Data> = parse(source,
      ScalarAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): OperationResponse<Data> = parse(byteString,
      ScalarAdapters.DEFAULT)

  /**
   * This passes the same flag values as the no-argument overload, so both produce identical
   * bodies; only the three-argument overload lets a caller choose the flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(this, false, true,
      ScalarAdapters.DEFAULT)

  override fun composeRequestBody(z: Boolean, z1: Boolean,
      scalarTypeAdapters: ScalarAdapters): ByteString = RequestBodyComposer.compose(this,
      z, z1, scalarTypeAdapters)

  /**
   * The identifier is a fixed string that is tied to this exact query text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the operation data type and the wrapped type, so no wrapping takes place.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String = "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * The document is minified once, when the companion is initialised, and that single string is
     * reused for every request.
     */
    val QUERY_DOCUMENT: String = QueryDocuments.minify(
        "query FetchMatchInfoFromTourIdQuery(\$site: String!, \$id: Int!) {\n" +
        "  tours(site: \$site, tourId: \$id) {\n" +
        "    __typename\n" +
        "    NextActiveMatchDetails {\n" +
        "      __typename\n" +
        "      id\n" +
        "    }\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: OperationNameProvider = object : OperationNameProvider {
      // This must match the operation name in QUERY_DOCUMENT, because the body carries both and a
      // server may reject a mismatch.
      override fun name(): kotlin.String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
