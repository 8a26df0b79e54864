/*
 * Provides one shared factory that builds competitor suggesters from a type and a settings bundle.
 * Each of the two type constants overrides createSuggester to call back into the list's matching
 * protected factory method. The type pulls its own settings, the request info and the token
 * holders out of CompetitorSuggesterSettings. getSuggester only forwards to the type, so a new
 * suggester kind needs both a new type constant and a new factory method. getInstance lazily
 * creates the single CompetitorSuggestListImpl, and the constants' names are produced by decode
 * during static initialization.
 */
package com.calnobex.commons.suggesters.competitor.api;

import com.calnobex.commons.io.pagereader.api.serverrequest.ServerRequestInfo;
import com.calnobex.commons.io.utils.TokenHolder;
import com.calnobex.commons.suggesters.competitor.api.data.CompetitorSuggesterResult;
import com.calnobex.commons.suggesters.competitor.api.settings.CompetitorSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.api.settings.DomainSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.api.settings.TopicSuggesterSettings;
import com.calnobex.commons.suggesters.competitor.impl.CompetitorSuggestListImpl;

public abstract class CompetitorSuggestList {

	/**
	 * The domain type passes the domain settings, request info and the sps token holder; it never
	 * reads the topic settings or the blex holder.
	 */
	public static final CompetitorSuggesterType DOMAIN_SUGGESTER_TYPE = new CompetitorSuggesterType(decode("VUaJyK")){

		@Override
		protected CompetitorSuggester createSuggester(CompetitorSuggestList competitorSuggestList, CompetitorSuggesterSettings competitorSuggesterSettings) {
			return competitorSuggestList.createDomainSuggester(competitorSuggesterSettings.getDomainSuggesterSettings(), competitorSuggesterSettings.getServerRequestInfo(), competitorSuggesterSettings.getSpsTokenHolder());
		}
		
	};
	/**
	 * The topic type passes the topic settings, request info and both token holders, sps first,
	 * then blex.
	 */
	public static final CompetitorSuggesterType TOPIC_SUGGESTER_TYPE = new CompetitorSuggesterType(decode("FU|Bs")){

		@Override
		protected CompetitorSuggester createSuggester(CompetitorSuggestList competitorSuggestList, CompetitorSuggesterSettings competitorSuggesterSettings) {
			return competitorSuggestList.createTopicSuggester(competitorSuggesterSettings.getTopicSuggesterSettings(), competitorSuggesterSettings.getServerRequestInfo(), competitorSuggesterSettings.getSpsTokenHolder(), competitorSuggesterSettings.getBlexTokenHolder());
		}
		
	};
	/**
	 * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
	 * value also sees the fully constructed object.
	 */
	private static volatile CompetitorSuggestList instance = null;

	// Type names are stored XOR-masked with a repeating 7-value key.
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key is chosen by position modulo 7, so it repeats every seven characters
			// whatever the string's length.
			switch (i % 7) {
				case 0:
					key = 50;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 43;
					break;
				case 4:
					key = 16;
					break;
				case 5:
					key = 37;
					break;
				default:
					key = 54;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded names share one String instance.
		return new String(chars).intern();
	}
	
	public static CompetitorSuggestList getInstance() {
		// The first check skips locking once the instance exists; the second, under the lock,
		// stops two racing threads from each constructing one.
		if (instance == null) {
			synchronized (CompetitorSuggestList.class) {
				if (instance == null) {
					instance = new CompetitorSuggestListImpl();
				}
			}
		}
		return instance;
	}
	
	public abstract CompetitorSuggesterType getCompetitorSuggesterType(String type);

	/**
	 * T is not checked against the type passed in; it is inferred from the caller's assignment,
	 * because the type returns a raw CompetitorSuggester.
	 */
	public <T extends CompetitorSuggesterResult> CompetitorSuggester<T> getSuggester(CompetitorSuggesterType type, CompetitorSuggesterSettings settings){
		return type.createSuggester(this, settings);
	}
	
	protected abstract CompetitorSuggester createDomainSuggester(DomainSuggesterSettings settings, ServerRequestInfo serverRequestInfo, TokenHolder spsTokenHolder);
	
	protected abstract CompetitorSuggester createTopicSuggester(TopicSuggesterSettings settings, ServerRequestInfo serverRequestInfo, TokenHolder spsTokenHolder, TokenHolder blexTokenHolder);
}
