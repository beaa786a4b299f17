package callback;

/**
 * The click listener the data binding compiler generates for {@code android:onClick} expressions:
 * it hands each click on to the binding with the number of the expression it stands for.
 */
public final class CallbackListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public CallbackListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    /** The name the bindings implement. */
    public interface ClickCallback extends Listener {
    }
}
