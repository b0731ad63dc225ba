// Stand-in for OkHttp MediaType.parse: a content type such as "application/json; charset=utf-8".
package media;

public final class MediaTypes {
    public final String value;

    private MediaTypes(String value) {
        this.value = value;
    }

    public static MediaTypes parse(String value) {
        // Any string is accepted unchecked; OkHttp's parse returns null for a malformed type.
        return new MediaTypes(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
