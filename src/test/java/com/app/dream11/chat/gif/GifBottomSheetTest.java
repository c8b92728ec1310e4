package com.app.dream11.chat.gif;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.giphy.sdk.core.models.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * The GIF sheet's error path: a failing Giphy API leaves the sheet's grid empty and shows the empty state (the window's
 * path through the sheet: ChatWindowGifTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GifBottomSheetTest {
    /** The app's quick search tags: "cricket" and a blank one. */
    static final String TAGS = "{\"data\":{\"getSearchTags\":{\"__typename\":\"searchTagResponse\",\"success\":true,\"values\":[\"cricket\",\" \"]}}}";

    @Test
    public void failingGiphyApiShowsTheEmptyState() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetSearchQuery", TAGS);
        server.answer("GET /giphy/v1/gifs/search", 500, "{}");
        GifBottomSheet sheet = open();
        GifBottomSheetVM vm = sheet.getPresenter().pageVM;
        waitFor(() -> Boolean.TRUE.equals(vm.getShouldShowEmptyState().get()));
        assertFalse(vm.isLoading().get());
    }

    private static GifBottomSheet open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GifBottomSheet sheet = new GifBottomSheet();
        sheet.setMListener(new IGifBottomSheetListener() {
            public void onItemSelect(Media media) { }
            public void onMediaTypeSelected(String mediaType) { }
            public void onMediaSearch(String mediaType, String searchType, String searchKeyword, int resultCount) { }
        });
        sheet.show(activity.getSupportFragmentManager(), "gif");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }
}
