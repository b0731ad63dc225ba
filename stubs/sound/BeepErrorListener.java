// Stand-in for zxing-android-embedded's BeepManager error listener: releases the failed player.
package sound;

import android.media.MediaPlayer;

public class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        player.stop();
        player.reset();
        player.release();
        return true;
    }
}
