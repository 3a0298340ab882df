/*
 * Runs an Alipay payment off the main thread and reports the outcome over the app's EventBus.
 * aliPay starts a new thread that calls PayTask.payV2. That call blocks until the payment ends,
 * then the thread posts the result map as message what=1 to a Handler bound to the thread that
 * built this object. The handler wraps the map in PayResult and sends true or false, tagged with
 * the activity's simple class name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayManager {
    /**
     * Typed as Context but cast to Activity at each use, so it must be the Activity passed to the
     * constructor.
     */
    public Context activity;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                Map<String, String> objMap = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(objMap);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Receivers tell whose payment finished by the tag, which is this activity's
                    // simple class name.
                    EventBus.getDefault().send(true, ((Activity)activity).getClass().getSimpleName());
                } else {
                    EventBus.getDefault().send(false, ((Activity)activity).getClass().getSimpleName());
                }
            }
        }
    };

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }

    public void aliPay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) activity);
                // The second argument true asks the SDK to show its loading UI while the call
                // blocks this worker thread.
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
