package com.calnobex.commons.suggesters.competitor.impl;

import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.TokenHolder;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggestList;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggester;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggesterType;
import com.calnobex.commons.suggesters.competitor.api.settings.DomainSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.api.settings.TopicSuggesterSettings;

import java.util.stream.Stream;

@SuppressWarnings("rawtypes")
public class CompetitorSuggestListImpl extends CompetitorSuggestList {

    private static final int[] DECODE_KEY = {14, 49, 84, 33, 125, 23, 122};

    private static final String UNKNOWN_TYPE_PREFIX = decode("[_?O\u0012`\u0014.R;L\rr\u000egE;S]d\u000fiV1R\u0009r\u0008.E-Q\u0018-Z");

    private static final CompetitorSuggesterType[] TYPES = {
            DOMAIN_SUGGESTER_TYPE,
            TOPIC_SUGGESTER_TYPE};

    // Stored strings are XOR-ed with a repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(chars).intern();
    }

    @Override
    protected CompetitorSuggester createDomainSuggester(DomainSuggesterSettings domainSuggesterSettings,
                                                        ServerRequestInfo requestInfo,
                                                        TokenHolder tokenHolder) {
        return new DomainCompetitorSuggester(domainSuggesterSettings, requestInfo, tokenHolder);
    }

    @Override
    protected CompetitorSuggester createTopicSuggester(TopicSuggesterSettings topicSuggesterSettings,
                                                       ServerRequestInfo requestInfo,
                                                       TokenHolder spsTokenHolder,
                                                       TokenHolder blexTokenHolder) {
        return new TopicCompetitorSuggester(topicSuggesterSettings, requestInfo, spsTokenHolder, blexTokenHolder);
    }

    @Override
    public CompetitorSuggesterType getCompetitorSuggesterType(String type) {
        return Stream.of(TYPES)
                .filter(t -> t.getType().equals(type))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(UNKNOWN_TYPE_PREFIX + type));
    }
}
