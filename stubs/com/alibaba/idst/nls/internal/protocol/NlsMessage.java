// Stands in for the NLS SDK's recognition message (com.alibaba.idst.nls.internal.protocol.NlsMessage), serialised to JSON.
package com.alibaba.idst.nls.internal.protocol;

public class NlsMessage {
    private int finish;
    private String uid;
    private String result;

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
