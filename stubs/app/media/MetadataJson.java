// Stand-in for Crashlytics' user-metadata JSON (DispatchTask kind 0): a plain JSONObject.
package app.media;

import org.json.JSONObject;

public class MetadataJson extends JSONObject {
}
