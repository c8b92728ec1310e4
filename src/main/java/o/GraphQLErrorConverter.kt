package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

/**
 * Written for its caller o/ErrorModelMapper, which hands it the GraphQLError a
 * GraphQL call failed with: the app's ErrorModel for it, keeping the server's message code, the
 * status and the message text (as common/SocialFeature.getErrorModel keeps them).
 */
object GraphQLErrorConverter {
    fun convert(error: GraphQLError): ErrorModel = ErrorModel(error).apply {
        this.error.msgCode = error.msgCode
        this.error.httpCode = error.status
        this.error.msgText = error.message ?: ""
    }
}
