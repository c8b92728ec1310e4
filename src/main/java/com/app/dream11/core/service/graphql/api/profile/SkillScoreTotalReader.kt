/*
 * Reads a skill score total object from a response reader by delegating entirely to
 * SkillScoreTotal's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object SkillScoreTotalReader : (ResponseReader) -> MiniProfileQuery.SkillScoreTotal {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(reader)
}
