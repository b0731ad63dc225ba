/*
 * Shares a set of status files, either through one multi-file send intent or, when asked, through
 * showWhatsAppChooser. shareFiles keeps the Uri list on the fragment, so onWhatsAppChosen can send
 * the same files to the chosen package. Both paths launch through shareLauncher. convertToUris
 * turns the stored status text into Uris that can be shared.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gk.stylishqr.data.StatusModel;

import java.io.File;
import java.util.ArrayList;

public class StatusShareFragment extends BaseAdFragment {

    public ArrayList<Uri> selectedFiles;

    public final ArrayList<StatusModel> selectedStatuses = new ArrayList<>();

    public void refreshList(){
    }

    public void onDataChanged(){
    }

    public final void shareFiles(ArrayList<Uri> files, boolean showChooser){
        // Stored on the fragment because onWhatsAppChosen sends these same files later.
        this.selectedFiles = files;
        // Nothing is shared while the fragment is detached, though the list is still stored.
        if (isAdded()){
            if (showChooser){
                showWhatsAppChooser();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                // The wildcard type lets one intent carry files of mixed kinds.
                intent.setType("*/*");
                intent
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedFiles);
                shareLauncher.launch(intent);
            }
        }
    }

    @Override
    public void onViewCreated(View view){
    }

    @Override
    public final void onWhatsAppChosen(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        // useWhatsAppBusiness picks which of the two package names receives the share.
        shareIntent.setPackage(useWhatsAppBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
        shareIntent
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedFiles);
        shareLauncher.launch(shareIntent);
    }

    public final ArrayList<Uri> convertToUris(ArrayList<StatusModel> list){
        ArrayList<Uri> uris = new ArrayList<>();
        for (StatusModel status : list){
            // Text starting with "content" is taken to be a Uri already. Anything else is treated
            // as a file path and wrapped through the FileProvider authority shown, which must
            // match a declared provider for getUriForFile to succeed.
            if (status.text.startsWith("content")){
                uris.add(Uri.parse(status.text));
            } else {
                uris.add(FileProvider.getUriForFile(requireActivity(),
                        "kitet.social.tool.file_provider", new File(status.text)));
            }
        }
        return uris;
    }
}
