/*
 * End-to-end tests of both suggesters against a local RankedKeywordsServer, plus the URL parsing
 * rules. The server starts once before all tests and reads its data from the stubs folder, so the
 * expected numbers depend on that data. Every request goes through
 * CompetitorSuggestExample.suggest and its PAGE_READER.
 */
package com.calnobex.commons.suggesters.competitor;

import com.belprime.sps.rankedkeywords.server.RankedKeywordsServer;
import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggestList;
import com.calnobex.commons.suggesters.competitor.api.data.*;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.file.Path;
import java.util.List;

import static org.junit.Assert.*;

public class CompetitorSuggestTest {

    private static final ServerRequestInfo USER = new ServerRequestInfo(null, null, "test-user");
    private static HttpServer server;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // SPS_AUTH_API_URL must be set, or URI.create gets null and class setup fails; only its
        // port is used, and the server binds to 127.0.0.1.
        server = RankedKeywordsServer.start(URI.create(System.getenv("SPS_AUTH_API_URL")).getPort(), Path.of("stubs"));
    }

    @AfterClass
    public static void stopStandIn() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void domainJobSkipsUnparsableUrl() throws Exception {
        DomainCompetitorSuggesterResult result = (DomainCompetitorSuggesterResult) CompetitorSuggestExample.suggest(USER, "domain", List.of("runshop.com"));
        assertEquals(List.of(4L, 1500L, 3), List.of(result.getKeywords(), result.getTraffic(), result.getCompetitors().size()));
        DomainSuggestedCompetitor first = result.getCompetitors().get(0);
        assertEquals("http://läufer.de", first.getUrl().toString());
        // The server divides the shared keyword count by the searched site's own count, so 0.75 is
        // 3 of its 4 keywords; the 0.001 delta absorbs float rounding.
        assertEquals(0.75f, first.getIntersection(), 0.001f);
        // yourKeywords 1 is 4 minus the 3 shared, and competitorKeywords 0 is the competitor's 3
        // keywords minus those same 3.
        assertEquals(List.of(1L, 3L, 0L, 3L, 460L), List.of(first.getYourKeywords(), first.getCommonKeywords(),
                first.getCompetitorKeywords(), first.getKeywords(), first.getTraffic()));
    }

    @Test
    public void topicJobMarksMissingBacklinksNA() throws Exception {
        // With two keywords the server's intersection is the shared count over 2, so 1 means a
        // site ranks for both keywords and 0.5 for one.
        List<TopicSuggestedCompetitor> competitors = ((TopicCompetitorSuggesterResult) CompetitorSuggestExample.suggest(USER, "topic",
                List.of("coffee beans", "latte art"))).getCompetitors();
        TopicSuggestedCompetitor first = competitors.get(0), last = competitors.get(2);
        // The NA constants show the fallback in TopicCompetitorSuggester: the server omits link
        // fields for a site with no link row, the getters give null, and the constants take their
        // place.
        assertEquals(List.of("http://brewguide.org", 1f, 3L, 830L, TopicSuggestedCompetitor.NA_INLINK_RANK, (long) TopicSuggestedCompetitor.NA_LINKING_SITES),
                List.of(first.getUrl().toString(), first.getIntersection(), first.getKeywords(), first.getTraffic(),
                        first.getInLinkRank(), first.getSitesLinkingToDomain()));
        // List.equals compares boxed types exactly, so 41 must stay an Integer and 320L a Long to
        // match the getter types.
        assertEquals(List.of("http://beanery.com", 0.5f, 41, 320L),
                List.of(last.getUrl().toString(), last.getIntersection(), last.getDomainInLinkRank(), last.getSitesLinkingToPage()));
    }

    @Test
    public void unknownTypeAndRegKeyAreRefused() {
        // The message is compared exactly, so any change to its wording breaks this test.
        assertEquals("Unknown competitor suggester type: keywords", assertThrows(IllegalArgumentException.class,
                () -> CompetitorSuggestList.getInstance().getCompetitorSuggesterType("keywords")).getMessage());
        // With a null personalID the server's sign-in replies 403, and PAGE_READER turns any
        // status other than 200 into an IOException that starts with HTTP and the code.
        assertTrue(assertThrows(IOException.class, () -> CompetitorSuggestExample.suggest(new ServerRequestInfo("Name", "REG-KEY-1", null),
                "domain", List.of("runshop.com"))).getMessage().startsWith("HTTP 403"));
    }

    @Test
    public void urlRules() throws MalformedURLException {
        assertEquals("http://example.com/a?b=c", UnicodeURLUtil.getURLHttp("example.com/a?b=c").toString());
        assertEquals("https://example.com", UnicodeURLUtil.getURLHttps("example.com").toString());
        // Text that already has a scheme keeps it, even when the https variant is asked for.
        assertEquals("ftp://example.com", UnicodeURLUtil.getURLHttps("ftp://example.com").toString());
        // Only the host is converted to ASCII; the path keeps its ü.
        assertEquals("http://xn--caf-dma.com/menü", UnicodeURLUtil.getURLHttp("café.com/menü").toAsciiString());
        assertThrows(MalformedURLException.class, () -> UnicodeURLUtil.getURLHttp(""));
        // A space is not allowed in a host, and getURL reports that as MalformedURLException
        // rather than IllegalArgumentException.
        assertThrows(MalformedURLException.class, () -> UnicodeURLUtil.getURLHttp("shoe outlet.com"));
    }
}
