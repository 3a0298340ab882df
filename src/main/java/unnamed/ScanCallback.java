package unnamed;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Results of a BleManager scan, delivered on the main thread. */
public abstract class ScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Called once for each newly seen device. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
