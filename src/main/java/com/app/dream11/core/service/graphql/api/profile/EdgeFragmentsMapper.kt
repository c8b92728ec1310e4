/*
 * Lets Apollo build the fragments held by an edge of the profile query through
 * ResponseFieldMapper; map adds no logic and just delegates to Fragments.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge.Fragments
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class EdgeFragmentsMapper : ResponseMapper<Fragments> {
  public override fun map(responseReader: QueryResponseReader): Fragments =
      Fragments.invoke(responseReader)
}
