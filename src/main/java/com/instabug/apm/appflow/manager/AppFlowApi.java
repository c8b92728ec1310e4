package com.instabug.apm.appflow.manager;

import com.instabug.apm.model.EventModel;

/** The app flow calls the APM facade and the app's lifecycle make. */
public interface AppFlowApi {
    void startFlow(EventModel name);

    void endFlow(EventModel name);

    void setFlowAttribute(EventModel attribute);

    void onAppLaunch();

    void onAppResumed();

    void onForeground();
}
