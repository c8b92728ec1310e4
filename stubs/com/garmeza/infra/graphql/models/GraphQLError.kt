// Stand-in for the unserved com.garmeza.infra.graphql module's GraphQLError.
package com.garmeza.infra.graphql.models

/**
 * Stand-in for the infra module's GraphQLError (com.garmeza.infra.graphql, not served): the error
 * a GraphQL call ends with, carrying the operation, the status the server gave and its message
 * fields.
 */
class GraphQLError(
    val operationName: String,
    val status: Int,
    val msgCode: String,
    val msgActionTitle: String,
    override val message: String?
) : RuntimeException(message) {
    /** An HTTP failure: only its status code and message are known. */
    constructor(operationName: String, status: Int, message: String?) : this(operationName, status, "", "", message)
}
