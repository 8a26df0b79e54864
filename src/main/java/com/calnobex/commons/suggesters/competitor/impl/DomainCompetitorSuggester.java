package com.calnobex.commons.suggesters.competitor.impl;

import com.calnobex.commons.io.pagereader.api.PageReader;
import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.IOLogger;
import com.calnobex.commons.io.utils.PageReaderHttpClient;
import com.calnobex.commons.io.utils.SpsTokenHolder;
import com.calnobex.commons.io.utils.TokenHolder;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggester;
import com.calnobex.commons.suggesters.competitor.api.data.DomainCompetitorSuggesterResult;
import com.calnobex.commons.suggesters.competitor.api.data.DomainSuggestedCompetitor;
import com.calnobex.commons.suggesters.competitor.api.settings.DomainSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.impl.util.DeviceTypeMapper;
import com.calnobex.commons.suggesters.competitor.impl.util.RankTypeMapper;
import com.calnobex.commons.suggesters.competitor.impl.util.ScopeTypeMapper;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.commons.util.function.FunctionEx;
import com.calnobex.commons.util.os.Platform;
import com.belprime.sps.rankedkeywords.client.RankedKeywordsClient;
import com.belprime.sps.rankedkeywords.client.RankedKeywordsTokenHolder;
import com.belprime.sps.rankedkeywords.client.impl.RankedKeywordsClientImpl;
import com.belprime.sps.rankedkeywords.web.api.competitors.DomainCompetitor;
import com.belprime.sps.rankedkeywords.web.api.competitors.DomainCompetitorsResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainCompetitorSuggester implements CompetitorSuggester<DomainCompetitorSuggesterResult> {

    private static final int[] DECODE_KEY = {29, 126, 113, 113, 80, 19, 66};

    static final String[] STRINGS = new String[5];

    static {
        int count = unpack("N.\".\u001bV\u001bJ1#5\u0003L\u0003M7.$\u0002_\u0010N.\".\u0011F\u0016U!0!\u0019L\u0017O2(u\n\u0005\u0001#)m2\u001f\u0001\u0018~p#q\u0010\u001e\u00135kl~\u0011\u001c^\"r,v\u001b\u0015\u001a5j5r\u000c\u0015\u0002\u007f", 20, 0);
        unpack("T\u0010\u0007\u0010<z&=\u000b\u0003\u001dph?\u001au\n\u0005\u0001#)m2\u001f\u0004\u00058=!|\u0012\u001f\u001e2v:3\u001d\u001e\u001c\u007f", 14, count);
    }

    private static final Logger LOG = LoggerFactory.getLogger(DomainCompetitorSuggester.class);

    public static final FunctionEx<String, UnicodeURL, MalformedURLException> HTTP_URL_TRANSFORMER = url -> UnicodeURLUtil.getURLHttp(url);
    public static final FunctionEx<String, UnicodeURL, MalformedURLException> HTTPS_URL_TRANSFORMER = url -> UnicodeURLUtil.getURLHttps(url);

    private final DomainSuggesterSettings settings;
    private final ServerRequestInfo info;
    private final TokenHolder tokenHolder;
    private final ScopeTypeMapper scopeTypeMapper;
    private final DeviceTypeMapper deviceTypeMapper;
    private final RankTypeMapper rankTypeMapper;
    private final FunctionEx<String, UnicodeURL, MalformedURLException> urlTransformer;
    private DomainCompetitorsResponse domainCompetitorsResponse;

    // Splits a packed block into length-prefixed pieces (the first length is given), decodes each into STRINGS
    private static int unpack(String packed, int firstLength, int index) {
        int length = firstLength;
        int pos = 0;
        while (true) {
            STRINGS[index++] = decode(packed.substring(pos, pos + length));
            pos += length;
            if (pos >= packed.length()) {
                return index;
            }
            length = packed.charAt(pos);
            pos++;
        }
    }

    // Stored strings are XOR-ed with a repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(chars).intern();
    }

    public DomainCompetitorSuggester(DomainSuggesterSettings settings, ServerRequestInfo info, TokenHolder tokenHolder) {
        this.settings = settings;
        this.info = info;
        this.tokenHolder = tokenHolder;
        this.scopeTypeMapper = new ScopeTypeMapper();
        this.deviceTypeMapper = new DeviceTypeMapper();
        this.rankTypeMapper = new RankTypeMapper();
        this.urlTransformer = HTTP_URL_TRANSFORMER;
    }

    public DomainCompetitorSuggester(DomainSuggesterSettings settings, ServerRequestInfo info, TokenHolder tokenHolder,
                                     FunctionEx<String, UnicodeURL, MalformedURLException> urlTransformer) {
        this.settings = settings;
        this.info = info;
        this.tokenHolder = tokenHolder;
        this.scopeTypeMapper = new ScopeTypeMapper();
        this.deviceTypeMapper = new DeviceTypeMapper();
        this.rankTypeMapper = new RankTypeMapper();
        this.urlTransformer = urlTransformer;
    }

    @Override
    public DomainCompetitorSuggesterResult suggest(
            PageReader pageReader,
            IOLogger logger,
            List<String> urls) throws IOException, InterruptedException {
        assert urls.size() == 1;
        domainCompetitorsResponse = createClient(pageReader, info, tokenHolder, null).getDomainCompetitors(
                UnicodeURLUtil.getURLHttp(urls.get(0)).toAsciiString(),
                deviceTypeMapper.toSearchEngine(settings.getDeviceType()),
                settings.getCountry(),
                scopeTypeMapper.toScope(settings.getScopeType()),
                rankTypeMapper.toRank(settings.getRankType()));
        List<DomainSuggestedCompetitor> competitors = domainCompetitorsResponse.getCompetitors().stream()
                .map(this::toSuggestedCompetitor)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        return new DomainCompetitorSuggesterResult(domainCompetitorsResponse.getKeywords(),
                domainCompetitorsResponse.getTraffic(),
                competitors);
    }

    static RankedKeywordsClient createClient(PageReader pageReader, ServerRequestInfo info, TokenHolder tokenHolder,
                                             RankedKeywordsTokenHolder blexTokenHolder) {
        RankedKeywordsClientImpl.Builder builder = new RankedKeywordsClientImpl
                .Builder()
                .setAuthBaseUrl(Platform.getEnviromentVariable(STRINGS[1], STRINGS[4]))
                .setBaseUrl(Platform.getEnviromentVariable(STRINGS[0], STRINGS[2]))
                .setTokenHolder(new SpsTokenHolder(tokenHolder))
                .setBlexTokenHolder(blexTokenHolder)
                .setHttpClient(new PageReaderHttpClient(pageReader));
        return StringUtil.isEmpty(info.getRegKey())
                ? builder.build(info.getPersonalID()) : builder.build(info.getRegName(), info.getRegKey());

    }

    @Nullable
    private DomainSuggestedCompetitor toSuggestedCompetitor(DomainCompetitor competitor) {
        try {
            return new DomainSuggestedCompetitor(
                    urlTransformer.apply(competitor.getUrl()),
                    competitor.getIntersection(),
                    competitor.getYourKeywords(),
                    competitor.getCommonKeywords(),
                    competitor.getCompetitorKeywords(),
                    competitor.getKeywords(),
                    competitor.getTraffic()
            );
        } catch (MalformedURLException e) {
            LOG.error(STRINGS[3], competitor.getUrl(), e);
            return null;
        }
    }

    public DomainCompetitorsResponse getDomainCompetitorsResponse() {
        return domainCompetitorsResponse;
    }

}
