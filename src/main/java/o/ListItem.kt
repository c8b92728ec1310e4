package o

import com.alralin.commons.upi.UpiApp

/** A row of o/UpiAppAdapter's list: the header, then one row per UPI app. */
sealed class ListItem {
    object Header : ListItem()

    data class App(val appInfo: UpiApp) : ListItem()
}
