/*
 * Maps a response reader to the fragments of the profile query's RecentMatches through Apollo's
 * ResponseFieldMapper; this Fragments is the type nested in RecentMatches, not the one nested in
 * Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches.Fragments
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class RecentMatchesFragmentsMapper : ResponseMapper<Fragments> {
  public override fun map(responseReader: QueryResponseReader): Fragments =
      Fragments.invoke(responseReader)
}
