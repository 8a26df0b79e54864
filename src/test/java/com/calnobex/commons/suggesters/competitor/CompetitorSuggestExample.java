/*
 * Runs a domain or topic competitor suggestion end to end. PAGE_READER sends requests with
 * java.net.http, suggest builds fixed settings and fresh token holders and picks the suggester by
 * type name, and main prints whichever result kind comes back. The tests call suggest directly, so
 * a change to the settings here changes what they see.
 */
package com.calnobex.commons.suggesters.competitor;

import com.calnobex.commons.io.pagereader.api.PageReader;
import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.IOLogger;
import com.calnobex.commons.io.utils.TokenHolder;
import com.calnobex.commons.suggesters.competitor.api.CompetitorSuggestList;
import com.calnobex.commons.suggesters.competitor.api.data.*;
import com.calnobex.commons.suggesters.competitor.api.settings.*;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

// The caller's part: settings, request info, token holders and a PageReader; prints each field of the result.
// Usage: CompetitorSuggestExample domain <url> | topic <keyword>...
public class CompetitorSuggestExample {

    /**
     * Each call makes a new HttpClient and POSTs the body with every given header. Any status
     * other than 200, other 2xx codes included, throws an IOException whose message starts with
     * "HTTP " and the code, and the 403 test depends on that text.
     */
    static final PageReader PAGE_READER = (url, headers, body) -> {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(body));
        headers.forEach(request::header);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IOException("HTTP " + response.statusCode() + " from " + url + ": " + response.body());
        }
        return response.body();
    };

    /**
     * Both settings use DESKTOP, "us", DOMAIN and TOP_100, so the type name only chooses the
     * suggester. New TokenHolders on each call mean every call signs in again. An unknown type
     * name makes getCompetitorSuggesterType throw IllegalArgumentException.
     */
    static CompetitorSuggesterResult<?> suggest(ServerRequestInfo info, String type, List<String> input) throws IOException, InterruptedException {
        CompetitorSuggestList list = CompetitorSuggestList.getInstance();
        CompetitorSuggesterSettings settings = new CompetitorSuggesterSettings(
                new DomainSuggesterSettings(DeviceType.DESKTOP, "us", ScopeType.DOMAIN, RankType.TOP_100),
                new TopicSuggesterSettings(DeviceType.DESKTOP, "us", ScopeType.DOMAIN, RankType.TOP_100),
                info, new TokenHolder(), new TokenHolder());
        // The IOLogger is an empty anonymous instance because the interface declares no methods.
        return list.getSuggester(list.getCompetitorSuggesterType(type), settings).suggest(PAGE_READER, new IOLogger() {}, input);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        CompetitorSuggesterResult<?> result;
        try {
            // Every argument after the first becomes the input list, so "topic coffee latte" gives
            // [coffee, latte]; the reg name and key are null and the personal ID is fixed.
            result = suggest(new ServerRequestInfo(null, null, "example-user"), args[0], List.of(args).subList(1, args.length));
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            return;
        }
        // Any result that is not a domain result is cast to a topic result, so a third result kind
        // would throw ClassCastException.
        if (result instanceof DomainCompetitorSuggesterResult domain) {
            System.out.println("keywords=" + domain.getKeywords() + " traffic=" + domain.getTraffic());
            for (DomainSuggestedCompetitor c : domain.getCompetitors()) {
                // %.2f prints the intersection with two decimals, so 0.75 shows as 0.75; the
                // counts use %d and must be integral.
                System.out.printf("%s intersection=%.2f yourKeywords=%d commonKeywords=%d competitorKeywords=%d keywords=%d traffic=%d%n",
                        c.getUrl(), c.getIntersection(), c.getYourKeywords(), c.getCommonKeywords(), c.getCompetitorKeywords(),
                        c.getKeywords(), c.getTraffic());
            }
        } else {
            for (TopicSuggestedCompetitor c : ((TopicCompetitorSuggesterResult) result).getCompetitors()) {
                System.out.printf("%s intersection=%.2f keywords=%d traffic=%d inLinkRank=%d domainInLinkRank=%d sitesLinkingToPage=%d sitesLinkingToDomain=%d%n",
                        c.getUrl(), c.getIntersection(), c.getKeywords(), c.getTraffic(), c.getInLinkRank(),
                        c.getDomainInLinkRank(), c.getSitesLinkingToPage(), c.getSitesLinkingToDomain());
            }
        }
    }
}
