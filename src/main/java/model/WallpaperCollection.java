/*
 * Holds one scraped collection as four final strings, kept exactly as they were read from the
 * page.
 */
package model;

/**
 * One wallpaper collection scraped from a category page: its title, the root-relative link of its
 * own page, the image count caption and the thumbnail URL.
 */
public final class WallpaperCollection {
    public final String title;
    public final String link;
    /**
     * imageCount stays text, so it can be shown as scraped but needs parsing before any
     * arithmetic.
     */
    public final String imageCount;
    public final String thumbnailUrl;

    public WallpaperCollection(String title, String link, String imageCount, String thumbnailUrl) {
        this.title = title;
        this.link = link;
        this.imageCount = imageCount;
        this.thumbnailUrl = thumbnailUrl;
    }
}
