package yzcx.fs.rentcar.cn.entity;

/**
 * The backend's response envelope: {"Success":bool,"Code":int,"Message":"...","Data":...}.
 * Code 401 with Success false means the request had no valid session.
 */
public class BaseResp<T> {

    private boolean Success;
    private int Code;
    private String Message;
    private T Data;

    public boolean isSuccess() {
        return Success;
    }

    public boolean isUnLoggedRequest() {
        return !Success && Code == 401;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
