/*
 * Maps the reader's current object to MiniProfileQuery.SkillScoreTotal; all field parsing is left
 * to SkillScoreTotal's invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SkillScoreTotalMapper : ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}
