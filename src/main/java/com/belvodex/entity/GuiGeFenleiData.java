/*
 * A named list of GuiGeData items parsed from a JSON array, plus the current selection kept as an
 * ID, a position and a name. The three selection fields are set independently, so callers must
 * keep them consistent.
 */
package com.belvodex.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuiGeFenleiData implements Serializable {

    private String name;
    private ArrayList<GuiGeData> data = null;
    //用于记录选中项
    private String selItemID = null;
    //用于记录选中的位置
    private int selPostion = -1;
    //用于记录选中的名称
    private String selName = null;

    public GuiGeFenleiData(String name, JSONArray jsonArray) {
        this.name = name;
        data = new ArrayList<>();
        try {
            // A JSONException from getJSONObject ends parsing early, and the items added before it
            // remain.
            for (int i = 0; i < jsonArray.length(); i++) {
                GuiGeData childData = new GuiGeData(jsonArray.getJSONObject(i));
                data.add(childData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This constructor and the JSONObject one both leave data null, so getData returns null until
     * setData is called.
     */
    public GuiGeFenleiData() {

    }

    public GuiGeFenleiData(JSONObject jsonObject) {


    }

    public String getSelName() {
        return selName;
    }

    public void setSelName(String selName) {
        this.selName = selName;
    }

    public int getSelPostion() {
        return selPostion;
    }

    public void setSelPostion(int selPostion) {
        this.selPostion = selPostion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<GuiGeData> getData() {
        return data;
    }

    public void setData(ArrayList<GuiGeData> data) {
        this.data = data;
    }

    public String getSelItemID() {
        return selItemID;
    }

    public void setSelItemID(String selItemID) {
        this.selItemID = selItemID;
    }
}
