/*
 * Adapts a shared TokenHolder to the client's token-holder interface, signing in lazily: the first
 * getToken runs signIn and stores its result, and later calls reuse it.
 */
package com.calnobex.commons.io.utils;

import com.belprime.sps.rankedkeywords.client.RankedKeywordsTokenHolder;

import java.io.IOException;

public class SpsTokenHolder implements RankedKeywordsTokenHolder {

    private final TokenHolder tokenHolder;

    public SpsTokenHolder(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    @Override
    public String getToken(SignIn signIn) throws IOException, InterruptedException {
        // Locking the holder itself makes the check and the set one step, so concurrent callers on
        // one TokenHolder sign in once; a null sign-in result leaves it empty, and the next call
        // signs in again.
        synchronized (tokenHolder) {
            if (tokenHolder.getToken() == null) {
                tokenHolder.setToken(signIn.signIn());
            }
            return tokenHolder.getToken();
        }
    }
}
