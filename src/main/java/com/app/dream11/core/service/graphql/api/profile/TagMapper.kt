/*
 * Lets Apollo map a response reader to the profile query's Tag model; map is a direct call to
 * Tag.invoke with no extra checks.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class TagMapper : ResponseMapper<Tag> {
  public override fun map(responseReader: QueryResponseReader): Tag = Tag.invoke(responseReader)
}
