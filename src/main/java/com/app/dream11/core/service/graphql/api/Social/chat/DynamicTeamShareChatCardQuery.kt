/*
 * Defines a GraphQL query that loads one match's status, start time, tour name, squad short names
 * and the points of a shared team, and turns the JSON reply into nested immutable data classes.
 * The constructor arguments become the operation variables, and snapshotId is sent only when it is
 * defined. Parsing runs from parse() through SimpleOperationResponseParser into
 * responseFieldMapper, then Data.invoke, which calls Match.invoke, and that calls the invoke
 * functions of SharedTeam, Tour and Squad. Each nested class keeps a private RESPONSE_FIELDS array
 * whose order is shared by its invoke reader and its marshaller writer, so those indices must stay
 * in step with the fields of QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date
import kotlin.jvm.Transient

/**
 * site and matchId are always sent. snapshotId defaults to Input.absent(), which leaves it out of
 * both the variable map and the marshaller. An Input that is defined but holds null is still
 * written, with a null value. Equality and hashCode come from these three constructor values only.
 */
data class DynamicTeamShareChatCardQuery(
   val site: String,
   val matchId: Int,
   val snapshotId: Input<String> = Input.absent()
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables> {
   @Transient
   private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds the variable map that is sent with the request. Example: site "a", matchId 7 and an
      // absent snapshotId give {site=a, matchId=7} with no snapshotId key.
      override fun valueMap(): Map<String, Any?> {
         val result = mutableMapOf<String, Any?>()
         result["site"] = site
         result["matchId"] = matchId
         // Checks defined rather than null so that an absent Input and an explicit null stay
         // distinct.
         if(snapshotId.defined) {
            result["snapshotId"] = snapshotId.value
         }
         return result
      }

      // Writes the same keys under the same condition as valueMap. A change to one of the two must
      // be made in the other as well.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
         writer ->
            writer.writeString("site", site)
            writer.writeInt("matchId", matchId)
            if(snapshotId.defined) {
               writer.writeString("snapshotId", snapshotId.value)
            }
        }
   }

   override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   override fun variables(): Operation.Variables {
      return variables
   }

   override fun name(): OperationName {
      return OPERATION_NAME
   }

   /**
    * The parser uses this to build the typed result. It delegates to Data.invoke, which reads the
    * root "match" field.
    */
   override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
          return Data.invoke(responseReader)
      }
  }

   /**
    * The scalar adapters decode custom scalars, here the CustomType.DATE value read into
    * Match.startTime.
    */
   @Throws(IOException::class)
   override fun parse(source: BufferedSource,
             scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
       return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
   }

   /**
    * Uses ScalarTypeAdapters.DEFAULT, so how startTime is decoded depends on what that default set
    * holds.
    */
   @Throws(IOException::class)
   override fun parse(source: BufferedSource): Response<Data> {
       return parse(source, ScalarTypeAdapters.DEFAULT)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
       // Wraps the bytes in an okio Buffer so that byte input goes through the same BufferedSource
       // path.
       return parse(Buffer().write(byteString), scalarTypeAdapters)
   }

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> {
       return parse(byteString, ScalarTypeAdapters.DEFAULT)
   }

   /**
    * Always embeds the full query text and never asks for automatic persisted queries, whatever
    * adapters are passed.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
       return OperationRequestBodyComposer.compose(
           operation = this,
           autoPersistQueries = false,
           withQueryDocument = true,
           scalarTypeAdapters = scalarTypeAdapters
       )
   }

   override fun composeRequestBody(): ByteString {
       return OperationRequestBodyComposer.compose(
           operation = this,
           autoPersistQueries = false,
           withQueryDocument = true,
           scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
       )
   }

   /**
    * The only overload that lets the caller choose whether the query text is included and whether
    * persisted-query mode is used.
    */
   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                   scalarTypeAdapters: ScalarTypeAdapters): ByteString {
       return OperationRequestBodyComposer.compose(
           operation = this,
           autoPersistQueries = autoPersistQueries,
           withQueryDocument = withQueryDocument,
           scalarTypeAdapters = scalarTypeAdapters
       )
   }

   override fun operationId() = OPERATION_ID

   companion object {
      /**
       * Returned by operationId(). It is a fixed string and is not recomputed when QUERY_DOCUMENT
       * is edited.
       */
      const val OPERATION_ID: String =
          "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"
      /**
       * Minified once when the companion is initialized. ${'$'} produces a literal dollar sign
       * inside the raw string, so the variables reach the server as $site, $matchId and
       * $snapshotId.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
              """
              query DynamicTeamShareChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}snapshotId: String) {
                match(site: ${'$'}site, id: ${'$'}matchId) {
                  __typename
                  status
                  startTime
                  sharedTeam(snapshotId: ${'$'}snapshotId) {
                    __typename
                    points
                  }
                  tour {
                    __typename
                    name
                  }
                  squads {
                    __typename
                    shortName
                  }
                }
              }
              """.trimIndent()
      )
      /**
       * Supplies the operation name that name() returns for this query.
       */
      val OPERATION_NAME: OperationName = object: OperationName {
          override fun name(): String {
              return "DynamicTeamShareChatCard"
          }      
      }   
  }


   /**
    * Data is both the raw data type and the wrapped type, so it is returned unchanged.
    */
   override fun wrapData(data: Data?) : Data?= data

    data class Data(
        val match: Match?
    ): Operation.Data {
        companion object {
            /**
             * The only root field. Its arguments bind the server arguments site and id to the
             * variables site and matchId by name. It is marked nullable, so Data.match is null
             * when the server returns no match.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "match", "match", mapOf("site" to mapOf("kind" to "Variable",
                    "variableName" to "site"), "id" to mapOf("kind" to "Variable",
                    "variableName" to "matchId")), true, null
                )
            )

            /**
             * readObject gives null for a missing or null match and otherwise hands a nested
             * reader to Match.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    match = reader.readObject<Match>(RESPONSE_FIELDS[0]) {
                        reader ->
                            Match.invoke(reader)
                    }
                )
            }

            /**
             * Another entry point that gives the same result as invoke, for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }

        /**
         * Passes null to writeObject when match is null, which mirrors how it was read.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0], match?.marshaller())
            }
        }

    }


    data class Match(
        val __typename: String = "Match",
        val status: MatchStatus,
        val startTime: Date,
        val sharedTeam: SharedTeam?,
        val tour: Tour,
        val squads: List<Squad>
    ) {
        companion object {
            /**
             * The index of each field here is the index used by invoke and by marshaller. Every
             * field except sharedTeam is declared non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forObject(
                    "sharedTeam", "sharedTeam", mapOf("snapshotId" to mapOf("kind" to "Variable",
                    "variableName" to "snapshotId")), true, null
                ),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forList("squads", "squads", null, false, null)
            )

            /**
             * Each !! throws NullPointerException when the server sends null for a field declared
             * non-null. A Match is therefore either complete or not built at all.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    sharedTeam = reader.readObject<SharedTeam>(RESPONSE_FIELDS[3]) {
                        reader ->
                            SharedTeam.invoke(reader)
                    },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[4]) {
                        reader ->
                            Tour.invoke(reader)
                    }!!,
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) {
                        reader ->
                            reader.readObject<Squad> {
                                reader ->
                                    Squad.invoke(reader)
                            }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return object : ResponseFieldMapper<Match> {
                    override fun map(responseReader: ResponseReader): Match {
                        return invoke(responseReader)
                    }
                }
            }
        }

        /**
         * Writes the fields in RESPONSE_FIELDS order. sharedTeam is the only one that may be
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
                writer.writeObject(RESPONSE_FIELDS[3], sharedTeam?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], tour.marshaller())
                // The lambda checks value for null, but squads itself is non-null, so every Squad
                // is written through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[5], squads) {
                    value: List<Squad>?,
                    listItemWriter: ResponseWriter.ListItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it.marshaller())
                        }
                }
            }
        }

    }


    /**
     * The "UserTeam" default applies only when the class is built directly. invoke always stores
     * the __typename the server sent.
     */
    data class SharedTeam(
        val __typename: String = "UserTeam",
        val points: Double?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("points", "points", null, true, null)
            )

            /**
             * points may be null because its field is declared nullable, and readDouble then
             * yields null.
             */
            operator fun invoke(reader: ResponseReader): SharedTeam {
                return SharedTeam(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    points = reader.readDouble(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<SharedTeam> {
                return object : ResponseFieldMapper<SharedTeam> {
                    override fun map(responseReader: ResponseReader): SharedTeam {
                        return invoke(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes null points as they stand, which keeps the nullable field symmetric with
                // invoke.
                writer.writeDouble(RESPONSE_FIELDS[1], points)
            }
        }

    }


    /**
     * Both fields are required. A null __typename or shortName makes invoke throw.
     */
    data class Squad(
        val __typename: String = "Squad",
        val shortName: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * Called once for each element of the squads list by Match.invoke.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    shortName = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return object : ResponseFieldMapper<Squad> {
                    override fun map(responseReader: ResponseReader): Squad {
                        return invoke(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], shortName)
            }
        }

    }


    /**
     * Read through Match's non-null tour field. Here too both fields are required and are read
     * with !!.
     */
    data class Tour(
        val __typename: String = "Tour",
        val name: String
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Throws NullPointerException if name or __typename is null in the reply.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return object : ResponseFieldMapper<Tour> {
                    override fun map(responseReader: ResponseReader): Tour {
                        return invoke(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
            }
        }

    }

}
