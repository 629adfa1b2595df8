/*
 * Generic response envelope that keeps redata untyped and converts it on demand. Each getter turns
 * redata back into JSON with a fresh Gson and parses that text into the requested type, paying the
 * cost on every call.
 */
package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;

import java.lang.reflect.Type;

public class CommonBean {

    private String recode;
    private String remsg;

    private Object redata;

    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }


    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    /**
     * Returns null when redata is null. Otherwise it logs redata and round-trips it, e.g. a map
     * with id "7" becomes an instance of eClass whose id is "7".
     */
    public <E> E getResultBean(Class<E> eClass) {
        if (redata == null) {
            return null;
        }
        LogUtil.i("getView",redata.toString());
        Gson gson = new GsonBuilder().create();
        String elementJson = gson.toJson(redata);
        return gson.fromJson(elementJson, eClass);
    }

    /**
     * Also returns null when redata prints as empty text; the TypeToken carries a generic type,
     * such as a List of some bean, that a plain Class cannot.
     */
    public <T> T getListResultBean(TypeToken<T> tTypeToken) {
        if (redata == null
                || EmptyUtil.isEmpty(redata.toString())) {
            return null;
        }

        Type type    = tTypeToken.getType();
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(gson.toJson(redata), type);
    }

    public void setRedata(Object redata) {
        this.redata = redata;
    }

    public Object getRedata() {
        return redata;
    }
}
