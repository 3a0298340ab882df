package unnamed;

import com.clj.fastble.exception.BleException;

/** Subscription to a characteristic's indications and the values it then pushes. */
public abstract class IndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
