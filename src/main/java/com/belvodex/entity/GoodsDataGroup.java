/*
 * A named group of GoodsType entries plus an integer display flag. It can be built empty, from the
 * flag alone, from a JSON array, or from a ready list, and getIs_hot exposes the flag as a
 * boolean.
 */
package com.belvodex.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsDataGroup implements Serializable {

    public GoodsDataGroup(){

    }

    public GoodsDataGroup(int is_hot){
        this.is_hot = is_hot;
    }

    /**
     * Each array element becomes one GoodsType, in index order. A JSONException stops the loop,
     * and the items added before it are kept.
     */
    public GoodsDataGroup(String groupname, int is_hot, JSONArray jsonarray){
       this.name = groupname;
       this.is_hot = is_hot;
       try {
           for(int i = 0;i<jsonarray.length();i++){
               GoodsType  otherdata = new GoodsType(jsonarray.getJSONObject(i));
               goodsTypes.add(otherdata);
           }
       }catch (JSONException e){
           e.printStackTrace();
       }

    }


    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * group.
     */
    public GoodsDataGroup(String name, ArrayList<GoodsType> goodsTypes, int is_hot) {
        this.name = name;
        this.goodsTypes = goodsTypes;
        this.is_hot = is_hot;
    }

    private String name = "";
    //1为显示，0不显示
    private int is_hot;

    /**
     * Any non-zero value counts as true, so 2 or -1 read as shown just as 1 does.
     */
    public boolean getIs_hot() {
        return (is_hot != 0);
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private ArrayList<GoodsType> goodsTypes = new ArrayList<>();

    public ArrayList<GoodsType> getGoodsTypes() {
        return goodsTypes;
    }

    public void setGoodsTypes(ArrayList<GoodsType> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }
}
