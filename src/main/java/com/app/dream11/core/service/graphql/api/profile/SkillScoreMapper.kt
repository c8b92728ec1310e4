package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import response.QueryResponseReader
import response.ResponseMapper

/**
 * Delegates to SkillScore.invoke and has no fields, so instances are interchangeable.
 */
public class SkillScoreMapper : ResponseMapper<SkillScore> {
  public override fun map(responseReader: QueryResponseReader): SkillScore =
      SkillScore.invoke(responseReader)
}
