package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.FlowOperationListener;
import o.DeprecatedSinceApi;

/** The chat list's states: when the error state shows, when suggested people show, when the banner shows. */
@RunWith(RobolectricTestRunner.class)
public class ChatListVMTest {
    @Test
    public void errorStateNeedsAnEmptyListAndSuggestionsShowUpToFiveChats() {
        List<Object> suggestions = new ArrayList<>();
        ChatListVM.ChatListHandler handler = (ChatListVM.ChatListHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChatListVM.ChatListHandler.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showSuggestedPeople")) suggestions.add(args[0]);
                    return null;
                });
        ChatListVM vm = new ChatListVM(handler, none(DeprecatedSinceApi.class), null, io.reactivex.Observable::never,
                false, false, none(FlowOperationListener.class), 0, false);
        ObservableField<Boolean> errorState = vm.isErrorStateToBeShown();
        errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });

        vm.getHasError().set(true);
        vm.isLoading().set(false);
        vm.onListUpdate(0);
        assertTrue(errorState.get());
        vm.onListUpdate(5);
        assertFalse(errorState.get());
        vm.onListUpdate(6);
        assertEquals(List.of(true, true, false), suggestions);
    }

    @Test
    public void bannerShowsOnceItsPromotionsLoad() {
        ChatListBannerVM banner = new ChatListBannerVM(true, null, 0);
        banner.getPromotionListener().onPromotionFetchComplete(true, true);
        assertFalse(banner.getPromotionVisibility().get());
        banner.getPromotionListener().onPromotionFetchComplete(false, false);
        assertTrue(banner.getPromotionVisibility().get());
    }

    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null));
    }
}
