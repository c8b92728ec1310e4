package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.ContestCategory;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.ContestModel;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class ChatContestCardQueryMapperTest {
    @Test
    public void sharedContestKeepsItsPrizeAmount() {
        ContestShareQuery.Contest contest = new ContestShareQuery.Contest(
                "Contest", "INV1", "public", "c1", ContestCategory.FREE,
                new ContestShareQuery.EntryFee("Currency", 49.0), false, true, true,
                new ContestShareQuery.PrizeAmount("Currency", 10000.0), 100, "Mega", "10,000",
                new ContestShareQuery.Tour("Tour", 7, Collections.emptyList(), "League"), null,
                new ContestShareQuery.Match("Match", 11, new Date(0L), MatchStatus.UNKNOWN__, "A vs B",
                        Collections.emptyList()));

        ContestModel model = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contest);

        assertEquals(10000.0, model.getPrizeAmount().getAmount(), 0.0);
    }
}
