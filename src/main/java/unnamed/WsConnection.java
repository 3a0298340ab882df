/*
 * Contract for a connection with an id that sends text or bytes and closes.
 */
package unnamed;

public interface WsConnection
{
  String getId();
  void sendText(String s);
  void sendBinary(byte[] bytes);
  void close();
}
