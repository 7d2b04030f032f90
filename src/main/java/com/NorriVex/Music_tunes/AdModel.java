package com.NorriVex.Music_tunes;

/**
 * One entry of the ad list, read by Gson from the JSON keys name, url and icon (an image URL).
 */
public class AdModel {
    private String name;
    private String url;
    private String icon;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
