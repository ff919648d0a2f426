/*
 * Shows a list of messages. onCreate binds the views, sets up the list adapter and requests page 1
 * from the server, then installs an item click that opens MessageInfoActivity with the tapped
 * row's article id. The click indexes the adapter's datas list by row position.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.MessageDataAdapter;
import com.belvodex.entity.MessageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.smile.titlebar.ZQTitleView;

public class MessageActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    /**
     * Created in initData before the request is sent, so the result handler is never given a null
     * adapter.
     */
    private MessageDataAdapter adapter = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        // initData runs before initEvent, so the adapter already exists when the click listener
        // reads it.
        initData();
        initEvent();
    }

    private void initData() {
        titleView.setTitleText("消息");
        httpRequest = new HttpRequest(this);
        adapter = new MessageDataAdapter();
        listContent.setAdapter(adapter);

        loadMessageData();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageActivity.this, MessageInfoActivity.class);
                // position indexes adapter.datas directly; the receiving screen has to read this
                // exact "arrtical_id" key.
                intent.putExtra("arrtical_id", adapter.datas.get(position).getArticle_id());
                startActivity(intent);
            }
        });
    }

    private void loadMessageData() {
        // Requests page 1 only; the handler is given the adapter and MessageData as the element
        // type of the response array.
        httpRequest.xiaoxi(1, new HttpResultArrayImpl(adapter, MessageData.class));
    }
}
