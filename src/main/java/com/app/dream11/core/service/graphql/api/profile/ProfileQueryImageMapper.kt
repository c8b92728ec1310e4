package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Image
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Delegates to Image.invoke and has no fields, so any instance behaves the same.
 */
public class ProfileQueryImageMapper : ResponseMapper<Image> {
  public override fun map(responseReader: QueryResponseReader): Image = Image.invoke(responseReader)
}
