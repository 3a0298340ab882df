package unnamed;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * MaterialDialog builders. They only build: the caller adds callbacks and calls show() or build().
 */
public class DialogHelper {

    /** Title, content, "确定" and "取消". */
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content, boolean cancelable) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .cancelable(cancelable);
    }

    /** Title, content and only "确定"; back does not dismiss it. */
    public static MaterialDialog.Builder showBasicDialogNoCancel(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .cancelable(false);
    }

    public static MaterialDialog.Builder showCustomDialogForLayout(Context context, View customView) {
        return new MaterialDialog.Builder(context).customView(customView, false);
    }
}
