/*
 * Lets the user pick a declaration ratio and returns it to the calling activity. One request loads
 * the raw ratio records into bdbl2Datas. These are converted into percentage display rows in the
 * same order and given to the adapter. A tap returns both the display row and the raw record at
 * that position, plus the raw record's bd_id, then finishes.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.near.adapter.BDBLAdapter;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.BDBLData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 报单比例列表，选中的比例以 "BDBLData"、"id"（bd_id）和 "bdbl"（BDBL2Data）返回
 */
public class BDBLListActivity extends AppCompatActivity {

    /**
     * Raw server records. The index of each one matches the display row at the same adapter
     * position, because the rows are built from this list in order.
     */
    private List<BDBL2Data> bdbl2Datas = new ArrayList<>();
    private BDBLAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdbl_list);
        ListView listContent = findViewById(R.id.list_content);
        adapter = new BDBLAdapter();
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Three extras are returned: "BDBLData" is the percentage display row, "bdbl" is
                // the raw record, and "id" is its bd_id.
                intent.putExtra("BDBLData", adapter.datas.get(position));
                intent.putExtra("id", bdbl2Datas.get(position).getBd_id());
                intent.putExtra("bdbl", bdbl2Datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        new HttpRequest(this).bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // The records are replaced as a whole, not appended, so positions line up with the
                // single addAll that follows.
                bdbl2Datas = GsonUtil.parseJsonArrayWithGson(response.optString("result"), BDBL2Data.class);
                List<BDBLData> list = new ArrayList<>();
                for (BDBL2Data item : bdbl2Datas) {
                    // 比例为小数，列表按百分比显示
                    BDBLData data = new BDBLData();
                    data.setBdbl(percent(item.getBd_bl()));
                    data.setFlbl(percent(item.getXf_fh_bl()));
                    data.setSjflbl(percent(item.getSj_fh_bl()));
                    list.add(data);
                }
                adapter.addAll(list);
            }
        });
    }

    /**
     * Moves the decimal point two places right and drops trailing zeros. Example: "0.15" gives
     * "15", "0.10" gives "10", and "0.125" gives "12.5".
     */
    private static String percent(String ratio) {
        return new BigDecimal(ratio).movePointRight(2).stripTrailingZeros().toPlainString();
    }
}
