/*
 * Function object that builds the profile query's Badges model from a response reader through
 * Badges.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Badges
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader

internal object UserBadgesReader : Function1<QueryResponseReader, Badges> {
  public override fun invoke(reader: QueryResponseReader) = Badges.invoke(reader)
}
