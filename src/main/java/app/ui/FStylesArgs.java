/*
 * Argument holder that keeps a single optional preText string in a raw map, with equals, hashCode
 * and toString based on that value.
 */
package app.ui;

import java.util.HashMap;

/**
 * Holds the "preText" argument in a raw map. If the key is missing, getPreText reads back null.
 */
public final class FStylesArgs {
  /**
   * Callers fill this map directly because there is no setter. A non-String value under "preText"
   * makes getPreText throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  public FStylesArgs() {
  }
  
  public String getPreText() {
    return (String) arguments.get("preText");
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
    FStylesArgs that = (FStylesArgs) object;
    // Key presence is checked first, so "preText" mapped to null differs from no key at all, yet
    // both hash to 31.
    if (arguments.containsKey("preText") != that.arguments.containsKey("preText")) {
      return false;
    }
    if (getPreText() != null ? !getPreText().equals(that.getPreText()) : that.getPreText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed. "abc" gives 31 + "abc".hashCode(), while a missing key and a null
    // value both give 31, which keeps hashCode consistent with equals.
    result = 31 * result + (getPreText() != null ? getPreText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints "FStylesArgs{preText=null}" both when the key is absent and when it maps to null.
    return "FStylesArgs{"
        + "preText=" + getPreText()
        + "}";
  }
}
