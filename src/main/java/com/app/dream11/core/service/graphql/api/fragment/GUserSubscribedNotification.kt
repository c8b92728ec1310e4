/*
 * Converts a GraphQL fragment on Match between Apollo response readers and writers and three
 * nested Kotlin data classes: the match-level notification state, its subscriptions, and each
 * subscription's options. Reading starts at a companion `invoke`, which reads fields in
 * `RESPONSE_FIELDS` order and hands each list element to the nested type's `invoke`. Writing goes
 * back down the same path, with each `marshaller` delegating list elements to the nested
 * `marshaller`. Both directions pick fields by array index, so each class's constructor, reader,
 * writer and `RESPONSE_FIELDS` must keep the same field order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Only this top level allows missing data: both the flag and the subscription list may be null,
 * while every nested field is required.
 */
data class GUserSubscribedNotification(
    val __typename: String = "Match",
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        // The returned lambda runs later, when Apollo supplies a writer, so it captures this
        // instance rather than copying the values.
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@GUserSubscribedNotification.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this@GUserSubscribedNotification.isNotificationSubscribed)
            // A null subscription list reaches the item callback as `value == null`, which writes
            // no items. A present but empty list also writes no items.
            writer.writeList(RESPONSE_FIELDS[2], this@GUserSubscribedNotification.notificationSubscriptions) { value, listItemWriter ->
                if (value != null) {
                    for (item in value) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
    }
    /**
     * Unlike its parent, every field here is non-null, matching the `false` optional flags in its
     * `RESPONSE_FIELDS`.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }
        companion object {
            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                // `!!` turns a missing required field into a NullPointerException, so a response
                // without `__typename` or `name` fails the whole read.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                // Two separate null checks apply: the `!!` after `readList` rejects a missing
                // list, and `item!!` rejects any null element. A three-element list with one null
                // element throws instead of being cut down to two.
                val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject<NotificationSubscriptionOption> { reader -> NotificationSubscriptionOption.invoke(reader) } }!!.map { item -> item!! }
                return NotificationSubscription(__typename, name, notificationSubscriptionOptions)
            }
            /**
             * Wraps `invoke` in the `ResponseFieldMapper` interface that Apollo readers accept.
             */
            fun Mapper() = ResponseFieldMapper<NotificationSubscription> { responseReader -> NotificationSubscription.invoke(responseReader) }
            /**
             * Indices 0–2 here are the positions used by both `invoke` and `marshaller`.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList(
                    "notificationSubscriptionOptions",
                    "notificationSubscriptionOptions",
                    null,
                    false,
                    null
                )
            )
        }
    }
    /**
     * Represents one selectable option inside a subscription, carrying an integer id, a type
     * string, a name and a selected flag.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
                writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
                writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
                writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
            }
        }
        companion object {
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // `readInt` returns a nullable value, so `!!` is what enforces the non-null `id`.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val type = reader.readString(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                return NotificationSubscriptionOption(__typename, id, type, name, isSelected)
            }
            fun Mapper() = ResponseFieldMapper<NotificationSubscriptionOption> { responseReader -> NotificationSubscriptionOption.invoke(responseReader) }
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
            )
        }
    }
    companion object {
        /**
         * Entry point for parsing the fragment from a Match response object.
         */
        operator fun invoke(reader: ResponseReader): GUserSubscribedNotification {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // There is no `!!` here because the field is declared optional, so a missing flag
            // becomes null.
            val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[1])
            // `?.map` keeps a missing subscription list as null. A present list still throws on
            // any null element through `item!!`.
            val notificationSubscriptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject<NotificationSubscription> { reader -> NotificationSubscription.invoke(reader) } }?.map { item -> item!! }
            return GUserSubscribedNotification(__typename, isNotificationSubscribed, notificationSubscriptions)
        }
        fun Mapper() = ResponseFieldMapper<GUserSubscribedNotification> { responseReader -> GUserSubscribedNotification.invoke(responseReader) }
        /**
         * The fourth argument of each `ResponseField` factory is the optional flag. It is `true`
         * for the two nullable properties and `false` for `__typename`.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean(
                "isNotificationSubscribed",
                "isNotificationSubscribed",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "notificationSubscriptions",
                "notificationSubscriptions",
                null,
                true,
                null
            )
        )
        /**
         * The selection set in this string mirrors the three `RESPONSE_FIELDS` arrays. A field
         * added or reordered here needs the same change in the matching array, reader and writer.
         */
        val FRAGMENT_DEFINITION: String = "fragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}"
    }
}
