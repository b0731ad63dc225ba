/*
 * One listener serves many views: the constructor stores an integer kind and a target, and onClick
 * casts the target to the type that kind expects and runs that action. Whoever creates a handler
 * must pair kind and target correctly, because a mismatch only fails, with a ClassCastException,
 * when the view is clicked. The actions include dismissing a bottom sheet and changing the
 * selected font style. Others navigate from list rows with arguments packed into a Bundle, open
 * message and QR input dialogs, or toggle text field end icons. The rest dispatch back presses or
 * pass the click on to another class's own handler. Kinds 0 to 25 have their own branches, and
 * every other value reaches the default branch.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.os.BundleKt;

import model.WallpaperCollection;
import app.ui.BaseAdFragment;
import app.ui.GenerateQRBannerRunnable;
import app.ui.GenerateQRClickListener;
import app.ui.GenerateResultClickListener;
import app.ui.GenerateItemViewHolder;
import app.ui.HomeClickListener;
import app.ui.HomeDismissListener;
import app.ui.HomeToWallpapersDirections;
import app.ui.HomeBannerRunnable;
import app.ui.StyledTextGenerator;
import app.ui.list.CategoryAdapter;
import app.ui.list.HomeCategoryViewHolder;
import app.ui.list.ContentAdapter;
import app.ui.list.StylePickerAdapter;
import app.ui.list.StyleChipViewHolder;
import app.ui.list.MessageViewHolder;
import app.ui.list.PreviewViewHolder;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gk.stylishqr.data.CategoryItem;
import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.FDecoration;
import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.HomeF;
import com.gk.stylishqr.fragments.PlayVideo;
import com.gk.stylishqr.fragments.PreviewF;
import com.gk.stylishqr.fragments.Wallpapers2Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.my.target.l9_2;
import com.my.target.x8_2;
import com.my.target.x_2;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import java.util.Arrays;
import java.util.HashMap;

import kitet.social.tool.R;

import kotlin.Pair;

import org.json.JSONObject;

import yads.d90;
import yads.pb_2;
import yads.y41;

// Shared click listener; kind selects which action runs on target.
public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Any value outside 0 to 25, negative ones included, reaches the
    * OverflowMenuWrapper branch.
    */
   public final int kind;
   /**
    * Cast in onClick without a null check, so a null target fails in every branch that then uses
    * its members.
    */
   public final Object target;

   public ClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(kind) {
      case 0: {
         BottomSheetDialog dialog = (BottomSheetDialog)target;
         dialog.dismiss();
         return;
      }
      case 1: {
         StyleChipViewHolder holder = (StyleChipViewHolder)target;
         StylePickerAdapter adapter = holder.adapter;
         FDecoration fragment = adapter.fragment;
         // The position is read when the click happens. A row clicked while the list is being
         // updated has no position, and the click does nothing, as in case 14.
         int position = holder.getAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         // selectedIndex is set before the preview is rebuilt. The rebuild uses the font style
         // JSON at the same index in StyledTextGenerator.fontStyles, so list rows and styles must
         // stay in the same order.
         fragment.selectedIndex = position;
         fragment.updatePreview(fragment.buildStyledText((JSONObject) StyledTextGenerator.fontStyles.get(position)));
         // The position is read again here rather than reused. notifyDataSetChanged rebinds every
         // row, so both the old and the new selection redraw.
         adapter.selectedPosition = holder.getAdapterPosition();
         adapter.notifyDataSetChanged();
         return;
      }
      case 2: {
         HomeCategoryViewHolder holder = (HomeCategoryViewHolder)target;
         CategoryAdapter adapter = holder.adapter;
         HomeF home = adapter.homeFragment;
         // The item is looked up before the isAdded() check, so the position must be valid even when no
         // navigation follows.
         CategoryItem item = (CategoryItem) adapter.categories.get(holder.getAdapterPosition());
         // When the fragment is not attached, looking up the item is the click's only effect.
         if (home.isAdded()) {
            androidx.fragment.app.FragmentManager manager = home.mFragmentManager;
            // Navigate unless the fragment manager has already saved its state.
            if (manager == null || !manager.isStateSaved()) {
               // Any exception from finding the controller or from navigating is caught and
               // dropped, so the click then does nothing instead of crashing.
               try {
                  Navigation.findNavController(home.binding.root).navigate(new HomeToWallpapersDirections(item));
               } catch (Exception ignored) {
               }
            }
         }

         return;
      }
      case 3: {
         MessageViewHolder holder = (MessageViewHolder)target;
         ContentAdapter adapter = holder.adapter;
         HomeF home = (HomeF)adapter.fragment;
         // The category string of the clicked row picks the message and also becomes the popup
         // heading.
         String category = (String) adapter.items.get(holder.getBindingAdapterPosition());
         if (home.isAdded()) {
            // The fragment keeps a single message dialog: one that is showing is dismissed before
            // the field points to a new sheet.
            Dialog oldDialog = home.messageDialog;
            if (oldDialog != null && oldDialog.isShowing()) {
               home.messageDialog.dismiss();
            }

            home.messageDialog = new BottomSheetDialog(home.getHostContext());
            // shareInfo is stored on the fragment before the popup is filled, and the title and
            // message views below are set from it.
            home.shareInfo = BaseAdFragment.messages.pickMessage(category);
            // Inflated with no parent, the popup is attached only by setContentView below.
            View popup = LayoutInflater.from(home.getHostContext()).inflate(R.layout.inspire_pop, null);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            // Posting defers the banner setup to a later turn of the main thread's queue, after
            // this click has returned.
            bannerFrame.post(new HomeBannerRunnable(home, bannerFrame, 2));
            TextView titleView = (TextView)popup.findViewById(R.id.titleTV);
            TextView messageView = (TextView)popup.findViewById(R.id.msgForShare);
            // An empty title hides the view. The text is set in both
            // cases.
            if (!home.shareInfo.title.isEmpty()) {
               titleView.setVisibility(View.VISIBLE);
               titleView.setText(home.shareInfo.title);
            } else {
               titleView.setVisibility(View.GONE);
               titleView.setText(home.shareInfo.title);
            }

            messageView.setText(home.shareInfo.message);
            // The shuffle button receives the same category and both text views, so it works on
            // this popup's views.
            popup.findViewById(R.id.shuffleMsg).setOnClickListener(new GenerateResultClickListener(home, category, titleView, messageView, 1));
            ((TextView)popup.findViewById(R.id.randomTitle)).setText(category);
            // Share, WhatsApp share, style, font art, copy and cancel share one listener class,
            // told apart by kinds 4, 5, 7, 8, 9 and 10.
            popup.findViewById(R.id.shareMsgAll).setOnClickListener(new HomeClickListener(home, 4));
            popup.findViewById(R.id.shareMSGWA).setOnClickListener(new HomeClickListener(home, 5));
            popup.findViewById(R.id.styleMsg).setOnClickListener(new HomeClickListener(home, 7));
            popup.findViewById(R.id.fontArtMsg).setOnClickListener(new HomeClickListener(home, 8));
            popup.findViewById(R.id.copyMsg).setOnClickListener(new HomeClickListener(home, 9));
            popup.findViewById(R.id.cancelMsg).setOnClickListener(new HomeClickListener(home, 10));
            // The dismiss listener and the content are set before show(), so they are in place
            // when the sheet appears.
            home.messageDialog.setOnDismissListener(new HomeDismissListener(home, 1));
            home.messageDialog.setContentView(popup);
            home.messageDialog.show();
         }

         return;
      }
      case 4: {
         PreviewViewHolder holder = (PreviewViewHolder)target;
         PreviewF preview = (PreviewF)holder.adapter.fragment;
         // The binding position indexes items directly. A row clicked while the list is being
         // updated has no position, and the click does nothing.
         int position = holder.getBindingAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         NavController navController = Navigation.findNavController((CoordinatorLayout)preview.binding.root);
         String videoUri = ((StatusModel) preview.items.get(position)).text;
         // A null videoUri throws IllegalArgumentException and no navigation happens. Once the
         // value is put, containsKey is always true, so the bundle always carries the string under
         // videoUri.
         HashMap arguments = new HashMap();
         if (videoUri == null) {
            throw new IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value.");
         }

         arguments.put("videoUri", videoUri);
         Bundle bundle = new Bundle();
         if (arguments.containsKey("videoUri")) {
            bundle.putString("videoUri", (String)arguments.get("videoUri"));
         }

         // The bundle goes with action_previewF_to_playVideo. The action has to be reachable from
         // the current destination, or navigate throws.
         navController.navigate(R.id.action_previewF_to_playVideo, bundle);
         return;
      }
      case 5:
         // Passes the ad and the clicked view to a static method of MaxNativeAdView.
         MaxNativeAdView.b((MaxNativeAd)target, view);
         return;
      case 6: {
         ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate)target;
         // When the field is null, nothing happens, including the refreshIconState() call.
         EditText editText = delegate.editText;
         if (editText != null) {
            Editable text = editText.getText();
            // A null Editable only skips the clearing: the icon state is still refreshed.
            if (text != null) {
               text.clear();
            }

            delegate.refreshIconState();
         }

         return;
      }
      case 7:
         ((DropdownMenuEndIconDelegate)target).showHideDropdown();
         return;
      case 8: {
         PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate)target;
         TextView field = delegate.editText;
         if (field != null) {
            // The cursor position is saved first because changing the transformation method can
            // move the cursor. It is restored when it is 0 or more. For example, a cursor at 5
            // stays at 5 after the password is revealed, while -1 is left alone.
            int selectionEnd = field.getSelectionEnd();
            TextView current = delegate.editText;
            // The field is read again. A password transformation is removed to show the text, and
            // any other transformation, or none, is replaced by the password one to hide it.
            if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
               delegate.editText.setTransformationMethod(null);
            } else {
               delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               delegate.editText.setSelection(selectionEnd);
            }

            // The icon is refreshed after the change, so it matches the new visibility.
            delegate.refreshIconState();
         }

         return;
      }
      case 9: {
         FDecoration decoration = (FDecoration)target;
         // The back press is dispatched only when isAdded() returns true.
         if (decoration.isAdded()) {
            decoration.hostActivity.getOnBackPressedDispatcher().onBackPressed();
         }

         return;
      }
      case 10:
         ((GenerateQR)target).hostActivity.getOnBackPressedDispatcher().onBackPressed();
         return;
      case 11: {
         GenerateItemViewHolder holder = (GenerateItemViewHolder)target;
         GenerateQR generateQR = (GenerateQR)holder.adapter.fragment;
         // The absolute position picks one of eight entries, 0 to 7, and titles each dialog from
         // labels at the same index. Any other position, NO_POSITION included, reaches the final
         // else and does nothing.
         int position = holder.getAbsoluteAdapterPosition();
         String[] labels = generateQR.labels;
         if (position == 0) {
            String title = labels[position];
            // Plain text is the only dialog without a banner frame.
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.qr_text, null);
            TextInputEditText textInput = (TextInputEditText)popup.findViewById(R.id.qrTextET);
            popup.findViewById(R.id.generateQRCodeBtn)
                  .setOnClickListener(new GenerateQRClickListener(generateQR, textInput, 2));
            generateQR.showDialog(popup, title);
            return;
         } else if (position == 1) {
            String title = labels[position];
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.website_pop, null);
            TextInputEditText websiteInput = (TextInputEditText)popup.findViewById(R.id.websiteUriET);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            bannerFrame.post(new GenerateQRBannerRunnable(generateQR, bannerFrame, 2));
            popup.findViewById(R.id.generateQRCodeBtn)
                  .setOnClickListener(new GenerateQRClickListener(generateQR, websiteInput, 1));
            generateQR.showDialog(popup, title);
            return;
         } else if (position == 2) {
            // Positions 2 and 6 navigate instead of opening a dialog. They pass an empty bundle
            // built from a zero-length Pair array, and labels is not read.
            NavController navController = Navigation.findNavController((CoordinatorLayout)generateQR.binding.root);
            kotlin.collections.a_2.M();
            navController.navigate(R.id.action_generateQR_to_eventF, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)));
            return;
         } else if (position == 3) {
            String title = labels[position];
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.email_pop, null);
            TextInputEditText emailInput = (TextInputEditText)popup.findViewById(R.id.emailTextET);
            MaterialButton generateButton = (MaterialButton)popup.findViewById(R.id.generateQRCodeBtn);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            bannerFrame.post(new GenerateQRBannerRunnable(generateQR, bannerFrame, 1));
            generateButton.setOnClickListener(new GenerateQRClickListener(generateQR, emailInput, 0));
            generateQR.showDialog(popup, title);
            return;
         } else if (position == 4) {
            String title = labels[position];
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.wifi_pop, null);
            TextInputEditText ssidInput = (TextInputEditText)popup.findViewById(R.id.wifiSSIDET);
            TextInputEditText passwordInput = (TextInputEditText)popup.findViewById(R.id.wifiPassET);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            bannerFrame.post(new GenerateQRBannerRunnable(generateQR, bannerFrame, 3));
            popup.findViewById(R.id.generateQRCodeBtn)
                  .setOnClickListener(new ClickDispatcher(generateQR, ssidInput, passwordInput, 3));
            generateQR.showDialog(popup, title);
            return;
         } else if (position == 5) {
            String title = labels[position];
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.phone_number_pop, null);
            TextInputEditText phoneInput = (TextInputEditText)popup.findViewById(R.id.phoneNumberET);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            bannerFrame.post(new GenerateQRBannerRunnable(generateQR, bannerFrame, 0));
            CountryCodePicker picker = (CountryCodePicker)popup.findViewById(R.id.ccp);
            // The phone field is registered with the picker as its carrier number field before the
            // button listener is attached.
            picker.setEditText_registeredCarrierNumber(phoneInput);
            popup.findViewById(R.id.generateQRCodeBtn)
                  .setOnClickListener(new ClickDispatcher(generateQR, phoneInput, picker, 2));
            generateQR.showDialog(popup, title);
            return;
         } else if (position == 6) {
            NavController navController = Navigation.findNavController((CoordinatorLayout)generateQR.binding.root);
            kotlin.collections.a_2.M();
            navController.navigate(R.id.action_generateQR_to_contactF, BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0)));
            return;
         } else if (position == 7) {
            String title = labels[position];
            View popup = LayoutInflater.from(generateQR.getHostContext()).inflate(R.layout.location_pop, null);
            TextInputEditText latitudeInput = (TextInputEditText)popup.findViewById(R.id.latitudeET);
            TextInputEditText longitudeInput = (TextInputEditText)popup.findViewById(R.id.longitudeET);
            FrameLayout bannerFrame = (FrameLayout)popup.findViewById(R.id.bannerFrame);
            bannerFrame.post(new GenerateQRBannerRunnable(generateQR, bannerFrame, 4));
            TextInputEditText locationNameInput = (TextInputEditText)popup.findViewById(R.id.locationNameET);
            popup.findViewById(R.id.generateQRCodeBtn)
                  .setOnClickListener(new GenerateResultClickListener(generateQR, locationNameInput, latitudeInput, longitudeInput, 0));
            generateQR.showDialog(popup, title);
            return;
         } else {
            return;
         }
      }
      case 12: {
         PlayVideo video = (PlayVideo)target;
         if (video.isAdded()) {
            // The interstitial is requested before the back press, and neither happens unless isAdded()
            // returns true.
            video.showInterstitial();
            video.hostActivity.getOnBackPressedDispatcher().onBackPressed();
         }

         return;
      }
      case 13: {
         Wallpapers2Fragment wallpapersFragment = (Wallpapers2Fragment)target;
         if (wallpapersFragment.isAdded()) {
            // The same guarded back press as kind 9, here for the wallpapers fragment.
            wallpapersFragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
         }

         return;
      }
      case 14: {
         app.ui.CategoryViewHolder holder = (app.ui.CategoryViewHolder)target;
         Wallpapers2Fragment wallpapersFragment = (Wallpapers2Fragment)holder.adapter.fragment;
         int position = holder.getBindingAdapterPosition();
         // No position, or one past the end of the list, makes the click do
         // nothing.
         if (position != RecyclerView.NO_POSITION && position < wallpapersFragment.wallpapers.size()) {
            // The binding position indexes the fragment's wallpapers list, which was
            // bounds-checked just above.
            WallpaperCollection wallpaper = (WallpaperCollection) wallpapersFragment.wallpapers.get(position);
            NavController navController = Navigation.findNavController((CoordinatorLayout)wallpapersFragment.binding.root);
            String link = wallpaper.link;
            String title = wallpaper.title;
            // link is checked before title, so when both are null the link message is the one
            // thrown. Both are always put, so the bundle always carries both keys.
            HashMap arguments = new HashMap();
            if (link == null) {
               throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
            }

            arguments.put("link", link);
            if (title == null) {
               throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }

            arguments.put("title", title);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("link")) {
               bundle.putString("link", (String)arguments.get("link"));
            }

            if (arguments.containsKey("title")) {
               bundle.putString("title", (String)arguments.get("title"));
            }

            // The bundle goes with action_wallpapers2Fragment_to_fullImageViewF, which has to be
            // reachable from the current destination.
            navController.navigate(R.id.action_wallpapers2Fragment_to_fullImageViewF, bundle);
            return;
         }

         return;
      }
      case 15:
         // Kinds 15 to 25 only pass the click on: each casts the target and hands it, with the
         // clicked view, to that type's own handler, so the behaviour lives there.
         IntegrationInspectorActivity.d((IntegrationInspectorActivity)target, view);
         return;
      case 16:
         ((com.my.target.d_2)target).a(view);
         return;
      case 17:
         ((l9_2)target).a(view);
         return;
      case 18:
         ((x_2)target).a(view);
         return;
      case 19:
         ((x8_2)target).a(view);
         return;
      case 20:
         ErrorView.e((ErrorView)target, view);
         return;
      case 21:
         // The target is cast to qh.l_2 while the static method called belongs to d90, so the
         // target's type differs from the class whose method runs.
         d90.a((qh.l_2)target, view);
         return;
      case 22:
         pb_2.a((pb_2)target, view);
         return;
      case 23:
         y41.a((y41)target, view);
         return;
      case 24:
         SelectView.d((SelectView)target, view);
         return;
      case 25:
         SwitchView.a((SwitchView)target, view);
         return;
      default:
         // Every kind not matched above lands here, so the target must then be an
         // OverflowMenuWrapper.
         OverflowMenuWrapper.a((OverflowMenuWrapper)target, view);
      }
   }
}
