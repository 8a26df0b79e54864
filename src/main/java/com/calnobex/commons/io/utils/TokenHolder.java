package com.calnobex.commons.io.utils;

// Holds one access token, shared between suggesters so that sign-in happens once
public class TokenHolder {

    private String token;

    /**
     * Synchronized so a token set by one thread is seen by the others.
     */
    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }
}
