/*
 * Fetches the wallpaper collections for the fragment's category by scraping a category web page,
 * then reports back to the screen. Action 0 fetches and parses the page and posts TaskDispatcher
 * with action 17 to the UI thread, first with the first four collections and then with the whole
 * list. On an exception it posts WallpaperStatusRunnable to show the error. It always clears
 * fragment.loading at the end.
 */
package app.ui;

import androidx.appcompat.app.AlertController.AlertParams;

import com.gk.stylishqr.fragments.Wallpapers2Fragment;

import app.dispatch.TaskDispatcher;
import app.handlers.DismissClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kitet.social.tool.R;
import model.WallpaperCollection;

import java.util.ArrayList;
import java.util.Locale;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.QueryParser;

/**
 * Action 0 scrapes wallpaper collections; any other action shows the no-wallpapers dialog, which
 * builds views and so runs on the UI thread.
 */
public final class WallpaperLoader implements Runnable {

    public final int action;

    public final Wallpapers2Fragment fragment;

    public WallpaperLoader(Wallpapers2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run(){
        switch (action) {
            case 0:
                loadCollections(fragment);
                break;
            default:
                showNoWallpapersDialog(fragment);
                break;
        }
    }

    /**
     * Runs off the UI thread: every result and error goes back through runOnUiThread. A missing
     * div.pusher, #collections_segment or .collection_thumb level, or thumbs that hold no link,
     * each end in hideLoading.
     */
    public static void loadCollections(Wallpapers2Fragment fragment){
        String message;
        try {
            // The category name is lowercased, whatever the device's language, to form the last path
            // segment, e.g. "Nature" gives /cat/nature.
            String url = "https://wallpaperaccess.com/cat/" + fragment.category.title.toLowerCase(Locale.ROOT);
            Connection connect = Jsoup.connect(url);
            // The headers and options are set on the request that get() will send, so they must be
            // in place before connect.get() runs.
            Connection.Request request = connect.request();
            request.header("Accept",
                    "text/html,application/xhtml+xml");
            request.header("Accept-Encoding", "gzip, deflate");
            request.header("Accept-Language",
                    "en-US,en;q=0.9");
            request.header("User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64)");
            request.header("Referer",
                    "https://www.google.com/");
            // ignoreHttpErrors makes an error status return its page instead of throwing. Such a
            // page ends in hideLoading when the expected markup is missing, not in the error
            // dialog.
            request.followRedirects(true);
            request.ignoreHttpErrors(true);
            // The timeout is 15000 ms, that is 15 seconds; a timeout throws and is handled by the
            // catch below.
            request.timeout(15000);
            Element pusherTag = connect.get().selectFirst("div.pusher");
            if (pusherTag != null){
                Element collectionsSegment =
                        pusherTag.selectFirst("div#collections_segment");
                if (collectionsSegment != null){
                    // Collecting with the parsed query finds every matching descendant of the
                    // segment, just as select on the segment would.
                    String query = "div.collection_thumb";
                    Validate.notEmpty(query);
                    Elements collectionThumbs =
                            Collector.collect(QueryParser.parse(query), collectionsSegment);
                    if (!collectionThumbs.isEmpty()){
                        ArrayList<WallpaperCollection> list = new ArrayList<>();
                        int counter = 0;
                        for (Element element : collectionThumbs){
                            // Thumbs without a link are skipped and don't count toward the first
                            // batch.
                            Element link = element.selectFirst("a");
                            if (link != null){
                                String title = link.attr("title");
                                String href = link.attr("href");
                                Element image = link.selectFirst("img");
                                String caption = "";
                                // The image address comes from data-src, not src, and is empty
                                // when there is no img; a missing caption span likewise leaves the
                                // caption empty.
                                String imageUrl = image != null ? image.attr("data-src") : "";
                                Element captionTag = link.selectFirst("span.color_gray");
                                if (captionTag != null){
                                    caption = captionTag.text();
                                }
                                WallpaperCollection item = new WallpaperCollection(
                                        title,
                                        href,
                                        caption,
                                        imageUrl
                                );
                                list.add(item);
                                // Publish a copy of the first four collections right away
                                if (++counter == 4){
                                    // A copy is posted because list keeps growing on this thread
                                    // while the UI thread reads the batch.
                                    ArrayList<WallpaperCollection> copyList = new ArrayList<>(list);
                                    if (fragment.isAdded()){
                                        fragment.hostActivity.runOnUiThread(
                                                new TaskDispatcher(fragment, 17, copyList)
                                        );
                                    }
                                }
                            }
                        }
                        // The full list is posted even after the early batch, so with four or more
                        // collections the UI receives results twice.
                        if (!list.isEmpty()){
                            if (fragment.isAdded()){
                                fragment.hostActivity.runOnUiThread(
                                        new TaskDispatcher(fragment, 17, list)
                                );
                            }
                        } else {
                            // If no thumb held a link, the list is empty and this is handled like
                            // missing markup.
                            fragment.hideLoading();
                        }
                    } else {
                        fragment.hideLoading();
                    }
                } else {
                    fragment.hideLoading();
                }
            } else {
                fragment.hideLoading();
            }
        } catch (Exception ex) {
            // The message may be null; the dialog at action 1 substitutes fixed text.
            message = ex.getMessage();
            // The error is shown only while the fragment is still attached; otherwise it is
            // dropped.
            if (fragment.isAdded()){
                fragment.hostActivity.runOnUiThread(
                        new WallpaperStatusRunnable(fragment, message, 1)
                );
            }
        } finally {
            // Cleared on every exit path, including each hideLoading branch and the exception.
            fragment.loading = false;
        }
    }

    /**
     * Sets the title and message through the builder's params and adds an OK button that uses
     * DismissClickListener in mode 8.
     */
    public static void showNoWallpapersDialog(Wallpapers2Fragment fragment){
        MaterialAlertDialogBuilder noDataDialog = new MaterialAlertDialogBuilder(fragment.requireActivity());
        String title = fragment.getString(R.string.oops);
        AlertParams params = noDataDialog.params;
        params.title = title;
        params.message = fragment.getString(R.string.no_wallpapers_message);
        noDataDialog.setPositiveButton(fragment.getString(android.R.string.ok), new DismissClickListener(8));
        noDataDialog.show();
    }
}
