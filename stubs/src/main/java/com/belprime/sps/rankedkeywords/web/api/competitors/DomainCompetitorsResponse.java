// Stand-in for the maker's ranked-keywords web API (com.belprime.*), read by the client with Gson.
package com.belprime.sps.rankedkeywords.web.api.competitors;

import java.util.List;

public class DomainCompetitorsResponse {

    private long keywords;
    private long traffic;
    private List<DomainCompetitor> competitors;

    public long getKeywords() {
        return keywords;
    }

    public long getTraffic() {
        return traffic;
    }

    public List<DomainCompetitor> getCompetitors() {
        return competitors;
    }
}
