/*
 * Defines a GraphQL query that fetches one page of the blocked-user list for a given page number,
 * built on the Apollo Android runtime. The page number is the query's only variable and is exposed
 * two ways: as a value map and through an input marshaller. A response is parsed by
 * SimpleOperationResponseParser, which calls the response field mapper. Data.invoke then reads the
 * blockList object, which reads its edges list and pageInfo in turn. Each nested type pairs an
 * invoke reader with a marshaller that walk the same RESPONSE_FIELDS array in the same index
 * order, so the two must be changed together.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, two instances with the same pageNo compare equal, which lets one
 * query be matched against another for the same page.
 */
data class BlockListQuery(
    val pageNo: Int
  ) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
          val map = mutableMapOf<String, Any?>()
          // The key must match the $pageNo variable declared in QUERY_DOCUMENT, or the argument
          // reference in Data.RESPONSE_FIELDS will not resolve.
          map.put("pageNo", pageNo)
          return map
        }

        override fun marshaller(): InputFieldMarshaller {
          // The value is written as a non-null int to match the Int! declaration in the query
          // text.
          return InputFieldMarshaller { writer ->
            writer.writeInt("pageNo", pageNo)
          }
        }
      }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is the root of response parsing: each field of the result is read from here down
     * through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
        }

    /**
     * Data is used both as the raw data type and the wrapped type, so the value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer and handed to the BufferedSource overload, so every
     * parse overload ends in SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the request body carries the full
     * query text rather than relying on a persisted-query lookup.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    /**
     * The operation identifier is the constant OPERATION_ID and is the same for every page number.
     */
    override fun operationId(): String = OPERATION_ID

    data class Data(
      val blockList: BlockList?
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], blockList?.marshaller())
          }

      companion object {
        /**
         * The pageNo argument is a Variable reference, so the runtime fills it from variables() at
         * request time. The true flag marks blockList as optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("blockList", "blockList", mapOf<String, Any?>("pageNo" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to "pageNo")), true, null)
        )

        /**
         * When blockList is null in the response, readObject yields null and the result is
         * Data(blockList = null).
         */
        fun invoke(reader: ResponseReader): Data {
          val blockList = reader.readObject<BlockList>(RESPONSE_FIELDS[0]) { reader ->
                BlockList.invoke(reader)
              }
          return Data(
            blockList = blockList
          )
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
      }
    }

    data class BlockList(
      val __typename: String = "BlockedUserResult",
      val edges: List<Edge?>,
      val pageInfo: PageInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null edge is written as a null list item through item?.marshaller(), keeping list
            // positions aligned with the parsed data.
            writer.writeList(RESPONSE_FIELDS[1], edges) { list, listItemWriter ->
                  list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                  }
                }
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
        )

        fun invoke(reader: ResponseReader): BlockList {
          // The !! throws a NullPointerException if the server omits __typename, matching the
          // field's non-optional declaration.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // The list itself must be present because of the !!, but single items may be null since
          // readObject can return null for an item.
          val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject<Edge> { reader ->
                  Edge.invoke(reader)
                }
              }!!
          val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
                PageInfo.invoke(reader)
              }
          return BlockList(
            __typename = __typename,
            edges = edges,
            pageInfo = pageInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<BlockList> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
      }
    }

    data class Edge(
      val __typename: String = "BlockedUser",
      val id: Int,
      val teamName: String,
      val profilePicUrl: String?,
      val userGuid: String?,
      val connectionStatus: MyConnectionStatus?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Index 1 is id, declared as a non-optional int; the indices here must follow the
            // RESPONSE_FIELDS order below.
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], teamName)
            writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
            writer.writeString(RESPONSE_FIELDS[4], userGuid)
            // The enum is written back as its raw string value, mirroring how it is read in
            // invoke.
            writer.writeString(RESPONSE_FIELDS[5], connectionStatus?.rawValue)
          }

      companion object {
        /**
         * Only __typename, id and teamName are non-optional; profilePicUrl, userGuid and
         * connectionStatus may be null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null)
        )

        fun invoke(reader: ResponseReader): Edge {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readInt(RESPONSE_FIELDS[1])!!
          val teamName = reader.readString(RESPONSE_FIELDS[2])!!
          val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])
          val userGuid = reader.readString(RESPONSE_FIELDS[4])
          // connectionStatus is read as a raw string and converted to MyConnectionStatus with
          // safeValueOf only when it is non-null, so a null status stays null.
          val connectionStatus = reader.readString(RESPONSE_FIELDS[5])
          return Edge(
            __typename = __typename,
            id = id.toInt(),
            teamName = teamName,
            profilePicUrl = profilePicUrl,
            userGuid = userGuid,
            connectionStatus = connectionStatus?.let { MyConnectionStatus.safeValueOf(it) }
          )
        }

        fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
      }
    }

    /**
     * Both page numbers are nullable, and a null from the server passes through unchanged in
     * invoke and marshaller.
     */
    data class PageInfo(
      val __typename: String = "PageInfo",
      val previousPage: Int?,
      val nextPage: Int?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], previousPage)
            writer.writeInt(RESPONSE_FIELDS[2], nextPage)
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null)
        )

        fun invoke(reader: ResponseReader): PageInfo {
          // As in the other types, a missing __typename fails with a NullPointerException, while
          // both page fields are read without !!.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val previousPage = reader.readInt(RESPONSE_FIELDS[1])
          val nextPage = reader.readInt(RESPONSE_FIELDS[2])
          return PageInfo(
            __typename = __typename,
            previousPage = previousPage,
            nextPage = nextPage
          )
        }

        fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
      }
    }

    companion object {
      const val OPERATION_ID: String =
          "0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"

      /**
       * Minification runs once, when the companion is initialized, and strips the layout
       * whitespace. ${'$'} inserts a literal dollar sign into the raw string, giving $pageNo in
       * the sent text.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query BlockListQuery(${'$'}pageNo: Int!) {
          blockList(pageNo: ${'$'}pageNo) {
            __typename
            edges {
              __typename
              id
              teamName
              profilePicUrl
              userGuid
              connectionStatus
            }
            pageInfo {
              __typename
              previousPage
              nextPage
            }
          }
        }
        """.trimIndent())

      /**
       * The returned name matches the operation name declared in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "BlockListQuery"
        }
    }
  }
