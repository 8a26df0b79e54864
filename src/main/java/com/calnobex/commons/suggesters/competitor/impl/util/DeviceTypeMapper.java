/*
 * Maps a DeviceType to the search-engine name the client expects; a null device makes the switch
 * throw NullPointerException.
 */
package com.calnobex.commons.suggesters.competitor.impl.util;

import com.calnobex.commons.suggesters.competitor.api.settings.DeviceType;

public class DeviceTypeMapper {

    public String toSearchEngine(DeviceType deviceType) {
        return switch (deviceType) {
            case DESKTOP -> "google";
            case MOBILE -> "google_mobile";
        };
    }
}
