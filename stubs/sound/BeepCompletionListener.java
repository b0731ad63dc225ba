// Stand-in for zxing-android-embedded's BeepManager completion listener: stops the finished player.
package sound;

import android.media.MediaPlayer;

public class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }
}
