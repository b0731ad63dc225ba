/*
 * Pairs a rendered string with its favourite flag. favorite stays mutable so a row can be toggled
 * in place, while its text is fixed.
 */
package model;

/**
 * One row of the styles list: the input text rendered in one font style, and whether that style
 * is a favourite.
 */
public final class StyledText {
    public final String text;
    public boolean favorite;

    public StyledText(String text, boolean favorite) {
        this.text = text;
        this.favorite = favorite;
    }
}
