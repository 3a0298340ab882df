// Stands in for the NLS SDK's recognition result (com.alibaba.idst.nls.nlsclientsdk.requests.asr.RecognitionResult).
package com.alibaba.idst.nls.nlsclientsdk.requests.asr;

public class RecognitionResult {
    private final String text;
    private final String taskId;

    public RecognitionResult(String text, String taskId) {
        this.text = text;
        this.taskId = taskId;
    }

    public String getRecognizedText() {
        return text;
    }

    public String getTaskId() {
        return taskId;
    }
}
