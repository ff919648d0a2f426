/*
 * Shows the signed-in user's profile header and fan count, and switches between three fan-list
 * tabs, each a FansListFragment created for level "1", "2" or "3". onCreate recovers any restored
 * tab fragments by tag. init then clicks the first radio button, whose checked-change binding
 * calls showFams1, and refresh fills the header from one request plus stored preferences. Each
 * showFams method hides every existing tab fragment in one transaction, then adds its own fragment
 * on first use or shows it again, so the tabs are kept alive rather than replaced.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 我的粉丝
 */
public class FansActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ly_1)
    LinearLayout ly1;
    @BindView(R.id.tv_fans_num)
    DHTextView tvFansNum;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    /**
     * Each tab has one slot, which stays null until that tab is first shown or is restored under
     * tag "1", "2" or "3".
     */
    private FansListFragment fansListFragment1 = null;
    private FansListFragment fansListFragment2 = null;
    private FansListFragment fansListFragment3 = null;

    /**
     * Created in init; refresh uses it, so init has to run first.
     */
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        // After a recreation the fragment manager has restored the tabs' fragments; they are taken
        // back by tag so that no tab is added twice.
        fansListFragment1 = (FansListFragment) getSupportFragmentManager().findFragmentByTag("1");
        fansListFragment2 = (FansListFragment) getSupportFragmentManager().findFragmentByTag("2");
        fansListFragment3 = (FansListFragment) getSupportFragmentManager().findFragmentByTag("3");
        init();
        refresh();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
        // Clicking checks rbtn_1, and if it was not already checked the checked-change listener
        // calls showFams1(true), which shows the first tab.
        findViewById(R.id.rbtn_1).performClick();
    }

    private void refresh() {
        // The fan count arrives asynchronously, while the nickname, avatar and VIP state below are
        // set at once from preferences.
        httpRequest.fansNum(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                String num = jsonObject.optString("count");
                // For example, a count of "12" gives "我的粉丝：12（人）". A missing "count" key yields an
                // empty string from optString.
                tvFansNum.setText("我的粉丝：" + num + "（人）");
            }
        });
        // Falls back to a placeholder nickname when none is stored.
        String nickname = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickname);
        // When the stored head_pic is absent or the image fails to load, the default avatar
        // drawable is shown.
        Glide.with(this).load("http://www.img-host.example/" + SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(civPhoto);
        String userType1 = SPUtils.share().getString("user_type1", "0");
        String userType2 = SPUtils.share().getString("user_type2", "0");
        String userType3 = SPUtils.share().getString("user_type3", "0");
        // The user counts as VIP if any of the three stored user types equals "1". Each type
        // defaults to "0", so a user with no stored types is shown as a non-member. For example,
        // types "0", "1", "0" give VIP.
        if (userType1.equals("1") || userType2.equals("1") || userType3.equals("1")) {
            ivVip.setSelected(true);
            tvVip.setText("VIP会员");
        } else {
            ivVip.setSelected(false);
            tvVip.setText("非会员");
        }
    }

    @OnCheckedChanged(R.id.rbtn_1)
    public void showFams1(boolean isChecked) {
        // Unchecking a button also calls this method, and returning here leaves the work to the
        // newly checked tab.
        if (!isChecked) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every tab is hidden first, so after the commit only this tab is visible.
        hideAllFragment(transaction);
        //显示对应fragment
        if (fansListFragment1 == null) {
            fansListFragment1 = FansListFragment.newInstance("1");
            // The tag "1" is the one onCreate looks up after a recreation.
            transaction.add(R.id.fy_content, fansListFragment1, "1");
        } else {
            transaction.show(fansListFragment1);
        }
        // commit does not run the transaction immediately; the fragment manager applies it later
        // on the main thread.
        transaction.commit();
    }

    @OnCheckedChanged(R.id.rbtn_2)
    public void showFams2(boolean isChecked) {
        if (!isChecked) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        //显示对应fragment
        if (fansListFragment2 == null) {
            fansListFragment2 = FansListFragment.newInstance("2");
            // The tag "2" must match the lookup in onCreate.
            transaction.add(R.id.fy_content, fansListFragment2, "2");
        } else {
            transaction.show(fansListFragment2);
        }
        transaction.commit();
    }

    @OnCheckedChanged(R.id.rbtn_3)
    public void showFams3(boolean isChecked) {
        if (!isChecked) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        //显示对应fragment
        if (fansListFragment3 == null) {
            fansListFragment3 = FansListFragment.newInstance("3");
            // The tag "3" must match the lookup in onCreate.
            transaction.add(R.id.fy_content, fansListFragment3, "3");
        } else {
            transaction.show(fansListFragment3);
        }
        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden and null slots are skipped, so on the very
     * first tab display there is nothing to hide.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (fansListFragment1 != null) {
            transaction.hide(fansListFragment1);
        }
        if (fansListFragment2 != null) {
            transaction.hide(fansListFragment2);
        }
        if (fansListFragment3 != null) {
            transaction.hide(fansListFragment3);
        }
    }
}
