package yzcx.fs.rentcar.cn.entity;

/**
 * Identity service get_biz_token reply: {"biz_token":"..."}.
 */
public class BizTokenResp {

    private String biz_token;

    public String getBiz_token() {
        return biz_token;
    }
}
