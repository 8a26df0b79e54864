// Stand-in for the maker's ranked-keywords client library (com.belprime.*), which can't be had: see README.
package com.belprime.sps.rankedkeywords.client;

import com.belprime.sps.rankedkeywords.web.api.competitors.DomainCompetitorsResponse;
import com.belprime.sps.rankedkeywords.web.api.competitors.TopicCompetitorsResponse;

import java.io.IOException;
import java.util.List;

public interface RankedKeywordsClient {

    DomainCompetitorsResponse getDomainCompetitors(String url, String searchEngine, String country, String scope, int rank)
            throws IOException, InterruptedException;

    TopicCompetitorsResponse getTopicCompetitors(List<String> keywords, String searchEngine, String country, String scope, int rank)
            throws IOException, InterruptedException;
}
