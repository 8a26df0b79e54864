/*
 * Adapts a PageReader to the ranked-keywords client's HTTP transport: each post goes unchanged to
 * readPage, so status checks and failures are whatever that PageReader does.
 */
package com.calnobex.commons.io.utils;

import com.calnobex.commons.io.pagereader.api.PageReader;
import com.belprime.sps.rankedkeywords.client.RankedKeywordsHttpClient;

import java.io.IOException;
import java.util.Map;

public class PageReaderHttpClient implements RankedKeywordsHttpClient {

    private final PageReader pageReader;

    public PageReaderHttpClient(PageReader pageReader) {
        this.pageReader = pageReader;
    }

    @Override
    public String post(String url, Map<String, String> headers, String body) throws IOException, InterruptedException {
        return pageReader.readPage(url, headers, body);
    }
}
