/*
 * Maps a RankType to its numeric rank cutoff, for example TOP_100 to 100; a null value throws
 * NullPointerException in the switch.
 */
package com.calnobex.commons.suggesters.competitor.impl.util;

import com.calnobex.commons.suggesters.competitor.api.settings.RankType;

public class RankTypeMapper {

    public int toRank(RankType rankType) {
        return switch (rankType) {
            case TOP_10 -> 10;
            case TOP_100 -> 100;
        };
    }
}
