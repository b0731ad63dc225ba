/*
 * Builds a typed handle on the generate_layout include from its inflated root. bind looks up the
 * banner frame and the generate button under that root and fails fast with the missing id's
 * resource name. It then casts the root to LinearLayout.
 */
package app.wrap

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kitet.social.tool.R

/**
 * Binding of the generate_layout include: its banner frame and the generate button.
 */
class GenerateLayoutBinding(
    @JvmField val root: LinearLayout,
    @JvmField val bannerFrame: FrameLayout,
    @JvmField val generateQRCodeBtn: MaterialButton
) {
    companion object {
        @JvmStatic
        fun bind(view: View): GenerateLayoutBinding {
            val vBannerFrame =
                ViewBindings.findChildViewById<View>(view, R.id.bannerFrame) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bannerFrame)}")
            // A view with the right id but a different type throws ClassCastException here, not
            // NullPointerException.
            vBannerFrame as FrameLayout
            val vMaterialButton =
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.generateQRCodeBtn) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.generateQRCodeBtn)}")
            view as LinearLayout
            return GenerateLayoutBinding(view, vBannerFrame, vMaterialButton)
        }
    }
}
