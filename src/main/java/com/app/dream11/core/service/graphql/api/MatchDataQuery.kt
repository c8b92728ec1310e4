/*
 * Defines an Apollo GraphQL query that fetches one match inside a tour, selected by site, tour id
 * and match id, and maps the JSON reply onto the nested types Data, Tour, Match and Fragments. To
 * send a request, Apollo reads variables() and composeRequestBody(), which combine QUERY_DOCUMENT
 * with the variable values. To read a reply, parse() hands the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper(). That mapper walks Data.invoke,
 * then Tour.invoke, Match.invoke and Fragments.invoke on one ResponseReader, and each marshaller()
 * writes the same fields back in the same order. The two optional Input flags are written only
 * when defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The constructor properties are the GraphQL variables. The two Input flags default to absent, so
 * they are left out of the request and the document's default of false applies.
 */
data class MatchDataQuery(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val showJoinCount: Boolean,
  val fetchNotificationData: Input<Boolean> = Input.absent(),
  val fetchNetworkInMatchData: Input<Boolean> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type of this query, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo's parser passes the root reader here, and Data.invoke builds the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses the default scalar adapters and sends the full query document, with automatic persisted
   * queries turned off.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Composes the request body for this operation, including the query document.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Passes the caller's persisted-query and document flags straight to
   * OperationRequestBodyComposer, with no defaults applied.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Both single-argument parse overloads fall back to the default scalar adapters. The ByteString
   * path copies the bytes into a Buffer and reaches the same SimpleOperationResponseParser.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Parses the response [source] into a Response instance with parsed data.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses the response [byteString] into a Response instance with parsed data.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The four required variables are always present. For example, MatchDataQuery("s", 1, 2, true)
    // yields four keys, and defining fetchNotificationData adds a fifth.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = site
      result["tourId"] = tourId
      result["matchId"] = matchId
      result["showJoinCount"] = showJoinCount
      // A defined Input whose value is null is still added as a null entry, while an absent one
      // adds no key at all.
      if (fetchNotificationData.defined) {
        result["fetchNotificationData"] = fetchNotificationData.value
      }
      if (fetchNetworkInMatchData.defined) {
        result["fetchNetworkInMatchData"] = fetchNetworkInMatchData.value
      }
      return result
    }

    // The writer must mirror valueMap(), using the same keys under the same conditions, so the
    // serialized variables agree with the map.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("site", site)
      writer.writeInt("tourId", tourId)
      writer.writeInt("matchId", matchId)
      writer.writeBoolean("showJoinCount", showJoinCount)
      if (fetchNotificationData.defined) {
        writer.writeBoolean("fetchNotificationData", fetchNotificationData.value)
      }
      if (fetchNetworkInMatchData.defined) {
        writer.writeBoolean("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
      }
    }
  }

  /**
   * Root of the parsed reply. Its single required field is the tour object.
   */
  data class Data(
    val tour: Tour
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
    }

    companion object {
      /**
       * The argument map refers to the variables site and tourId by name rather than by literal
       * value, so they are resolved from the operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "tour", "tour", mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "site"), "id" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "tourId")), false, null)
      )

      /**
       * The tour field is declared non-null (the false flag), and the !! turns a missing tour into
       * a NullPointerException during parsing.
       */
      fun invoke(reader: ResponseReader): Data = reader.run {
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[0]) { reader ->
          Tour.invoke(reader)
        }!!

        Data(
          tour = tour
        )
      }

      /**
       * Maps a response reader into a [Data] instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }
    }
  }

  /**
   * Holds the tour's __typename and its single requested match.
   */
  data class Tour(
    val __typename: String = "Tour",
    val match: Match
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], match.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both use these indexes: 0 is __typename and 1 is match, with the
       * match id taken from the matchId variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("match", "match", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "matchId")), false, null)
      )

      fun invoke(reader: ResponseReader): Tour = reader.run {
        // A null __typename fails here through the !!, before match is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val match = reader.readObject<Match>(RESPONSE_FIELDS[1]) { reader ->
          Match.invoke(reader)
        }!!

        Tour(
          __typename = __typename,
          match = match
        )
      }

      /**
       * Maps a response reader into a [Tour] instance.
       */
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour.invoke(it)
      }
    }
  }

  /**
   * Holds the match's __typename plus the MatchData fragment fields, which arrive in the same JSON
   * object.
   */
  data class Match(
    val __typename: String = "Match",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer rather than a nested object, because the fragment
      // is spread inline in the selection.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the MatchData fragment that is spread into the match selection.
     */
    data class Fragments(
      val matchData: MatchData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(matchData.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, and readFragment reads MatchData from the
         * current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment throws through the !!, so a Match is never built without MatchData.
          val matchData = reader.readFragment<MatchData>(RESPONSE_FIELDS[0]) { reader ->
            MatchData.invoke(reader)
          }!!

          Fragments(
            matchData = matchData
          )
        }

        /**
         * Maps a response reader into a [Fragments] instance.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments.invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to Fragments.invoke, so the fragment fields are read from the
       * match object itself and not from a child field.
       */
      fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        Match(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Maps a response reader into a [Match] instance.
       */
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
        Match.invoke(it)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(), kept alongside the full document.
     */
    const val OPERATION_ID: String =
        "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"

    /**
     * Minified once when the companion is initialized. Each ${'$'} yields a literal dollar sign
     * for a GraphQL variable instead of a Kotlin template. showJoinCount gates three count fields,
     * while fetchNetworkInMatchData and fetchNotificationData gate myNetworkInfo and the
     * notification fragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query MatchDataQuery(${'$'}site: String!, ${'$'}tourId: Int!, ${'$'}matchId: Int!, ${'$'}showJoinCount: Boolean!, ${'$'}fetchNotificationData: Boolean = false, ${'$'}fetchNetworkInMatchData: Boolean = false) {
          tour(site: ${'$'}site, id: ${'$'}tourId) {
            __typename
            match(id: ${'$'}matchId) {
              __typename
              ...MatchData
            }
          }
        }
        fragment MatchData on Match {
          __typename
          id
          name
          startTime
          matchDetail
          joinedContestsCount @include(if: ${'$'}showJoinCount)
          winningsAmount @include(if: ${'$'}showJoinCount)
          noOfTeams @include(if: ${'$'}showJoinCount)
          status
          lineupStatus
          isFantasyLiveMatchAvailable
          matchHighlight {
            __typename
            text
            color
          }
          squads {
            __typename
            squadColorPalette
            id
            name
            shortName
            flag {
              __typename
              src
            }
            flagWithName {
              __typename
              src
            }
            fullName
          }
          tour {
            __typename
            id
            name
            slug
          }
          liveBroadcast {
            __typename
            artwork {
              __typename
              src
            }
          }
          myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
            __typename
            ...NetworkInfoFragment
          }
          ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
        }
        fragment GUserSubscribedNotification on Match {
          __typename
          isNotificationSubscribed
          notificationSubscriptions {
            __typename
            name
            notificationSubscriptionOptions {
              __typename
              id
              type
              name
              isSelected
            }
          }
        }
        fragment NetworkInfoFragment on MyNetworkInfo {
          __typename
          networkMemberTeams {
            __typename
            ...NetworkMemberTeam
          }
          totalCount
        }
        fragment NetworkMemberTeam on TeamsInNetwork {
          __typename
          name
          profilePic {
            __typename
            src
          }
        }
        """.trimIndent())

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchDataQuery"
    }
  }
}
