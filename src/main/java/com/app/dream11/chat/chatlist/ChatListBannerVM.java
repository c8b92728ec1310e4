package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.ChatListBannerListener;
import common.PromotionArguments;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.AutoSizeableTextView;
import o.TextViewOnReceiveContentListener;

/**
 * Banner state for the chat list. Promotion visibility starts false and turns true only after a
 * fetch reports promotions without failing.
 */
public final class ChatListBannerVM extends BaseObservable {
    private final boolean shouldShowBanners;
    private final ChatListBannerListener listener;
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility = new ObservableField<>(false);
    private final String source = "chat_tab";
    private final AutoSizeableTextView<Pair<Boolean, PromotionArguments>> fetchPromotions = AutoSizeableTextView.values();
    private final MyPromotionView.OnPromotionFetchListener promotionListener = new MyPromotionView.OnPromotionFetchListener() {
        @Override
        public void onPromotionFetchComplete(boolean isFailed, boolean hasPromotions) {
            // A failed fetch hides the banner even when hasPromotions is true.
            getPromotionVisibility().set(hasPromotions && !isFailed);
        }
    };

    public final boolean getShouldShowBanners(){
        return this.shouldShowBanners;

    }
    public final ChatListBannerListener getListener(){
        return this.listener;
    }
    public final long getScrollDuration(){
        return this.scrollDuration;
    }

    public ChatListBannerVM(boolean shouldShowBanners, ChatListBannerListener listener, long scrollDuration){
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ChatListBannerVM(boolean shouldShowBanners, ChatListBannerListener listener, long scrollDuration, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls the listener and bit 4 zeroes scrollDuration. shouldShowBanners is always
        // taken as passed.
        this(shouldShowBanners, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? 0L : scrollDuration);
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return promotionVisibility;
    }

    /**
     * The fetch listener calls getPromotionVisibility() on each result, so it writes to whichever
     * field is current after a replacement.
     */
    public final void setPromotionVisibility(ObservableField<Boolean> observableField) {
        promotionVisibility = observableField;
    }

    public final String getSource() {
        return source;
    }

    public final AutoSizeableTextView<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return fetchPromotions;
    }

    public final MyPromotionView.OnPromotionFetchListener getPromotionListener() {
        return promotionListener;
    }

    public final void fetchPromotion(boolean z) {
        // With banners disabled nothing is emitted, so subscribers see no request and visibility
        // keeps its current value.
        if (this.shouldShowBanners) {
            PromotionArguments arguments = PromotionArguments.builder().setSize(Size.SMALL).setBannerType(TextViewOnReceiveContentListener.Instrument(FeedBannerType.CHAT_BANNER)).build();
            // z travels unchanged as the pair's first element next to the fixed small chat-banner
            // arguments.
            this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(z), arguments));
        }
    }

}
