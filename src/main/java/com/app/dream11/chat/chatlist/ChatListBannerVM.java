/*
 * Backs the chat list's promotion banner row. It holds the banner flag, listener and scroll
 * duration given at construction, plus a visibility field that starts false. fetchPromotion builds
 * small-size arguments for the chat banner type and pushes them, with its boolean, onto a subject
 * that the banner view reads. The view later reports back through the promotion listener, which
 * sets the visibility field. When banners are off nothing is pushed, so the row stays hidden
 * unless the listener is called some other way.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.FlowOperationListener;
import o.PromotionArguments;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;

public final class ChatListBannerVM extends BaseObservable {
    private final boolean shouldShowBanners;
    private final FlowOperationListener listener;
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility = new ObservableField<>(false);
    private final String source = "chat_tab";
    // The chat list asks for promotions when it starts, before its banner row binds: the row's view
    // gets the latest request when it subscribes.
    private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions = BehaviorSubject.create();
    private final MyPromotionView.PromotionListener promotionListener = new MyPromotionView.PromotionListener() {
        @Override
        public void onPromotionFetchComplete(boolean isFailed, boolean isPromotionDataEmpty) {
            // The view reports (false, false) once promotions load; an error or an empty result
            // (reported failed too) hides the banner.
            getPromotionVisibility().set(!isFailed && !isPromotionDataEmpty);
        }
    };

    public final boolean getShouldShowBanners(){
        return this.shouldShowBanners;

    }
    public final FlowOperationListener getListener(){
        return this.listener;
    }
    public final long getScrollDuration(){
        return this.scrollDuration;
    }

    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration){
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears the listener to null and bit 4 sets the scroll duration to 0, while no bit
        // touches shouldShowBanners. For example, mask 6 gives (flag, null, 0L) and mask 0 passes
        // all three values through unchanged.
        this(shouldShowBanners, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? 0L : scrollDuration);
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return promotionVisibility;
    }

    /**
     * The promotion listener reads the field through getPromotionVisibility each time a fetch
     * completes, so after a swap its updates go to the new field. This setter does not call
     * notifyPropertyChanged.
     */
    public final void setPromotionVisibility(ObservableField<Boolean> observableField) {
        promotionVisibility = observableField;
    }

    public final String getSource() {
        return source;
    }

    public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return fetchPromotions;
    }

    public final MyPromotionView.PromotionListener getPromotionListener() {
        return promotionListener;
    }

    /**
     * Each call builds a fresh arguments object and emits it as the pair's second element, with z
     * passed through unchanged as the first. Repeated calls emit again with equal arguments.
     */
    public final void fetchPromotion(boolean z) {
        if (this.shouldShowBanners) {
            PromotionArguments arguments = PromotionArguments.builder().setSize(Size.SMALL).setBannerType(CollectionsKt.listOf(FeedBannerType.CHAT_BANNER)).build();
            this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(z), arguments));
        }
    }

}
