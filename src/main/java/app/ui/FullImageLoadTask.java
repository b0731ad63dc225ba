/*
 * Fetches the page for fragment.imageSource from the remote site with Jsoup. It collects the id of
 * each element under div#maincontent that has a data-fullimg attribute and posts those ids to the
 * UI thread through TaskDispatcher action 14. A first batch of three ids is posted as soon as it
 * exists, and the full list follows after the loop. Any other action code loads the banner into
 * the fragment's banner frame instead.
 */
package app.ui;

import com.gk.stylishqr.fragments.FullImageViewF;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public final class FullImageLoadTask implements Runnable {

    public final int action;
    public final FullImageViewF fragment;

    public FullImageLoadTask(FullImageViewF fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action){
            case 0:
                FullImageViewF fragment = this.fragment;
                try {
                    // get a doc item for the category
                    Connection connection = Jsoup.connect("https://wallpaperaccess.com" + fragment.imageSource);
                    // These settings go into the request before connection.get() sends it. They
                    // set desktop browser headers, follow redirects, and use a 15000 ms timeout,
                    // which ends a stalled fetch after 15 seconds.
                    Connection.Request request = connection.request();
                    request.header("Accept","text/html,application/xhtml+xml");
                    request.header("Accept-Encoding","gzip, deflate");
                    request.header("Accept-Language","en-US,en;q=0.9");
                    request.header("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64)");
                    request.header("Referer","https://www.google.com/");
                    request.followRedirects(true);
                    // With HTTP errors ignored, an error page is parsed like any other document.
                    // If it has no div#maincontent, nothing is posted and no error is shown.
                    request.ignoreHttpErrors(true);
                    request.timeout(15000);

                    // get() blocks on the network, so run() must be called off the main thread,
                    // where Android rejects network access. The results come back through
                    // runOnUiThread.
                    org.jsoup.nodes.Element contentArea = connection.get().selectFirst("div#maincontent");
                    if (contentArea != null) {
                        Validate.notEmpty("data-fullimg");
                        // Collector walks contentArea and its descendants and keeps, in document
                        // order, each element that carries the attribute.
                        Elements images = Collector.collect(new Evaluator.Attribute("data-fullimg"), contentArea);
                        if (!images.isEmpty()) {
                            ArrayList<String> imagesFound = new ArrayList<>();
                            for(org.jsoup.nodes.Element image: images){
                                imagesFound.add(image.attr("id"));
                                // hand over the first three ids early, the full list follows after the loop
                                if(imagesFound.size() == 3) {
                                    // A copy is posted so that later add() calls do not change the
                                    // list the UI thread reads. This happens once, because the
                                    // size equals 3 only once. For example, five ids give a post
                                    // of three ids and then one of five.
                                    ArrayList<String> finalImages = new ArrayList<>(imagesFound);
                                    // Results are posted to the UI thread only while isAdded() returns
                                    // true; otherwise they are dropped.
                                    if(fragment.isAdded()) {
                                        fragment.hostActivity.runOnUiThread(new TaskDispatcher(fragment,14, finalImages));
                                    }
                                }
                            }
                            // This is true whenever it is reached, since images was not empty and
                            // each element added an id.
                            if(!imagesFound.isEmpty()) {
                                if(fragment.isAdded()) {
                                    fragment.hostActivity.runOnUiThread(new TaskDispatcher(fragment,14, imagesFound));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a timeout, goes to showError with the exception
                    // message, which can be null.
                    fragment.showError(e.getMessage());
                }
                return;
            default:
                FullImageViewF fullImageViewF = this.fragment;
                fullImageViewF.loadBanner(fullImageViewF.getHostContext(), fullImageViewF.binding.bannerHolder.frame, false);
        }
    }
}
