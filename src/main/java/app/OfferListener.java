/*
 * Receives the outcomes of an offer flow: an offer view model, flow state changes, errors, and a
 * view setup request.
 */
package app;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

public interface OfferListener {
    void onError(Throwable error);

    void onOffer(OfferVm offerVm);

    void onState(FlowState flowState);

    void setupView();
}
