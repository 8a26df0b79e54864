/*
 * Bundles everything either suggester type needs into one object, so every CompetitorSuggesterType
 * can build its suggester from the same argument. The domain type reads the domain settings, the
 * request info and the sps holder. The topic type reads the topic settings, the request info and
 * both holders. The constructor checks nothing, and the domain path never touches the topic
 * settings or the blex holder.
 */
package com.calnobex.commons.suggesters.competitor.api.settings;

import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.TokenHolder;

public class CompetitorSuggesterSettings {

	private final DomainSuggesterSettings domainSettings;
	private final TopicSuggesterSettings topicSettings;
	private final ServerRequestInfo requestInfo;
	private final TokenHolder spsTokenHolder;
	private final TokenHolder blexTokenHolder;
	
	public CompetitorSuggesterSettings(DomainSuggesterSettings domainSettings, TopicSuggesterSettings topicSettings, ServerRequestInfo requestInfo, TokenHolder spsTokenHolder, TokenHolder blexTokenHolder) {
		this.domainSettings = domainSettings;
		this.topicSettings = topicSettings;
		this.requestInfo = requestInfo;
		this.spsTokenHolder = spsTokenHolder;
		this.blexTokenHolder = blexTokenHolder;
	}

	public DomainSuggesterSettings getDomainSuggesterSettings() {
		return domainSettings;
	}

	public TopicSuggesterSettings getTopicSuggesterSettings() {
		return topicSettings;
	}

	public ServerRequestInfo getServerRequestInfo() {
		return requestInfo;
	}

	public TokenHolder getSpsTokenHolder() {
		return spsTokenHolder;
	}

	public TokenHolder getBlexTokenHolder() {
		return blexTokenHolder;
	}
}
