package common

/** The page state a presenter hands to its fragment (BaseFragmentMVP's page view model). */
interface MvpView
