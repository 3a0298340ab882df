package unnamed;

import com.clj.fastble.exception.BleException;

/** Result of a characteristic read. */
public abstract class ReadCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
