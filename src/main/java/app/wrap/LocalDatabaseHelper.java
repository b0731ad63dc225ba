package app.wrap;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.common.AdRequestError;

import app.handlers.AppOpenAdManager;

/**
 * One name, several roles chosen by kind (as TaggedWrapper does). The Context constructor opens the
 * local database that holds the "saved" table. Kind 5 holds a banner FrameLayout in content.
 * Kind 3 is the app-open ad load listener of the AppOpenAdManager in content; kind 16 is a
 * Reed-Solomon decoder over the Galois field in content.
 */
public final class LocalDatabaseHelper implements AppOpenAdLoadListener {
    public static LocalDatabaseHelper instance;

    public final int kind;
    public Object content;
    public SQLiteDatabase database;

    public LocalDatabaseHelper(Context context) {
        this(0, null);
        database = context.openOrCreateDatabase("local.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS saved (file TEXT, saved_uri TEXT, timestamp INTEGER)");
    }

    public LocalDatabaseHelper(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAdManager manager = (AppOpenAdManager) content;
        manager.appOpenAd = ad;
        manager.loading = false;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        ((AppOpenAdManager) content).loading = false;
    }

    public void decode(int[] received, int twoS) throws ReedSolomonException {
        new ReedSolomonDecoder((GenericGF) content).decode(received, twoS);
    }
}
