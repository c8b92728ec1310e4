// Stand-in: Login with Amazon SDK (com.amazon.identity.auth.device), which no registry serves.
// Only the members the tree names: the authorization region, AUTO (app/RegionSettings' default)
// and EU (o/RegionConfig).
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    AUTO,
    EU
}
