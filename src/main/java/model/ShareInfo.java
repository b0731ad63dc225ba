/*
 * Carries one picked message with its title and link. All three fields are final, so a share reads
 * values that can't change afterwards.
 */
package model;

/**
 * One message row of simplelove.db picked for sharing: its title, the message and the link shared
 * with it.
 */
public final class ShareInfo {
    public final String title;
    public final String message;
    public final String link;

    public ShareInfo(String title, String message, String link) {
        this.title = title;
        this.message = message;
        this.link = link;
    }
}
