/*
 * Holds the text and name of a GraphQL query that fetches upcoming matches, with optional page
 * size, tab and series filters, along with three notification subscription types that turn
 * response data into Kotlin objects and back. The three types are built the same way. Each one
 * writes itself to a ResponseWriter through marshaller() and is built from a ResponseReader
 * through its companion's invoke operator. Mapper() wraps that invoke for code that expects a
 * ResponseFieldMapper. In each type, the position of a field in RESPONSE_FIELDS is the index used
 * for both reading and writing, so the array order and both code paths must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// Companion accessors and the three notification subscription data types with their
// marshalling, reading and mapping code.
// Declared elsewhere in this class:
//   class NotificationSubscriptionOption
//   class NotificationSubscriptionOption1
//   class NotificationSubscriptionOption2
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * Shared constants that the Query implementation uses to identify and send this operation.
     */
    companion object {
        /**
         * All three variables are declared as nullable Int (no trailing !), so the query is valid
         * when any of them is left out. Every selection set asks for __typename. The
         * notificationSubscriptions block requests name and a list of options that carry only
         * __typename and isEnabled, which matches the fields read by the subscription types below.
         */
        val QUERY_DOCUMENT: String = "query shmeUpcomingMatchesQuery(\$pageSize: Int, \$tabId: Int, \$seriesId: Int) {\n"+
                        "  NCFetchUpcomingMatches(pageSize: \$pageSize, tabId: \$tabId, seriesId: \$seriesId) {\n"+
                        "    __typename\n"+
                        "    results {\n"+
                        "      __typename\n"+
                        "      seriesTags {\n"+
                        "        __typename\n"+
                        "        seriesId {\n"+
                        "          __typename\n"+
                        "          id\n"+
                        "          seriesName\n"+
                        "          alias\n"+
                        "          shortKey\n"+
                        "          gender\n"+
                        "          format\n"+
                        "          type\n"+
                        "          sportKey\n"+
                        "          image\n"+
                        "          publishTime\n"+
                        "        }\n"+
                        "      }\n"+
                        "      seriesKeys {\n"+
                        "        __typename\n"+
                        "        name\n"+
                        "        value\n"+
                        "        colorCode {\n"+
                        "          __typename\n"+
                        "          bg\n"+
                        "          text\n"+
                        "          bgLight\n"+
                        "          textDark\n"+
                        "        }\n"+
                        "        redirectionType\n"+
                        "        redirectionPath {\n"+
                        "          __typename\n"+
                        "          action\n"+
                        "          path\n"+
                        "        }\n"+
                        "      }\n"+
                        "      contests {\n"+
                        "        __typename\n"+
                        "        length\n"+
                        "      }\n"+
                        "      matches {\n"+
                        "        __typename\n"+
                        "        length\n"+
                        "      }\n"+
                        "      matchCard {\n"+
                        "        __typename\n"+
                        "        matchHeader {\n"+
                        "          __typename\n"+
                        "          gameplay\n"+
                        "          startTime\n"+
                        "          lineupsOutTime\n"+
                        "          status\n"+
                        "          showScore\n"+
                        "          scoreShortInfo\n"+
                        "          format\n"+
                        "          matchKey\n"+
                        "          team {\n"+
                        "            __typename\n"+
                        "            teamKey\n"+
                        "            teamShortName\n"+
                        "            teamImage\n"+
                        "            teamColor\n"+
                        "            score\n"+
                        "            result\n"+
                        "          }\n"+
                        "        }\n"+
                        "        matchFooter {\n"+
                        "          __typename\n"+
                        "          primaryInfo {\n"+
                        "            __typename\n"+
                        "            bg\n"+
                        "            content\n"+
                        "          }\n"+
                        "          timerInfo\n"+
                        "        }\n"+
                        "        rightCta {\n"+
                        "          __typename\n"+
                        "          ctaType\n"+
                        "          redirectionPath {\n"+
                        "            __typename\n"+
                        "            action\n"+
                        "            path\n"+
                        "          }\n"+
                        "          ctaStyle\n"+
                        "        }\n"+
                        "        upperRightCta {\n"+
                        "          __typename\n"+
                        "          ctaType\n"+
                        "          label\n"+
                        "          redirectionPath {\n"+
                        "            __typename\n"+
                        "            action\n"+
                        "            path\n"+
                        "          }\n"+
                        "          ctaStyle\n"+
                        "        }\n"+
                        "        storyButton {\n"+
                        "          __typename\n"+
                        "          label\n"+
                        "          isLive\n"+
                        "        }\n"+
                        "        dream11ShareButton {\n"+
                        "          __typename\n"+
                        "          label\n"+
                        "          redirectionType\n"+
                        "          redirectionPath {\n"+
                        "            __typename\n"+
                        "            action\n"+
                        "            path\n"+
                        "          }\n"+
                        "          style\n"+
                        "        }\n"+
                        "        notificationSubscriptions {\n"+
                        "          __typename\n"+
                        "          name\n"+
                        "          notificationSubscriptionOptions {\n"+
                        "            __typename\n"+
                        "            isEnabled\n"+
                        "          }\n"+
                        "        }\n"+
                        "        videos {\n"+
                        "          __typename\n"+
                        "          type\n"+
                        "          videoId\n"+
                        "          randomId\n"+
                        "          matchKey\n"+
                        "          poster\n"+
                        "        }\n"+
                        "      }\n"+
                        "    }\n"+
                        "  }\n"+
                        "}"

        /**
         * The returned name has to equal the operation name written in QUERY_DOCUMENT,
         * shmeUpcomingMatchesQuery.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "shmeUpcomingMatchesQuery"
        }
    }

    /**
     * Maps one notificationSubscriptions entry. Because __typename has a default, code that builds
     * the object by hand can leave it out, while invoke always passes the value the server
     * returned.
     */
    data class NotificationSubscription(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        /**
         * Each call returns a new marshaller bound to this instance, so it writes the values the
         * instance holds at the moment marshal runs.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes in the same index order that invoke reads: 0 is __typename, 1 is
                    // name, 2 is the options list.
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                    // The item lambda receives the list that was passed in, and the ?. means a
                    // null list writes no items. Each option is written as a nested object through
                    // that option's own marshaller, so how an option is serialized is up to its
                    // own class.
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        companion object {
            /**
             * Each field is declared with the same response name and field name, no arguments, and
             * false for optional. The indices 0 to 2 are hard-coded in marshal and invoke, so
             * inserting or reordering an entry here shifts the meaning of both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            /**
             * The !! on each read makes a missing or null field throw a NullPointerException, so
             * the object is never built half filled. The reads use the same indices as marshal.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                // readList returns a nullable list of nullable elements. The !! rejects a null
                // list and map { it!! } rejects any null element, so the result is a non-null list
                // of non-null options. An empty JSON array becomes an empty list, and an array of
                // two option objects becomes a list of two options, each built by its class's
                // reader constructor.
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption> =
                        reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption> { optionReader ->
                                NotificationSubscriptionOption(optionReader)
                            }
                        }!!.map { it!! }
                // The typename read from the response is passed on instead of the constructor
                // default, so whatever value the server sent is kept.
                return NotificationSubscription(typename, name, notificationSubscriptionOptions)
            }

            /**
             * Adapts invoke to ResponseFieldMapper, so a reader can be handed in wherever the
             * library expects a mapper for this type.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription(responseReader) }
            }
        }
    }

    /**
     * The same shape as NotificationSubscription, but its options list holds
     * NotificationSubscriptionOption1. The default __typename is the same string, so that value
     * alone does not tell these classes apart.
     */
    data class NotificationSubscription1(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
    ) {
        /**
         * Writes the same three indexed fields as the first type, in the same order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
                    // A null options list writes no items. Each element is written through
                    // NotificationSubscriptionOption1's marshaller.
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        /**
         * A separate private copy of the field table. Changing one type's RESPONSE_FIELDS has no
         * effect on the other two.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            /**
             * Throws on a null __typename, name, options list or list element, just as the first
             * type does.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                // Each list item is read as an object and built with
                // NotificationSubscriptionOption1's reader constructor. An empty array gives an
                // empty list.
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption1> =
                        reader.readList<NotificationSubscriptionOption1>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption1> { optionReader ->
                                NotificationSubscriptionOption1(optionReader)
                            }
                        }!!.map { it!! }
                return NotificationSubscription1(typename, name, notificationSubscriptionOptions)
            }

            /**
             * Lets NotificationSubscription1 be built from a ResponseReader through the library's
             * mapper interface.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription1> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription1(responseReader) }
            }
        }
    }

    /**
     * The same shape again, with NotificationSubscriptionOption2 elements. Apart from the element
     * type, its reading and writing match the other two types line for line.
     */
    data class NotificationSubscription2(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
    ) {
        /**
         * The field order here must stay in step with the index order read by invoke below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
                    // Each option goes through NotificationSubscriptionOption2's marshaller, and
                    // nothing is written for a null list.
                    writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions
                    ) { items, listItemWriter ->
                        items?.forEach { option -> listItemWriter.writeObject(option.marshaller()) }
                    }
                }
            }
        }

        /**
         * Lists all three fields as non-optional. The false flags here match the !! assertions in
         * invoke.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false
                            , null)
            )

            /**
             * Any null among the three fields raises a NullPointerException before the constructor
             * runs.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                // Builds each element through NotificationSubscriptionOption2's reader
                // constructor, then rejects a missing list or a null element.
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption2> =
                        reader.readList<NotificationSubscriptionOption2>(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject<NotificationSubscriptionOption2> { optionReader ->
                                NotificationSubscriptionOption2(optionReader)
                            }
                        }!!.map { it!! }
                return NotificationSubscription2(typename, name, notificationSubscriptionOptions)
            }

            /**
             * Wraps invoke so NotificationSubscription2 can be produced through the library's
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription2> {
                return ResponseFieldMapper.invoke { responseReader -> NotificationSubscription2(responseReader) }
            }
        }
    }
}
