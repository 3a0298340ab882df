/*
 * Commands that open the individual notices. The privacy notice loads a bundled HTML asset in
 * CommonWebActivity. The others open CommonDescActivity with a title, an optional top description
 * and string-array resources for the list. Bundle keys must match the extras those activities
 * read.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

import yzcx.fs.rentcar.cn.R;

public class UserNoticeViewModel extends BaseViewModel {

    public UserNoticeViewModel(@NonNull Application application) {
        super(application);
    }
    //隐私条款
    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "隐私条款");
            // The asset-prefixed file URL makes the WebView read the page from the app's bundled
            // assets. CommonWebActivity reads only PAGETITLE and WebUrl, so no description key is
            // sent.
            bundle.putString("WebUrl","file:///android_asset/privacty.html");
            startActivity(CommonWebActivity.class, bundle);
        }
    });
    //会员协议
    public BindingCommand memberAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "会员协议");
            // A non-empty description string is shown above the list. The pages that pass an empty
            // one have it hidden.
            bundle.putString("TopDescr", getApplication().getResources().getString(R.string.vipAgreem));
            bundle.putStringArray("Titles", getApplication().getResources().getStringArray(R.array.agreementtitle));
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.agreementcontent));
            startActivity(CommonDescActivity.class,bundle);
        }
    });
    //事故与保障
    public BindingCommand accidentSafetyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "事故与保障");
            bundle.putString("TopDescr", "");
            // The title and content arrays are passed as a pair to the list adapter in
            // CommonDescActivity.
            bundle.putStringArray("Titles", getApplication().getResources().getStringArray(R.array.accidentandsaftguardtitle));
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.accidentandsaftguardcontent));
            startActivity(CommonDescActivity.class,bundle);
        }
    });
    //交通违章处理
    public BindingCommand trafficRulesCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "交通违章处理");
            bundle.putString("TopDescr", "");
            // Titles are null here, so the list is built from the contents array only.
            // CommonDescActivity checks only Contents before building the list.
            bundle.putStringArray("Titles",null);
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.trafficcontent));
            startActivity(CommonDescActivity.class, bundle);
        }
    });
    //用车限制
    public BindingCommand carUsageLimitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "用车限制");
            bundle.putString("TopDescr", "");
            // Same shape as the traffic page: no description and no titles, only contents.
            bundle.putStringArray("Titles",null);
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.usercarlimitcontent));
            startActivity(CommonDescActivity.class,bundle);
        }
    });
    //车辆收费说明
    public BindingCommand chargeDescCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PAGETITLE", "车辆收费说明");
            // Like the member agreement, this page shows a top description from a string resource
            // above its titled list.
            bundle.putString("TopDescr", getApplication().getResources().getString(R.string.usecarChargDescr));
            bundle.putStringArray("Titles", getApplication().getResources().getStringArray(R.array.chargedescriptiontitle));
            bundle.putStringArray("Contents", getApplication().getResources().getStringArray(R.array.chargedescriptioncontent));
            startActivity(CommonDescActivity.class,bundle);
        }
    });

}
