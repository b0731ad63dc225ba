/*
 * Holds one navigation argument, the video URI string under "videoUri", in a raw HashMap that
 * callers fill. equals and hashCode use only that entry. An absent key and a key mapped to null
 * both hash to 31 * 1 + 0 = 31, but they are not equal, because key presence is compared first.
 */
package app.ui;

import java.util.HashMap;

public final class PlayVideoArgs {
  public final HashMap arguments = new HashMap();

  public PlayVideoArgs() {
  }
  
  public String getVideoUri() {
    return (String) arguments.get("videoUri");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayVideoArgs that = (PlayVideoArgs) object;
    if (arguments.containsKey("videoUri") != that.arguments.containsKey("videoUri")) {
      return false;
    }
    if (getVideoUri() != null ? !getVideoUri().equals(that.getVideoUri()) : that.getVideoUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVideoUri() != null ? getVideoUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayVideoArgs{"
        + "videoUri=" + getVideoUri()
        + "}";
  }
}
