package o

/** Empty base of the wallet-flow interfaces o/AuthSpline, AutoDebitSpline, LinkSpline, OrderSpline, PaySpline, ProgressSpline, UnlinkSpline, VerifySpline; the first commit does not hold it and no member of it is used. */
interface SplineBase
