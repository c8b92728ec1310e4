package com.app.dream11.chat.gif;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.Giphy;
import com.giphy.sdk.ui.views.GiphyGridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.GifBottomSheetBinding;
import stubs.server.StandInServer;

/**
 * C6: the GIF sheet as the chat window opens it. Its first quick search tag (from the app's API)
 * is searched on the Giphy API, rated g; picking a GIF tells the window, adds it to the recents
 * and closes the sheet. A failing Giphy API leaves the grid empty and shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class GifBottomSheetTest {
    private static final String TAGS = "{\"data\":{\"getSearchTags\":{\"__typename\":\"searchTagResponse\",\"success\":true,\"values\":[\"cricket\",\" \"]}}}";

    @Test
    public void searchesTheFirstTagAndPicksAGif() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetSearchQuery", TAGS);
        server.answer("GET /giphy/v1/gifs/search", "{\"data\":[{\"id\":\"g1\",\"type\":\"gif\",\"images\":{\"original\":"
                + "{\"url\":\"http://127.0.0.1/g1.gif\",\"width\":\"200\",\"height\":\"100\"}}},{\"id\":\"g2\",\"type\":\"gif\"}]}");
        List<Media> picked = new ArrayList<>();
        GifBottomSheet sheet = open(picked);
        GiphyGridView grid = ((GifBottomSheetBinding) sheet.getRootBinding()).giphyGridView;
        waitFor(() -> grid.getChildCount() == 1);

        StandInServer.Request search = server.requests().stream().filter(r -> r.path.endsWith("gifs/search")).findFirst().get();
        assertTrue(search.query, search.query.contains("q=cricket") && search.query.contains("rating=g"));
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("g2", picked.get(0).getId());
        assertEquals("g2", Giphy.INSTANCE.getRecents().all().get(0).getId());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void failingGiphyApiShowsTheEmptyState() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetSearchQuery", TAGS);
        server.answer("GET /giphy/v1/gifs/search", 500, "{}");
        GifBottomSheet sheet = open(new ArrayList<>());
        GifBottomSheetVM vm = sheet.getPresenter().pageVM;
        waitFor(() -> Boolean.TRUE.equals(vm.getShouldShowEmptyState().get()));
        assertFalse(vm.isLoading().get());
    }

    private static GifBottomSheet open(List<Media> picked) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GifBottomSheet sheet = new GifBottomSheet();
        sheet.setMListener(new IGifBottomSheetListener() {
            public void onItemSelect(Media media) { picked.add(media); }
            public void onMediaTypeSelected(String mediaType) { }
            public void onMediaSearch(String mediaType, String searchType, String searchKeyword, int resultCount) { }
        });
        sheet.show(activity.getSupportFragmentManager(), "gif");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }
}
