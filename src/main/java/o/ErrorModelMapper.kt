/*
 * Turns any Throwable into an ErrorModel: GraphQLError instances go through GraphQLErrorConverter,
 * and all others go through the ErrorHandler singleton.
 */
package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

public object ErrorModelMapper : Function1<Throwable, ErrorModel> {
  public override fun invoke(error: Throwable): ErrorModel = if (error is GraphQLError) {
      GraphQLErrorConverter.convert(error)
  } else {
      ErrorHandler.getInstance().toErrorModel(error)
  }
}
