/*
 * Contract for sending a url, headers and body and getting the page text back; both checked
 * exceptions reach callers unchanged.
 */
package com.calnobex.commons.io.pagereader.api;

import java.io.IOException;
import java.util.Map;

public interface PageReader {

	String readPage(String url, Map<String, String> headers, String body) throws IOException, InterruptedException;

}
