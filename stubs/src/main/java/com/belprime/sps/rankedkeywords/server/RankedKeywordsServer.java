// Stand-in for the maker's sign-in and ranked-keywords servers, which can't be had: serves /auth/token and
// /api/competitors/{domain,topic}, computed from <data folder>/rankings.tsv and links.tsv. Never accepts a reg key.
package com.belprime.sps.rankedkeywords.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class RankedKeywordsServer {

    private static final Gson GSON = new Gson();

    private final Set<String> bearers = Collections.synchronizedSet(new HashSet<>());
    private final List<String[]> rankings;
    private final Map<String, String[]> links = new HashMap<>();

    private RankedKeywordsServer(Path data) throws IOException {
        rankings = read(data.resolve("rankings.tsv"));
        for (String[] row : read(data.resolve("links.tsv"))) {
            links.put(site(row[0], "url"), row);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Ranked keywords stand-in on http://127.0.0.1:" + args[0] + "/ (api/, auth/)");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        RankedKeywordsServer server = new RankedKeywordsServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/auth/token", server::signIn);
        http.createContext("/api/competitors/", server::competitors);
        http.start();
        return http;
    }

    private void signIn(HttpExchange exchange) throws IOException {
        Map<?, ?> credentials = GSON.fromJson(body(exchange), Map.class);
        if (credentials.get("personalID") == null) {
            reply(exchange, 403, "Only a personalID signs in here");
            return;
        }
        String token = UUID.randomUUID().toString();
        bearers.add("Bearer " + token);
        reply(exchange, 200, token);
    }

    private void competitors(HttpExchange exchange) throws IOException {
        boolean topic = exchange.getRequestURI().getPath().endsWith("/topic");
        if (!bearers.contains(exchange.getRequestHeaders().getFirst("Authorization"))
                || topic && !bearers.contains(exchange.getRequestHeaders().getFirst("X-Blex-Authorization"))) {
            reply(exchange, 401, "Unknown or missing token");
            return;
        }
        Map<?, ?> request = GSON.fromJson(body(exchange), Map.class);
        String scope = (String) request.get("scope");
        Map<String, Set<String>> keywords = new TreeMap<>();
        Map<String, Long> traffic = new HashMap<>();
        for (String[] row : rankings) {
            if (row[0].equals(request.get("searchEngine")) && row[1].equals(request.get("country"))
                    && Integer.parseInt(row[4]) <= (double) request.get("rank")) {
                keywords.computeIfAbsent(site(row[2], scope), s -> new HashSet<>()).add(row[3]);
                traffic.merge(site(row[2], scope), Long.parseLong(row[5]), Long::sum);
            }
        }
        List<Map<String, Object>> competitors = new ArrayList<>();
        String yourSite = topic ? "" : site((String) request.get("url"), scope);
        Set<String> yours = keywords.getOrDefault(yourSite, Set.of());
        Set<?> given = topic ? new HashSet<>((List<?>) request.get("keywords")) : yours;
        keywords.forEach((site, theirs) -> {
            long common = theirs.stream().filter(given::contains).count();
            if (common > 0 && theirs != yours) {
                Map<String, Object> competitor = new HashMap<>(Map.of("url", site, "intersection", (double) common / given.size(),
                        "keywords", theirs.size(), "traffic", traffic.get(site)));
                if (topic) {
                    competitor.putAll(links(site, "inLinkRank", "sitesLinkingToPage"));
                    competitor.putAll(links(site(site, "domain"), "domainInLinkRank", "sitesLinkingToDomain"));
                } else {
                    competitor.putAll(Map.of("yourKeywords", yours.size() - common, "commonKeywords", common,
                            "competitorKeywords", theirs.size() - common));
                }
                competitors.add(competitor);
            }
        });
        competitors.sort(Comparator.comparing(competitor -> -(double) competitor.get("intersection")));
        reply(exchange, 200, GSON.toJson(Map.of("keywords", yours.size(), "traffic", traffic.getOrDefault(yourSite, 0L),
                "competitors", competitors)));
    }

    private Map<String, Number> links(String site, String rankName, String sitesName) {
        String[] row = links.get(site);
        return row == null ? Map.of() : Map.of(rankName, Integer.valueOf(row[1]), sitesName, Long.valueOf(row[2]));
    }

    // A site is the url without its scheme, or only its host for the domain scope
    private static String site(String url, String scope) {
        String site = url.replaceFirst("^\\w+://", "");
        return "domain".equals(scope) ? site.replaceFirst("/.*", "") : site;
    }

    private static List<String[]> read(Path tsv) throws IOException {
        return Files.readAllLines(tsv).stream().filter(line -> !line.startsWith("#")).map(line -> line.split("\t"))
                .collect(Collectors.toList());
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
