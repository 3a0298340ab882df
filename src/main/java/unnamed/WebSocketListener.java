package unnamed;

import java.nio.ByteBuffer;

/**
 * 消息监听
 */
public interface WebSocketListener {

    /**
     * 消息接收
     */
    void onMessage(String message);

    /**
     * 数据帧
     */
    void onMessage(ByteBuffer bytes);

    /**
     * 错误信息
     */
    void onFail(int condition, String message);

    /**
     * 出错
     */
    void onError(Exception ex);

    /**
     * 打开链接
     */
    void onOpen();

    /**
     * 关闭链接
     */
    void onClose(int condition, String reason);
}
