/*
 * Holds two text-and-PendingIntent pairs, primary and secondary, together with an ActionCallback
 * and silent and dismissed flags. Nothing here reacts to changes: each getter returns whatever was
 * last written. Both flags start false.
 */
package o;

import android.app.PendingIntent;

import androidx.lifecycle.ViewModel;

import b.ActionCallback;

public class ActionViewModel extends ViewModel {

    /**
     * Fields are public, so callers can write them directly and bypass the setters; either route
     * leaves the same state for the getters.
     */
    public String primaryText;
    public String secondaryText;
    public PendingIntent primaryIntent;
    public PendingIntent secondaryIntent;
    public ActionCallback callback;
    public boolean silentFlag = false;
    public boolean dismissedFlag = false;

    public PendingIntent getSecondaryIntent() {
        return secondaryIntent;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public ActionCallback getCallback() {
        return callback;
    }

    public boolean isDismissedFlag() {
        return dismissedFlag;
    }

    public boolean isSilentFlag() {
        return silentFlag;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setPrimaryText(String text) {
        this.primaryText = text;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public PendingIntent getPrimaryIntent() {
        return primaryIntent;
    }

    public void setPrimaryIntent(PendingIntent primaryIntent) {
        this.primaryIntent = primaryIntent;
    }

    public void setSecondaryIntent(PendingIntent secondaryIntent) {
        this.secondaryIntent = secondaryIntent;
    }

    public void setDismissedFlag(boolean dismissedFlag) {
        this.dismissedFlag = dismissedFlag;
    }

    public void setSilentFlag(boolean silentFlag) {
        this.silentFlag = silentFlag;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

}
