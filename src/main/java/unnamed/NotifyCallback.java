package unnamed;

import com.clj.fastble.exception.BleException;

/** Subscription to a characteristic's notifications and the values it then pushes. */
public abstract class NotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
