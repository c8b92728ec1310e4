package app

/** The payments GraphQL service as the app-side payment handlers name it. */
typealias PaymentApi = o.AlraLinService
