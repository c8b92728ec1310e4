/*
 * Exposes the profile query's cover picture model as an Apollo ResponseFieldMapper; map passes the
 * reader unchanged to the model's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class CoverPicMapper : ResponseMapper<CoverPic> {
  public override fun map(responseReader: QueryResponseReader): CoverPic =
      CoverPic.invoke(responseReader)
}
