/*
 * Callback that receives WymdDao records on success, or an error message.
 */
package com.belvodex.activity.interfaces;

import com.belvodex.db.dao.WymdDao;

import java.util.List;

public interface IGetPayList {
    void sucess(List<WymdDao>listData);
    void error(String msg);
}
