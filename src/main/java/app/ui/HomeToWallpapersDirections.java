/*
 * Describes the navigation action from the home screen to the wallpapers screen, carrying one
 * required CategoryItem. The constructor stores the item in the arguments map. getArguments packs
 * it into a Bundle as a Parcelable or a Serializable, depending on which of the two CategoryItem
 * implements, and getActionId returns the action resource. Equality, hashing and toString all go
 * by the stored item.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gk.stylishqr.data.CategoryItem;

import java.io.Serializable;
import java.util.HashMap;

import kitet.social.tool.R;

public class HomeToWallpapersDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public HomeToWallpapersDirections(@NonNull CategoryItem categoryItem) {
        // Rejects null at run time, because the annotation alone does not stop a null argument.
        if (categoryItem == null) {
            throw new IllegalArgumentException("Argument \"categoryItem\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("categoryItem", categoryItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("categoryItem")) {
            CategoryItem categoryItem = (CategoryItem) this.arguments.get("categoryItem");
            // The type checks look at the class, not the value; a null item takes the Parcelable
            // branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(CategoryItem.class) || categoryItem == null) {
                result.putParcelable("categoryItem", Parcelable.class.cast(categoryItem));
            } else if (Serializable.class.isAssignableFrom(CategoryItem.class)) {
                result.putSerializable("categoryItem", Serializable.class.cast(categoryItem));
            } else {
                // Reached only if CategoryItem implements neither interface, in which case every
                // call fails.
                throw new UnsupportedOperationException(CategoryItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeF_to_wallpapers2Fragment;
    }

    @NonNull
    public CategoryItem getCategoryItem() {
        return (CategoryItem) this.arguments.get("categoryItem");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        HomeToWallpapersDirections that = (HomeToWallpapersDirections) object;
        if (this.arguments.containsKey("categoryItem") != that.arguments.containsKey("categoryItem")) {
            return false;
        }
        return this.getCategoryItem() == null ?
                that.getCategoryItem() == null : this.getCategoryItem()
                .equals(that.getCategoryItem());
    }

    @Override
    public int hashCode() {
        int result = 31 + (getCategoryItem() != null ? getCategoryItem().hashCode() : 0);
        // A fixed constant is added after the item's hash; for example, a null item gives 31 * 31,
        // which is 961, plus that constant.
        result = 31 * result + 2131361942;
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFToWallpapers2Fragment(actionId=2131361942){" +
                "categoryItem=" + getCategoryItem() +
                "}";
    }
}
