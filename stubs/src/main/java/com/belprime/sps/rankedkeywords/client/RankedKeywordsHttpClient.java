// Stand-in for the maker's ranked-keywords client library: the HTTP transport the client posts through.
package com.belprime.sps.rankedkeywords.client;

import java.io.IOException;
import java.util.Map;

public interface RankedKeywordsHttpClient {

    String post(String url, Map<String, String> headers, String body) throws IOException, InterruptedException;
}
