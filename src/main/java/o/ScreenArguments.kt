package o

/** The arguments each SDK fragment takes (o/ScreenFactory builds the fragments with them). */
object ScreenArguments {
    data class PayLaterCredentialInputFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val offerTags: ArrayList<String>?
    )

    data class PayLaterVerifyInputFragmentArguments(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val mobileNumber: String,
        val transactionRefNo: String,
        val dueDate: String
    )
}
