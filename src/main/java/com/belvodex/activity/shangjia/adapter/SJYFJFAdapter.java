package com.belvodex.activity.shangjia.adapter;

import com.belvodex.activity.dailishang.adapter.DLSYFJFAdapter;

/**
 * 商家积分记录：与代理商积分记录同一行样式。
 */
public class SJYFJFAdapter extends DLSYFJFAdapter {
}
