package com.app.dream11.myprofile.profilerevamp.profilemapper

/**
 * A profile's user type as the profile screens keep it (written from its callers: o/MiniProfileMapper
 * maps the query's UserType onto these constants, any other value to UNKNOWN; o/MiniUserData holds it).
 */
enum class UserType { NORMAL, CELEBRITY, PAGE, SPORTAN, DELETED, UNKNOWN }
