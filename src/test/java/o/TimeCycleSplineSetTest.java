package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class TimeCycleSplineSetTest {
    private static TimeCycleSplineSet clicked(String tag) {
        return new TimeCycleSplineSet(null, null, null, new FavouritedByYou(false), new FilterSelectionString(""),
                null, null, null, new SortingRank(0), new GuruTeamCount(0), null, null, null, null, null, null,
                new RoundId(5), null, null, new SenderId(7), null, null, new SortSelection(""), new Source("group_chat_window"),
                new SportsName("cricket"), null, new TeamCardSortingRank(0), new TeamTag(tag), new TourId(1));
    }

    /** Two equal events with a team tag collapse into one in a set, and the tag's value is reported. */
    @Test
    public void eventWithATeamTagIsHashedAndReportsTheTag() {
        Set<TimeCycleSplineSet> events = new HashSet<>();
        events.add(clicked("captain"));
        events.add(clicked("captain"));

        assertEquals(1, events.size());
        assertEquals("captain", events.iterator().next().toProperties().get("teamTag"));
    }
}
