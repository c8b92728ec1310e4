package o

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray

/** Stored contacts as the array sent to JS in contact-sync progress events. */
object ContactMapper {
    @JvmStatic
    fun toReadableArray(contacts: List<ContactsDBModel>): ReadableArray =
        JavaOnlyArray.from(contacts.map { contact ->
            JavaOnlyMap.of(
                "name", contact.contactName, "phoneNumber", contact.phoneNumber,
                "userId", contact.appUserId, "userGuid", contact.appGUserId, "teamName", contact.appTeamName,
                "userFullName", contact.appUserFullName, "profilePic", contact.appProfilePic,
                "socialConnectionStatus", contact.socialConnectionStatus
            )
        })
}
