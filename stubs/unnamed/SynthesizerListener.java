// Stands in for the NLS SDK's synthesizer callback, renamed into this package (unnamed.SynthesizerListener).
package unnamed;

import java.nio.ByteBuffer;

public interface SynthesizerListener {
    void onOpen();

    void onComplete(SynthesisResult result);

    void onFail(int status, String reason);

    void onClose(int code, String reason);

    void onMessage(ByteBuffer audio);

    void onError(Exception e);
}
