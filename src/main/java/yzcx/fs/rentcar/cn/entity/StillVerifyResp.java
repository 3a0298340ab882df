package yzcx.fs.rentcar.cn.entity;

/**
 * Identity service verify reply: result_message, error (absent on success) and the best frame as
 * Base64 in images.image_best.
 */
public class StillVerifyResp {

    private String error;
    private String result_message;
    private Images images;

    public String getError() {
        return error;
    }

    public String getResult_message() {
        return result_message;
    }

    public Images getImages() {
        return images;
    }

    public static class Images {
        private String image_best;

        public String getImage_best() {
            return image_best;
        }
    }
}
