package unnamed;

import com.clj.fastble.exception.BleException;

/** Result of a BleManager write. A split write reports each written piece. */
public abstract class WriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
