/*
 * Holds one navigation argument, a CategoryItem under the key "categoryItem", in a raw HashMap
 * that callers fill directly. Equality and hashing use only that entry, so two instances match
 * when both have the key or both lack it, and their items are equal or both null.
 */
package app.ui;

import com.gk.stylishqr.data.CategoryItem;

import java.util.HashMap;

public final class CategoryItemArgs {
  public final HashMap arguments = new HashMap();

  public CategoryItemArgs() {
  }

  @SuppressWarnings("unchecked")
  public CategoryItem getCategoryItem() {
    return (CategoryItem) arguments.get("categoryItem");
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
    CategoryItemArgs that = (CategoryItemArgs) object;
    // An absent key and a key mapped to null both make getCategoryItem return null, so only this
    // presence check tells them apart.
    if (arguments.containsKey("categoryItem") != that.arguments.containsKey("categoryItem")) {
      return false;
    }
    if (getCategoryItem() != null ? !getCategoryItem().equals(that.getCategoryItem()) : that.getCategoryItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCategoryItem() != null ? getCategoryItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Wallpapers2FragmentArgs{"
        + "categoryItem=" + getCategoryItem()
        + "}";
  }
}
