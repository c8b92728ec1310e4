/*
 * Maps phonebook entries to their phone numbers, keeping order and duplicates.
 */
package o

object PhoneNumberExtractor : (List<PhonebookContact>) -> List<String> {

    override fun invoke(it: List<PhonebookContact>): List<String> {
        return it.map {
            it.phoneNumber
        }
    }
}
