package com.garmeza.react

/** The start-up spans measured as custom traces (reported to Instabug APM). */
enum class InstabugCustomTrace {
  InstabugInitToReactHomeActivityOnCreate,
  ReactHomeActivityOnCreateToBootstrap,
  BundleLoadTime,
}
