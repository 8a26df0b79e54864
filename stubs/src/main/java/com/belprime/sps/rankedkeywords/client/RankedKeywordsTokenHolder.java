// Stand-in for the maker's ranked-keywords client library: holds the access token, signing in when it has none.
package com.belprime.sps.rankedkeywords.client;

import java.io.IOException;

public interface RankedKeywordsTokenHolder {

    String getToken(SignIn signIn) throws IOException, InterruptedException;

    interface SignIn {
        String signIn() throws IOException, InterruptedException;
    }
}
