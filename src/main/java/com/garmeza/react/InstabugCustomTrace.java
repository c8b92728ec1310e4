package com.garmeza.react;

/** The app's named Instabug execution traces; the facade starts an APM trace under each name. */
public enum InstabugCustomTrace {
    InstabugInitToReactHomeActivityOnCreate,
    ReactHomeActivityOnCreateToBootstrap,
    BundleLoadTime
}
