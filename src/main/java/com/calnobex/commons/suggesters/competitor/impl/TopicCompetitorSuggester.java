/*
 * Suggests competitor sites for a list of keywords. The settings are mapped to the client's
 * search-engine, scope and rank values, and one topic-competitors call goes through a client built
 * from the PageReader, request info and token holders. Each returned competitor becomes a
 * TopicSuggestedCompetitor in response order. Competitors whose URL cannot be parsed are logged
 * and dropped, and missing backlink figures are replaced by the NA constants.
 */
package com.calnobex.commons.suggesters.competitor.impl;

import com.calnobex.commons.io.pagereader.api.PageReader;
import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.IOLogger;
import com.calnobex.commons.io.utils.SpsTokenHolder;
import com.calnobex.commons.io.utils.TokenHolder;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggester;
import com.calnobex.commons.suggesters.competitor.api.data.TopicCompetitorSuggesterResult;
import com.calnobex.commons.suggesters.competitor.api.data.TopicSuggestedCompetitor;
import com.calnobex.commons.suggesters.competitor.api.settings.TopicSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.impl.util.DeviceTypeMapper;
import com.calnobex.commons.suggesters.competitor.impl.util.RankTypeMapper;
import com.calnobex.commons.suggesters.competitor.impl.util.ScopeTypeMapper;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.belprime.sps.rankedkeywords.web.api.competitors.TopicCompetitor;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.calnobex.commons.suggesters.competitor.api.data.TopicSuggestedCompetitor.NA_INLINK_RANK;
import static com.calnobex.commons.suggesters.competitor.api.data.TopicSuggestedCompetitor.NA_LINKING_SITES;

public class TopicCompetitorSuggester implements CompetitorSuggester<TopicCompetitorSuggesterResult> {

    private static final Logger LOG = LoggerFactory.getLogger(TopicCompetitorSuggester.class);

    private final TopicSuggesterSettings settings;
    private final ServerRequestInfo info;
    private final TokenHolder spsTokenHolder;
    /**
     * Both holders come from the caller; on every suggest call the blex one is wrapped in a new
     * SpsTokenHolder, which signs in on first use and stores the token back into this holder.
     */
    private final TokenHolder blexTokenHolder;
    private final ScopeTypeMapper scopeTypeMapper;
    private final DeviceTypeMapper deviceTypeMapper;
    private final RankTypeMapper rankTypeMapper;

    public TopicCompetitorSuggester(TopicSuggesterSettings settings, ServerRequestInfo info,
                                    TokenHolder spsTokenHolder, TokenHolder blexTokenHolder) {
        this.settings = settings;
        this.info = info;
        this.spsTokenHolder = spsTokenHolder;
        this.blexTokenHolder = blexTokenHolder;
        // The mappers keep no state, so one instance of each serves every call.
        this.scopeTypeMapper = new ScopeTypeMapper();
        this.deviceTypeMapper = new DeviceTypeMapper();
        this.rankTypeMapper = new RankTypeMapper();
    }

    /**
     * With the example's settings (DESKTOP, "us", DOMAIN, TOP_100) the call gets the desktop
     * engine name, "us", "domain" and 100. A new client is made on each call, so tokens carry over
     * only through the holders. IO and interrupt failures from the client propagate, and only URL
     * parse failures are absorbed per competitor.
     */
    @Override
    public TopicCompetitorSuggesterResult suggest(
            PageReader pageReader,
            IOLogger logger,
            List<String> keywords) throws IOException, InterruptedException {
        // The nonNull filter removes competitors that toSuggestedCompetitor rejected, so the
        // result can hold fewer entries than the response.
        List<TopicSuggestedCompetitor> competitors = DomainCompetitorSuggester
                .createClient(pageReader, info, spsTokenHolder, new SpsTokenHolder(blexTokenHolder))
                .getTopicCompetitors(
                        keywords,
                        deviceTypeMapper.toSearchEngine(settings.getDeviceType()),
                        settings.getCountry(),
                        scopeTypeMapper.toScope(settings.getScopeType()),
                        rankTypeMapper.toRank(settings.getRankType()))
                .getCompetitors().stream()
                .map(this::toSuggestedCompetitor)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        return new TopicCompetitorSuggesterResult(competitors);
    }

    /**
     * Returns null instead of throwing, so a bad URL drops only its own competitor and not the
     * whole list.
     */
    @Nullable
    private TopicSuggestedCompetitor toSuggestedCompetitor(TopicCompetitor competitor) {
        try {
            return new TopicSuggestedCompetitor(
                    UnicodeURLUtil.getURLHttp(competitor.getUrl()),
                    competitor.getIntersection(),
                    competitor.getKeywords(),
                    competitor.getTraffic(),
                    Objects.requireNonNullElse(competitor.getInLinkRank(), NA_INLINK_RANK),
                    Objects.requireNonNullElse(competitor.getDomainInLinkRank(), NA_INLINK_RANK),
                    Objects.requireNonNullElse(competitor.getSitesLinkingToPage(), (long) NA_LINKING_SITES),
                    Objects.requireNonNullElse(competitor.getSitesLinkingToDomain(), (long) NA_LINKING_SITES)
            );
        } catch (MalformedURLException e) {
            // Logs the raw URL text and the exception with the shared message format; the null
            // return is then filtered out by suggest.
            LOG.error(DomainCompetitorSuggester.STRINGS[3], competitor.getUrl(), e);
            return null;
        }
    }

}
