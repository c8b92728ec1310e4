/*
 * Consumer that ignores its value and triggers CardWebViewActivity.handleEvent on each accept.
 */
package o;

import com.alralin.cards.CardWebViewActivity;

public final class CardSaveConsumer implements ValueConsumer {
    public CardSaveConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        CardWebViewActivity.handleEvent();
    }
}
