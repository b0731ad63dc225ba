// Stand-in for the SDK 36 class android.app.wallpaper.WallpaperDescription, absent from the SDK 35
// android-all jar: Robolectric 4.18.1's ShadowWallpaperManager names it in its fields and methods, so
// WallpaperManager cannot initialise without it. Nothing creates one under SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
