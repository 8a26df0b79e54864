// Stand-in for the maker's ranked-keywords web API (com.belprime.*), read by the client with Gson.
package com.belprime.sps.rankedkeywords.web.api.competitors;

import java.util.List;

public class TopicCompetitorsResponse {

    private List<TopicCompetitor> competitors;

    public List<TopicCompetitor> getCompetitors() {
        return competitors;
    }
}
