/*
 * Shows a titled text page built from intent extras: an optional top description and a list filled
 * from title and content arrays. initParam reads the extras into the fields, and initData, which
 * uses those fields, must run after it.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityCommonDescBinding;
import unnamed.CommonProblemAdapter;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CommonDescActivity extends BaseActivity<ActivityCommonDescBinding, CommonDescViewModel> {
    String pageTitle = "";
    String topDescr = "";
    String [] mTitles;
    String [] mContents;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_commondesc;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
    @Override
    public void initParam() {
        super.initParam();
        pageTitle = getIntent().getStringExtra("PAGETITLE");
        topDescr = getIntent().getStringExtra("TopDescr");
        mTitles = getIntent().getStringArrayExtra("Titles");
        mContents = getIntent().getStringArrayExtra("Contents");
    }

    @Override
    public void initData() {
        super.initData();
        // TextUtils.isEmpty is true for both null and the empty string, so a missing extra or the
        // empty description the view models send hides this view.
        if(TextUtils.isEmpty(topDescr)){
            binding.problemDesc.setVisibility(View.GONE);
        }else{
            binding.problemDesc.setText(topDescr);
        }
        binding.headView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        binding.headView.setCenterText(pageTitle);
        // Only the contents array decides whether the list is built. Titles may be null, as the
        // pricing and traffic pages send, and are passed to the adapter as they are. With no
        // contents the list gets no adapter and shows nothing.
        if(mContents != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            CommonProblemAdapter adapter = new CommonProblemAdapter(this, mTitles, mContents);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
