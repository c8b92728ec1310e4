package com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the user's skill score (career stats). */
class SkillScoreFlowState : FlowState(FlowStates.SKILL_SCORE)
