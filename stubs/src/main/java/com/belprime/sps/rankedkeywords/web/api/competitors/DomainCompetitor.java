// Stand-in for the maker's ranked-keywords web API (com.belprime.*), read by the client with Gson.
package com.belprime.sps.rankedkeywords.web.api.competitors;

public class DomainCompetitor {

    private String url;
    private float intersection;
    private long yourKeywords;
    private long commonKeywords;
    private long competitorKeywords;
    private long keywords;
    private long traffic;

    public String getUrl() {
        return url;
    }

    public float getIntersection() {
        return intersection;
    }

    public long getYourKeywords() {
        return yourKeywords;
    }

    public long getCommonKeywords() {
        return commonKeywords;
    }

    public long getCompetitorKeywords() {
        return competitorKeywords;
    }

    public long getKeywords() {
        return keywords;
    }

    public long getTraffic() {
        return traffic;
    }
}
