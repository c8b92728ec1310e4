package o

/** Empty base of the wallet-flow interfaces o/AuthSpline, AutoDebitSpline, LinkSpline, OrderSpline, PaySpline, ProgressSpline, UnlinkSpline, VerifySpline; no member of it is used. */
interface SplineBase
