/*
 * Reads two preview arguments from a Bundle, an int "index" and a non-null ArrayList "list",
 * checks them, and keeps them in a raw HashMap. fromBundle throws IllegalArgumentException when
 * either argument is missing or the list is null, so an instance built that way always holds both.
 * equals, hashCode and toString combine the two values.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class PreviewArgs {
  public final HashMap arguments = new HashMap();

  public PreviewArgs() {
  }

  public static PreviewArgs fromBundle(Bundle bundle) {
    PreviewArgs __result = new PreviewArgs();
    // The class loader is set before any value is read, so the list's items can be rebuilt with
    // classes visible to this app.
    bundle.setClassLoader(PreviewArgs.class.getClassLoader());
    if (bundle.containsKey("index")) {
      int index;
      index = bundle.getInt("index");
      __result.arguments.put("index", index);
    } else {
      throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("list")) {
      ArrayList list;
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
        // bundle.get returns the raw stored value, so a value that is not an ArrayList makes this
        // cast throw ClassCastException.
        list = (ArrayList) bundle.get("list");
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("list", list);
    } else {
      throw new IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIndex() {
    // The cast unboxes the stored Integer. An instance made with the public constructor and no
    // "index" entry therefore throws NullPointerException here, and equals, hashCode and toString
    // all call this method.
    return (int) arguments.get("index");
  }

  @SuppressWarnings("unchecked")
  public ArrayList getList() {
    return (ArrayList) arguments.get("list");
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
    PreviewArgs that = (PreviewArgs) object;
    if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    // Key presence is compared first, because a missing entry and a null entry both read as null
    // below.
    if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
      return false;
    }
    if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: index 2 with an empty list gives 31 * (31 * 1 + 2) + 1 = 1024.
    result = 31 * result + getIndex();
    result = 31 * result + (getList() != null ? getList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviewFArgs{"
        + "index=" + getIndex()
        + ", list=" + getList()
        + "}";
  }
}
