package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import response.QueryResponseReader
import response.ResponseMapper

/**
 * Holds no state; CoverPic.invoke does all of the field parsing.
 */
public class CoverPicMapper : ResponseMapper<CoverPic> {
  public override fun map(responseReader: QueryResponseReader): CoverPic =
      CoverPic.invoke(responseReader)
}
