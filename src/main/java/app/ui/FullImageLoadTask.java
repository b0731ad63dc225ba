package app.ui;

import android.widget.FrameLayout;

import com.gk.stylishqr.fragments.FullImageViewF;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;

import query.Elements;

/**
 * Action 0 fetches the image page and collects ids from its "data-fullimg" elements. Any other
 * action loads the banner.
 */
public final class FullImageLoadTask implements Runnable {

    public final int action;
    public final FullImageViewF fragment;

    public FullImageLoadTask(FullImageViewF fullImageViewF, int action) {
        this.action = action;
        this.fragment = fullImageViewF;
    }

    @Override
    public final void run() {
        switch (action){
            case 0:
                FullImageViewF fragment = this.fragment;
                try {
                    // get a doc item for the category
                    nj.f_2 file = dh.l_2.i("https://wallpaperaccess.com" + fragment.imageSource);
                    nj.d_2 request = file.a;
                    request.d("Accept","text/html,application/xhtml+xml");
                    request.d("Accept-Encoding","gzip, deflate");
                    request.d("Accept-Language","en-US,en;q=0.9");
                    request.d("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64)");
                    request.d("Referer","https://www.google.com/");
                    request.h = true;
                    request.k = true;
                    request.f =  15000;

                    // Only elements inside div#maincontent count. A page without that element
                    // produces no callback and no error.
                    org.jsoup.nodes.a_2 contentArea = file.a().X("div#maincontent");
                    if (contentArea != null) {
                        dh.l_2.G("data-fullimg");
                        Elements images = k7.a_2.I(new rj.g_2("data-fullimg", 0, false), contentArea);
                        if (!images.isEmpty()) {
                            ArrayList<String> imagesFound = new ArrayList<>();
                            for(org.jsoup.nodes.a_2 image: images){
                                imagesFound.add(image.f("id"));
                                // hand over the first three ids early, the full list follows after the loop
                                if(imagesFound.size() == 3) {
                                    // A copy is handed over because the loop keeps adding to
                                    // imagesFound. When there are exactly three ids, the same
                                    // three are delivered twice.
                                    ArrayList<String> finalImages = new ArrayList<>(imagesFound);
                                    // Results are posted to the UI thread only while q() returns
                                    // true; otherwise they are dropped.
                                    if(fragment.q()) {
                                        fragment.hostActivity.runOnUiThread(new TaskDispatcher(fragment,14, finalImages));
                                    }
                                }
                            }
                            if(!imagesFound.isEmpty()) {
                                if(fragment.q()) {
                                    fragment.hostActivity.runOnUiThread(new TaskDispatcher(fragment,14, imagesFound));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure, including request and parsing errors, ends here. getMessage()
                    // may be null.
                    fragment.showError(e.getMessage());
                }
                return;
            default:
                FullImageViewF fullImageViewF = this.fragment;
                fullImageViewF.loadBanner(fullImageViewF.getHostContext(), (FrameLayout) fullImageViewF.binding.bannerHolder.container, false);
        }
    }
}
