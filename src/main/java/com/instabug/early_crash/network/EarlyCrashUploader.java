/*
 * Contract for sending one cached early crash, identified by id, with a cache threading mode and
 * an optional response callback.
 */
package com.instabug.early_crash.network;

import com.instabug.early_crash.threading.EarlyCrashThreading;
import com.instabug.library.networkv2.RequestResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface EarlyCrashUploader {
    void upload(String id, JSONObject data, EarlyCrashThreading cacheExecMode, Function1<? super RequestResponse, Unit> callback);
}
