// Stand-in for Glide's ResourceRecycler: its handler callback, which recycles posted resources.
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

public class ResourceRecycler {
    public static final class ResourceRecyclerCallback implements Handler.Callback {
        public static final int RECYCLE_RESOURCE = 1;

        @Override
        public boolean handleMessage(Message message) {
            // A non-Resource obj gives false here, where Glide's cast would throw.
            if (message.what == RECYCLE_RESOURCE && message.obj instanceof Resource) {
                ((Resource<?>) message.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
