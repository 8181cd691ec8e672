/*
 * Stand-in for the RichAuth one-tap login SDK (com.rich.oauth), a carrier SDK no registry serves:
 * the answer to a pre-login (is a one-tap login possible on this network).
 */
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
