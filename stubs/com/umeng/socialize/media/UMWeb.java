// Stand-in for Umeng Share's UMWeb (not served by any registry): only the members etrip calls. A web
// page to share: its link, title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return title + " / " + description + " " + url + " [" + thumb + "]";
    }
}
