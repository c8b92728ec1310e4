package o

/** The body of a plugger error answer: {"error":{"message":...}}. */
class ErrorResponse(val error: Error?) {
    class Error(val message: String?)
}
