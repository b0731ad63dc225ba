/*
 * Runs the app's main screen. It installs the splash screen and asks for the notification
 * permission where the platform needs it. A launchURL extra is forwarded to the home destination.
 * It then starts a Firebase Remote Config chain that reads the cached configs, runs
 * FetchContinuation and two success steps, and reports completion to a CallbackDispatcher bound to
 * this activity. showUpdateDialog separately builds a bottom sheet from a version, change notes
 * and an update URL.
 */
package com.gk.stylishqr.activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.IndexedCallback;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FetchSuccessContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import androidx.appcompat.app.AppCompatActivity;

import continuations.FetchContinuation;

import androidx.activity.result.contract.ActivityResultContract;



import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.handlers.CallbackDispatcher;
import app.handlers.ClickDispatcher;
import app.handlers.ClickHandler;
import app.handlers.DialogClickListener;
import app.handlers.DismissClickListener;

import io.appmetrica.analytics.impl.kp;

import java.util.HashMap;

import kitet.social.tool.R;



import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.splashscreen.SplashScreen;

import tasks.IndexedCallable;

public class MainActivity extends AppCompatActivity {
    /**
     * Has to be registered during onCreate, because result launchers cannot be registered once the
     * activity has started. It is null before that.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Set in onCreate to the default Remote Config instance. Its executor and fetch handler drive
     * the task chain.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Shows a cancelable sheet with latestVersion formatted into new_version_available and
     * latestChanges as the what's-new text. The update button gets a ClickDispatcher holding this
     * activity, the sheet and updateUrl. The later button gets a ClickHandler holding only the
     * sheet.
     */
    public final void showUpdateDialog(String latestVersion, String latestChanges, String updateUrl) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent, so the layout params on the XML root are not applied. The
        // sheet's own container lays it out.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_dialog, null);
        TextView versionView = (TextView) dialogView.findViewById(R.id.update_version_tv);
        TextView whatsNewView = (TextView) dialogView.findViewById(R.id.whats_new_tv);
        versionView.setText(getString(R.string.new_version_available, latestVersion));
        whatsNewView.setText(latestChanges);
        dialogView.findViewById(R.id.update_btn).setOnClickListener(new ClickDispatcher(this, bottomSheetDialog, updateUrl, 0));
        dialogView.findViewById(R.id.later_btn).setOnClickListener(new ClickHandler(0, bottomSheetDialog));
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Devices on API 31 and above get a different splash screen implementation.
        SplashScreen.Impl splashScreen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreen.Impl31(this);
        } else {
            splashScreen = new SplashScreen.Impl(this);
        }
        // install has to run before super.onCreate so the splash theme takes effect before the
        // window content is created.
        splashScreen.install();
        super.onCreate(bundle);
        // The condition is checked on each frame, and the splash stays up while it returns true.
        splashScreen.setKeepOnScreenCondition(new IndexedCallback(7));
        setContentView(R.layout.activity_main);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContract(2), new IndexedCallback(8));
        // The notification permission only has to be requested from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // If the user has declined before, a rationale dialog comes first. Its Allow button
            // gets a DialogClickListener bound to this activity, and Cancel only dismisses.
            // Otherwise the system prompt is launched at once.
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(this);
                // The builder's params are filled in directly instead of through setters. show()
                // builds and displays the dialog from them.
                AlertParams alertParams = dialogBuilder.params;
                Context context = alertParams.context;
                alertParams.title = context.getText(R.string.notification_permission_title);
                alertParams.message = context.getText(R.string.notification_permission_rationale);
                DialogClickListener dialogClickListener = new DialogClickListener(0, this);
                alertParams.positiveButtonText = context.getText(R.string.allow);
                alertParams.positiveButtonListener = dialogClickListener;
                DismissClickListener dismissClickListener = new DismissClickListener(0);
                alertParams.negativeButtonText = alertParams.context.getText(android.R.string.cancel);
                alertParams.negativeButtonListener = dismissClickListener;
                dialogBuilder.show();
            } else {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        // When the intent carries a launchURL string, the whole extras bundle is passed as
        // arguments to homeF. If the nav host fragment is not found, the extra is ignored.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("launchURL") != null) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fContainer);
            if (navHostFragment != null) {
                navHostFragment.getNavController().navigate(R.id.homeF, getIntent().getExtras());
            }
        }
        // FirebaseApp.getInstance() throws IllegalStateException if the default app has not been
        // initialized.
        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        this.remoteConfig = config;
        FirebaseRemoteConfigSettings settingsBuilder = new FirebaseRemoteConfigSettings();
        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // 3600 seconds means a fetch within an hour of the last one may be served from cached
        // values. Only this field of settingsBuilder is used, copied into settings.
        settingsBuilder.minimumFetchInterval = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
        // Hands the config and the new settings to an IndexedCallable on the config's executor,
        // without waiting for it.
        Tasks.call(config.executor, new IndexedCallable(config, 4, settings));
        FirebaseRemoteConfig activeConfig = this.remoteConfig;
        ConfigFetchHandler fetchHandler = activeConfig.fetchHandler;
        // Reads the interval the fetch will obey from the stored metadata. The library default is
        // used when no value is stored.
        long minimumInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied so that adding the fetch-type header leaves fetchHandler.customHttpHeaders
        // unchanged.
        HashMap headers = new HashMap(fetchHandler.customHttpHeaders);
        // Tags this request's headers with the BASE/1 fetch type.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Each step runs only after the previous one succeeds. The activity-scoped listener is
        // removed when the activity stops, so a late completion does not reach a stopped screen.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumInterval, headers))
                .onSuccessTask(com.google.firebase.concurrent.FirebaseExecutors.directExecutor(), new kp(24))
                .onSuccessTask(activeConfig.executor, new FetchSuccessContinuation(activeConfig))
                .addOnCompleteListener(this, new CallbackDispatcher(0, this));
    }
}
