package com.app.dream11.utils;

import android.app.Service;

/**
 * Written for common/ServerConnection, which binds to this service by class
 * (Intent(context, MainProcessServerService::class.java)) and reads an o.IMainProcessServerCommunication (the app's
 * com.app.dream11.IMainProcessServerCommunication aidl interface) from the binder it returns. No file says what the service's binder answers, so onBind stays abstract.
 */
public abstract class MainProcessServerService extends Service {
}
