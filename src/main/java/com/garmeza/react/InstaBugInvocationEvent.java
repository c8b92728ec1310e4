package com.garmeza.react;

/** How the app lets the user invoke Instabug's reporting UI. */
public enum InstaBugInvocationEvent {
    NONE
}
