package common

/** A clock an application may offer (e.g. corrected to the server's time); the React countdown reads it when present. */
interface CurrentTime {
    fun getCurrentTimeInMillis(): Long
}
