/*
 * Shows the signed-in user's avatar, nickname and membership badge from stored preferences, above
 * a list of DLQYData rows fetched from the server. onCreate binds the views and attaches an empty
 * adapter. It then starts the request, fills the header and registers the row listener, while the
 * request's callback later adds the parsed rows to that adapter. Tapping a row opens QXSJActivity
 * with the adapter item at the tapped position.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.DLQYAdapter;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.DLQYData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONObject;

/**
 * 功能：代理区域
 */

public class DLQYActivity extends AppCompatActivity {
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;
    @BindView(R.id.list_content)
    ListView listContent;

    /**
     * Created in onCreate before loadData runs, since loadData calls it directly.
     */
    private HttpRequest httpRequest = null;
    private DLQYAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlqy);
        ButterKnife.bind(this);
        httpRequest = new HttpRequest(this);
        adapter = new DLQYAdapter();
        // The adapter is attached while still empty, so the asynchronous response only has to add
        // rows to it.
        listContent.setAdapter(adapter);
        loadData();


        String headpic = SPUtils.share().getString("head_pic");
        // The nickname is shown only when it is not null; if the avatar fails to load, Glide shows
        // bg_head_pic_man instead.
        String nickname = SPUtils.share().getString("nickname");
        Glide.with(this)
                .load("http://www.shop.example/" + headpic)
                .error(R.drawable.bg_head_pic_man)
                .into(civPhoto);
        // Both branches set the selected state explicitly, so the badge always reflects the
        // current HttpUtils.isVip() result.
        if (HttpUtils.isVip()) {
            ivVip.setSelected(true);
        } else {
            ivVip.setSelected(false);
        }
        if (nickname != null) {
            tvNickname.setText("" + nickname);
        }

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DLQYActivity.this, QXSJActivity.class);
                // The clicked row's item is passed under the key "dlqy".
                intent.putExtra("dlqy", adapter.getDatas().get(position));
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        httpRequest.dlqy(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                // The response's "result" string is parsed by GsonUtil as a JSON array of DLQYData
                // and handed to the adapter in one addAll call.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(object.optString("result"),
                        DLQYData.class));

            }
        });
    }


}
