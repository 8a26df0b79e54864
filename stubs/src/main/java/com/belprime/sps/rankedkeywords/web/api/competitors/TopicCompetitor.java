// Stand-in for the maker's ranked-keywords web API (com.belprime.*), read by the client with Gson.
package com.belprime.sps.rankedkeywords.web.api.competitors;

public class TopicCompetitor {

    private String url;
    private float intersection;
    private long keywords;
    private long traffic;
    private Integer inLinkRank;
    private Integer domainInLinkRank;
    private Long sitesLinkingToPage;
    private Long sitesLinkingToDomain;

    public String getUrl() {
        return url;
    }

    public float getIntersection() {
        return intersection;
    }

    public long getKeywords() {
        return keywords;
    }

    public long getTraffic() {
        return traffic;
    }

    public Integer getInLinkRank() {
        return inLinkRank;
    }

    public Integer getDomainInLinkRank() {
        return domainInLinkRank;
    }

    public Long getSitesLinkingToPage() {
        return sitesLinkingToPage;
    }

    public Long getSitesLinkingToDomain() {
        return sitesLinkingToDomain;
    }
}
