package com.app.dream11.utils;

import android.app.Service;

/**
 * Written for the first commit's common/ServerConnection, which binds to this service by class
 * (Intent(context, MainProcessServerService::class.java)) and reads a common.ServerApi from the
 * binder it returns. No file says what the service's binder answers, so onBind stays abstract.
 */
public abstract class MainProcessServerService extends Service {
}
