/*
 * Lists help articles and, on a tap, fetches one article and shows it as plain text in
 * ShowTextActivity. The list request hands its rows to the adapter through HttpResultArrayImpl,
 * and the click handler reads the tapped row back from adapter.datas, so both depend on the
 * adapter's data list. The article callback then joins title and content into one string before
 * starting the text screen.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.home.ShowTextActivity;
import com.belvodex.activity.me.adapter.MessageDataAdapter;
import com.belvodex.entity.MessageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 帮助中心：文章列表，点击后取文章内容并显示
 */
public class HelpCenterActivity extends AppCompatActivity {

    private MessageDataAdapter adapter = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((ZQTitleView) findViewById(R.id.titleView)).setTitleText("帮助中心");
        ListView listContent = findViewById(R.id.list_content);
        adapter = new MessageDataAdapter();
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes adapter.datas directly, which holds because this ListView has
                // no header rows added.
                showArticle(adapter.datas.get(position).getArticle_id());
            }
        });
        httpRequest = new HttpRequest(this);
        httpRequest.helpCenter(1, new HttpResultArrayImpl(adapter, MessageData.class));
    }

    private void showArticle(String articleId) {
        httpRequest.helpCenterInfo(articleId, 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONObject result = response.optJSONObject("result");
                Intent intent = new Intent(HelpCenterActivity.this, ShowTextActivity.class);
                // Html.fromHtml strips the markup and trim drops edge whitespace; e.g. title
                // "Refunds" with content "<p>Within 7 days</p>" yields "Refunds", a blank line,
                // then "Within 7 days".
                intent.putExtra("content_text", result.optString("title") + "\n\n" + Html.fromHtml(result.optString("content")).toString().trim());
                startActivity(intent);
            }
        });
    }
}
