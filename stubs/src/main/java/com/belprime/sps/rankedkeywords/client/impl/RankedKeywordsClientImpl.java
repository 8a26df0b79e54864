// Stand-in for the maker's ranked-keywords client (com.belprime.*): signs in, then posts JSON through the given HTTP client.
package com.belprime.sps.rankedkeywords.client.impl;

import com.belprime.sps.rankedkeywords.client.RankedKeywordsClient;
import com.belprime.sps.rankedkeywords.client.RankedKeywordsHttpClient;
import com.belprime.sps.rankedkeywords.client.RankedKeywordsTokenHolder;
import com.belprime.sps.rankedkeywords.web.api.competitors.DomainCompetitorsResponse;
import com.belprime.sps.rankedkeywords.web.api.competitors.TopicCompetitorsResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RankedKeywordsClientImpl implements RankedKeywordsClient {

    private static final Gson GSON = new Gson();

    private final Builder builder;
    private final Map<String, String> credentials;

    private RankedKeywordsClientImpl(Builder builder, Map<String, String> credentials) {
        this.builder = builder;
        this.credentials = credentials;
    }

    @Override
    public DomainCompetitorsResponse getDomainCompetitors(String url, String searchEngine, String country, String scope, int rank)
            throws IOException, InterruptedException {
        return post("competitors/domain", "url", url, searchEngine, country, scope, rank, DomainCompetitorsResponse.class);
    }

    @Override
    public TopicCompetitorsResponse getTopicCompetitors(List<String> keywords, String searchEngine, String country, String scope, int rank)
            throws IOException, InterruptedException {
        return post("competitors/topic", "keywords", keywords, searchEngine, country, scope, rank, TopicCompetitorsResponse.class);
    }

    private <T> T post(String path, String key, Object value, String searchEngine, String country, String scope, int rank,
                       Class<T> type) throws IOException, InterruptedException {
        String blexToken = builder.blexTokenHolder == null ? "" : builder.blexTokenHolder.getToken(this::signIn);
        Map<String, String> headers = Map.of("Content-Type", "application/json",
                "Authorization", "Bearer " + builder.tokenHolder.getToken(this::signIn),
                "X-Blex-Authorization", "Bearer " + blexToken);
        String request = GSON.toJson(Map.of(key, value, "searchEngine", searchEngine, "country", country, "scope", scope, "rank", rank));
        return GSON.fromJson(builder.httpClient.post(builder.baseUrl + path, headers, request), type);
    }

    private String signIn() throws IOException, InterruptedException {
        return builder.httpClient.post(builder.authBaseUrl + "token", Map.of("Content-Type", "application/json"),
                GSON.toJson(credentials));
    }

    public static class Builder {

        private String authBaseUrl;
        private String baseUrl;
        private RankedKeywordsTokenHolder tokenHolder;
        private RankedKeywordsTokenHolder blexTokenHolder;
        private RankedKeywordsHttpClient httpClient;

        public Builder setAuthBaseUrl(String authBaseUrl) {
            this.authBaseUrl = authBaseUrl;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setTokenHolder(RankedKeywordsTokenHolder tokenHolder) {
            this.tokenHolder = tokenHolder;
            return this;
        }

        public Builder setBlexTokenHolder(RankedKeywordsTokenHolder blexTokenHolder) {
            this.blexTokenHolder = blexTokenHolder;
            return this;
        }

        public Builder setHttpClient(RankedKeywordsHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public RankedKeywordsClient build(String personalID) {
            return new RankedKeywordsClientImpl(this, Map.of("personalID", personalID));
        }

        public RankedKeywordsClient build(String regName, String regKey) {
            return new RankedKeywordsClientImpl(this, Map.of("regName", regName, "regKey", regKey));
        }
    }
}
