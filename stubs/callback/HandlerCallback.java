// Stand-in for Glide's ResourceRecycler handler callback (BeepController kind "recycler"): recycles posted resources.
package callback;

import android.os.Handler;
import android.os.Message;

import resource.Recyclable;

public class HandlerCallback implements Handler.Callback {
    public final int kind;

    public HandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == kind && message.obj instanceof Recyclable) {
            ((Recyclable) message.obj).recycle();
            return true;
        }
        return false;
    }
}
