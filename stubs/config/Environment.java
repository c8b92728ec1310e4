// Stand-in for Login with Amazon's service environment (the SDK is not served; the app
// names it by its renamed package, config.Environment). Only the constant the tree names: PROD,
// the environment app/RegionSettings.getEnvironment reports.
package config;

public enum Environment {
    PROD
}
