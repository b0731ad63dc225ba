/*
 * Dispatches each click on the home screen to one action, picked by the kind fixed at
 * construction, and uses the HomeF it holds for all state. Most kinds navigate with the
 * NavController found from binding.root, some with a Bundle of arguments. Others open dialogs,
 * start browser or share intents, copy the message to the clipboard or launch the barcode scanner.
 * The message text comes from getMessageText at click time. Shares go through shareLauncher and
 * scans through scanLauncher. Kinds without their own case fall to the default, which opens QR
 * generation.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.core.content.res.ResourcesCompat;

import androidx.core.os.BundleKt;

import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Arrays;
import java.util.HashMap;

import app.handlers.DismissClickListener;

import kitet.social.tool.R;

import kotlin.Pair;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;

    public final HomeF fragment;

    public HomeClickListener(HomeF fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        HomeF homeF = this.fragment;
        switch (kind) {
            case 0: {
                // Opens the direct-chat screen with an empty argument bundle, since bundleOf gets
                // a zero-length Pair array.
                NavController navController = Navigation.findNavController(homeF.binding.root);
                kotlin.collections.a_2.M();
                navController.navigate(R.id.action_homeF_to_directChatFragment, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)));
                return;
            }
            case 1: {
                // The version is the literal "1.1". The e-mail subject in HomeDialogClickListener
                // hardcodes "(v1.1)" as well, so change both together.
                String infoMessage = String.format(homeF.getString(R.string.info_formatted), homeF.getString(R.string.app_name), "1.1", homeF.getString(R.string.developer));
                // Builds the app-info dialog by filling the builder's AlertParams directly: the
                // title, an info icon, the formatted message and two buttons.
                AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(homeF.requireActivity());
                String title = homeF.getString(R.string.app_info);
                AlertParams alertParams = dialogBuilder.params;
                alertParams.title = title;
                // The drawable is resolved against the activity's theme, so themed attributes
                // inside it take that theme's values.
                Resources resources = homeF.getResources();
                Resources.Theme theme = homeF.requireActivity().getTheme();
                alertParams.icon = ResourcesCompat.getDrawable(resources, R.drawable.outline_info_24, theme);
                alertParams.message = infoMessage;
                // The send-email and cancel buttons use the same listener class, with modes 0 and
                // 1, both bound to this fragment.
                HomeDialogClickListener sendEmailListener = new HomeDialogClickListener(homeF, 0);
                alertParams.positiveButtonText = alertParams.context.getText(R.string.send_email);
                alertParams.positiveButtonListener = sendEmailListener;
                HomeDialogClickListener cancelListener = new HomeDialogClickListener(homeF, 1);
                alertParams.negativeButtonText = alertParams.context.getText(android.R.string.cancel);
                alertParams.negativeButtonListener = cancelListener;
                // show() creates and displays the dialog in one call, and no reference to it is
                // kept here.
                dialogBuilder.show();
                return;
            }
            case 2:
                // Opens a fixed web address in whichever app handles ACTION_VIEW for it.
                homeF.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appmaker.example")));
                return;
            case 3: {
                NavController navController = Navigation.findNavController(homeF.binding.root);
                // Kinds 3 and 12 open the same recent-items destination and differ only in isBiz:
                // false here, true there.
                HashMap arguments = new HashMap();
                arguments.put("isBiz", Boolean.FALSE);
                Bundle bundle = new Bundle();
                // The key was just put, so this check always passes and the bundle always carries
                // isBiz.
                if (arguments.containsKey("isBiz")) {
                    bundle.putBoolean("isBiz", (Boolean) arguments.get("isBiz"));
                }
                navController.navigate(R.id.action_homeF_to_recentF, bundle);
                return;
            }
            case 4:
                // Plain-text ACTION_SEND with no package set, so the system chooses among the apps
                // that accept plain text.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The message is read when the click happens, not when the listener is built.
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) homeF.getMessageText());
                // This goes through shareLauncher, the same launcher the WhatsApp share in kind
                // 5 uses.
                homeF.shareLauncher.launch(intent);
                return;
            case 5:
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which sends control to the toast instead of the share.
                    homeF.requireActivity().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    // Setting the package limits the send to that one app, unlike the open share
                    // in kind 4.
                    intent2.setPackage("com.whatsapp");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.TEXT", (CharSequence) homeF.getMessageText());
                    homeF.shareLauncher.launch(intent2);
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(homeF.requireActivity(), homeF.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                homeF.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeF.getString(R.string.privacy_link))));
                return;
            case 7: {
                // Kinds 7, 8 and 10 close the message dialog first when it is open. This way
                // it does not stay over the next screen.
                if (homeF.messageDialog.isShowing()) {
                    homeF.messageDialog.dismiss();
                }
                NavController navController = Navigation.findNavController(homeF.binding.root);
                // The current message is passed as preText, so the styles screen starts from it.
                // Kind 15 opens the same screen with an empty preText.
                String messageText = homeF.getMessageText().toString();
                HashMap arguments = new HashMap();
                if (messageText != null) {
                    arguments.put("preText", messageText);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("preText")) {
                        bundle.putString("preText", (String) arguments.get("preText"));
                    }
                    navController.navigate(R.id.action_homeF_to_FStyles, bundle);
                    return;
                }
                throw new IllegalArgumentException("Argument \"preText\" is marked as non-null but was passed a null value.");
            }
            case 8: {
                if (homeF.messageDialog.isShowing()) {
                    homeF.messageDialog.dismiss();
                }
                NavController navController = Navigation.findNavController(homeF.binding.root);
                String messageText = homeF.getMessageText().toString();
                HashMap arguments = new HashMap();
                if (messageText != null) {
                    // This branch spells the key "pre_text", as kind 16 does, while kinds 7 and 15
                    // use "preText".
                    arguments.put("pre_text", messageText);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("pre_text")) {
                        bundle.putString("pre_text", (String) arguments.get("pre_text"));
                    }
                    navController.navigate(R.id.action_homeF_to_FDecoration, bundle);
                    return;
                }
                throw new IllegalArgumentException("Argument \"pre_text\" is marked as non-null but was passed a null value.");
            }
            case 9:
                ((ClipboardManager) homeF.hostActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", homeF.getMessageText()));
                return;
            case 10:
                // Kind 10 only closes the message dialog and navigates nowhere.
                if (homeF.messageDialog.isShowing()) {
                    homeF.messageDialog.dismiss();
                    return;
                }
                return;
            case 11:
                // The share-app dialog is built only when homeF.isAdded() returns true; otherwise the
                // click does nothing.
                if (homeF.isAdded()) {
                    // requireActivity throws when the fragment is detached, which is why the
                    // isAdded check comes first.
                    MaterialAlertDialogBuilder shareBuilder = new MaterialAlertDialogBuilder(homeF.requireActivity());
                    AlertParams shareParams = shareBuilder.params;
                    shareParams.title = homeF.getString(R.string.share_app);
                    shareParams.message = homeF.getString(R.string.share_app_info);
                    String cancelText = homeF.getString(android.R.string.cancel);
                    // Cancel uses DismissClickListener mode 7. OK uses HomeDialogClickListener mode
                    // 2, which shares the store link.
                    DismissClickListener dismissClickListener = new DismissClickListener(7);
                    shareParams.negativeButtonText = cancelText;
                    shareParams.negativeButtonListener = dismissClickListener;
                    shareBuilder.setPositiveButton(homeF.getString(android.R.string.ok), new HomeDialogClickListener(homeF, 2));
                    shareBuilder.show();
                    return;
                }
                return;
            case 12: {
                NavController navController = Navigation.findNavController(homeF.binding.root);
                HashMap arguments = new HashMap();
                arguments.put("isBiz", Boolean.TRUE);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("isBiz")) {
                    bundle.putBoolean("isBiz", (Boolean) arguments.get("isBiz"));
                }
                navController.navigate(R.id.action_homeF_to_recentF, bundle);
                return;
            }
            case 13:
                // Configures the scanner through named extras. The prompt is added only when the
                // string is non-null. Camera 0 is used, beep, torch and the barcode image are off,
                // and orientation is locked.
                ScanOptions scanOptions = new ScanOptions();
                String prompt = homeF.getString(R.string.scan_a_barcode);
                if (prompt != null) {
                    scanOptions.addExtra("PROMPT_MESSAGE", prompt);
                }
                scanOptions.addExtra("SCAN_CAMERA_ID", 0);
                Boolean disabled = Boolean.FALSE;
                scanOptions.addExtra("BEEP_ENABLED", disabled);
                scanOptions.addExtra("TORCH_ENABLED", disabled);
                scanOptions.addExtra("BARCODE_IMAGE_ENABLED", disabled);
                scanOptions.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
                // The scan result comes back through the callback registered with scanLauncher,
                // not here.
                homeF.scanLauncher.launch(scanOptions);
                return;
            case 14: {
                // Opens the saved-status screen with an empty bundle, like kind 0.
                NavController navController = Navigation.findNavController(homeF.binding.root);
                kotlin.collections.a_2.M();
                navController.navigate(R.id.action_homeF_to_savedStatusFragment, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)));
                return;
            }
            case 15: {
                NavController navController = Navigation.findNavController(homeF.binding.root);
                HashMap arguments = new HashMap();
                // Same destination and key as kind 7, but preText is empty, so the styles screen
                // opens without the current message.
                arguments.put("preText", "");
                Bundle bundle = new Bundle();
                if (arguments.containsKey("preText")) {
                    bundle.putString("preText", (String) arguments.get("preText"));
                }
                navController.navigate(R.id.action_homeF_to_FStyles, bundle);
                return;
            }
            case 16: {
                NavController navController = Navigation.findNavController(homeF.binding.root);
                HashMap arguments = new HashMap();
                // An empty pre_text mirrors kind 8 without the message. Unlike kind 8, this branch
                // leaves the message dialog as it is.
                arguments.put("pre_text", "");
                Bundle bundle = new Bundle();
                if (arguments.containsKey("pre_text")) {
                    bundle.putString("pre_text", (String) arguments.get("pre_text"));
                }
                navController.navigate(R.id.action_homeF_to_FDecoration, bundle);
                return;
            }
            default: {
                // Any kind without its own case, including negative values, opens QR generation
                // with an empty bundle.
                NavController navController = Navigation.findNavController(homeF.binding.root);
                kotlin.collections.a_2.M();
                navController.navigate(R.id.action_homeF_to_generateQR, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)));
                return;
            }
        }
    }
}
