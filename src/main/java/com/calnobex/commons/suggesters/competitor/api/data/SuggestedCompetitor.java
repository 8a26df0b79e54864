/*
 * Abstract base for a suggested competitor that holds only its parsed UnicodeURL; subclasses such
 * as TopicSuggestedCompetitor add the metrics.
 */
package com.calnobex.commons.suggesters.competitor.api.data;

import com.calnobex.commons.util.UnicodeURL;

public abstract class SuggestedCompetitor {

	private final UnicodeURL url;

	protected SuggestedCompetitor(UnicodeURL url) {
		this.url = url;
	}

	public UnicodeURL getUrl() {
		return url;
	}
}
