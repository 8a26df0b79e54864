/*
 * Declares the single operation every suggester performs: build a result of type T from a list of
 * base keywords, given a PageReader and an IOLogger. It may throw IOException or
 * InterruptedException.
 */
package com.calnobex.commons.suggesters.competitor.api;

import com.calnobex.commons.io.pagereader.api.PageReader;
import com.calnobex.commons.io.utils.IOLogger;
import com.calnobex.commons.suggesters.competitor.api.data.CompetitorSuggesterResult;

import java.io.IOException;
import java.util.List;

public interface CompetitorSuggester<T extends CompetitorSuggesterResult> {

	public T suggest(PageReader pageReader, IOLogger ioLogger, List<String> suggestBasedKeywordsList) throws IOException, InterruptedException;
	
}
