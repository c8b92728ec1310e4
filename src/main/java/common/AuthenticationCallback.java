/*
 * Single-method callback that receives an AuthenticationResult once one is available.
 */
package common;

interface AuthenticationCallback {
    void onResult(AuthenticationResult result);
}
