/*
 * Shows the detail screen for one message. The heading comes from the launching intent. A request
 * keyed by the intent's arrtical_id then fills the title, date and body. The body arrives as an
 * HTML fragment and is wrapped into a full document. It is then turned into styled text on a
 * background task, and imgGetter downloads each embedded image during that conversion. ButterKnife
 * must bind the views in onCreate before initData runs, because the response handler writes
 * straight into them.
 */
package com.belvodex.activity.me;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.DateUtils;
import com.smile.titlebar.ZQTitleView;

import java.net.URL;

import org.json.JSONObject;

public class MessageInfoActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    private String arrtical_id = "";

    /**
     * Html calls this once for each img tag during fromHtml. The image at the source URL is read
     * directly into a Drawable. Any exception while opening or reading the URL makes it return
     * null for that tag.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            try {
                drawable = Drawable.createFromStream(
                        new URL(source).openStream(), "");
            } catch (Exception e) {
                return null;
            }
            // A new Drawable has empty bounds. Without setting them to its intrinsic size, the
            // image span would take no space and draw nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra falls back to a fixed default heading.
        title = title == null ? "消息详情" : title;
        titleView.setTitleText(title);
        arrtical_id = getIntent().getStringExtra("arrtical_id");
        httpRequest = new HttpRequest(this);
        loadMessageData();
    }

    private void loadMessageData() {
        httpRequest.xiaoXiInfo(arrtical_id, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONObject result = response.optJSONObject("result");
                String title = result.optString("title");
                String add_time = result.optString("add_time");
                String content = result.optString("content");
                // optString gives an empty string when content is absent. So fromHtml always
                // receives one complete html/body document, even for empty or plain-text content.
                content = "<html><head><title></title></head><body>" + content + "</body></html>";
                tvTitle.setText(title);
                // add_time is handed to DateUtils.stampToStr with a year-month-day pattern before
                // display.
                tvDate.setText(DateUtils.stampToStr(add_time, "yyyy年MM月dd日"));
                // imgGetter fetches the pictures over the network, so the HTML is built off the
                // main thread and shown in onPostExecute.
                final String html = content;
                new AsyncTask<Void, Void, Spanned>() {
                    @Override
                    protected Spanned doInBackground(Void... params) {
                        return Html.fromHtml(html, imgGetter, null);
                    }

                    @Override
                    protected void onPostExecute(Spanned text) {
                        tvContent.setText(text);
                    }
                }.execute();
            }
        });
    }
}
