/*
 * ResponseFieldMapper for the profile query's SkillScore model; map hands the reader straight to
 * SkillScore.invoke and returns whatever that builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

public class SkillScoreMapper : ResponseMapper<SkillScore> {
  public override fun map(responseReader: QueryResponseReader): SkillScore =
      SkillScore.invoke(responseReader)
}
