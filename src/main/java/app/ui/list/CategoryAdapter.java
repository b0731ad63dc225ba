/*
 * Builds a fixed set of wallpaper categories, shuffles it, and binds each one to a
 * home_category_item row that shows its display name and a thumbnail loaded through Glide. The
 * constructor fills the list once, so each adapter instance has its own random order, which stays
 * the same for as long as that instance lives. getItemCount and onBindViewHolder read the same
 * list by position, and each row holder gets a reference back to this adapter.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gk.stylishqr.data.CategoryItem;
import com.gk.stylishqr.fragments.HomeF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kitet.social.tool.R;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Raw-typed list that holds only CategoryItem objects and is assigned once in the constructor;
     * the cast in onBindViewHolder depends on that.
     */
    public final ArrayList categories;

    public final Context context;
    public final RequestManager requestManager;
    public final String baseUrl;
    public final HomeF homeFragment;

    public CategoryAdapter(Context context, HomeF homeFragment) {
        this.context = context;
        // A single Glide request manager bound to the given context, reused for every row bind.
        this.requestManager = Glide.with(context);
        // Prefix for thumbnail addresses; onBindViewHolder adds the category key and ".jpg" to it.
        this.baseUrl = "https://content.example/display/wallpapers/hdwallpapers/";
        this.homeFragment = homeFragment;

        ArrayList<CategoryItem> categoriesList = new ArrayList<>();

        // image file name -> display name
        HashMap<String, String> nameMap = new HashMap<>();
        nameMap.put("animals", "Animals");
        nameMap.put("aesthetic", "Aesthetic");
        nameMap.put("abstract", "Abstract");
        nameMap.put("anime", "Anime");
        nameMap.put("art", "Art");
        nameMap.put("bollywood", "Bollywood");
        nameMap.put("cars", "Cars");
        nameMap.put("celebrities", "Celebrities");
        nameMap.put("city", "City");
        nameMap.put("colors", "Colors");
        nameMap.put("comics", "Comics");
        nameMap.put("devices", "Devices");
        nameMap.put("fantasy", "Fantasy");
        nameMap.put("flowers", "Flowers");
        nameMap.put("games", "Games");
        nameMap.put("holidays", "Holidays");
        nameMap.put("horror", "Horror");
        nameMap.put("love", "Love");
        nameMap.put("movies", "Movies");
        nameMap.put("music", "Music");
        nameMap.put("nature", "Nature");
        nameMap.put("other", "Other");
        nameMap.put("resolutions", "Resolutions");
        nameMap.put("space", "Space");
        nameMap.put("sport", "Sport");
        nameMap.put("textures", "Textures");
        nameMap.put("travel", "Travel");
        nameMap.put("tv-shows", "TV Shows");

        // Makes one CategoryItem per entry, with the key as title and the display name as
        // description, giving 28 items. HashMap order is unspecified, but the shuffle after the
        // loop randomises it anyway, so a position means nothing outside this instance.
        for (Map.Entry<String, String> entry : nameMap.entrySet()) {
            CategoryItem item = new CategoryItem(entry.getKey(), entry.getValue());
            categoriesList.add(item);
        }
        Collections.shuffle(categoriesList);
        categories = categoriesList;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new HomeCategoryViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeCategoryViewHolder viewHolder = (HomeCategoryViewHolder) holder;
        // RecyclerView passes positions in the range 0 to getItemCount() minus 1, so the lookup
        // stays in bounds.
        CategoryItem item = (CategoryItem) categories.get(position);

        viewHolder.titleView.setText(item.description);

        System.out.println(item.title);
        // The key "tv-shows" gives baseUrl + "tv-shows.jpg", while the title view shows "TV
        // Shows"; the placeholder drawable stays visible while the request is pending.
        requestManager.load(baseUrl+item.title + ".jpg")
                .placeholder(R.drawable.placeholder).into(viewHolder.imageView);

    }

}
