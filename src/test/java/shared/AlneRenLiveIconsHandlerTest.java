package shared;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The live player's optional icons, driven by live data and icon taps. */
public class AlneRenLiveIconsHandlerTest {
    private final List<String> calls = new ArrayList<>();

    private final OptionalIconsView view = new OptionalIconsView() {
        @Override
        public void bind(String playListUrl, String text, String iconUrl) {
            calls.add("bind " + playListUrl);
        }

        @Override
        public void hideAll() {
            calls.add("hide");
        }
    };

    @Test
    public void tappedIconActionReachesTheSelector() {
        AlneRenLiveIconsHandler handler = new AlneRenLiveIconsHandler(value -> calls.add("select " + value), view);
        handler.onIconAction("playlist-7");
        assertEquals(List.of("select playlist-7"), calls);
    }

    @Test
    public void liveDataWithIconTextAndUrlLeavesTheBoundIconsShown() {
        new AlneRenLiveIconsHandler(value -> { }, view).showOptionalIcons("icon.png", "Watch live", "playlist-7");
        assertEquals(List.of("bind playlist-7"), calls);
    }
}
