/*
 * Declares three data fetches that each take a two-dimensional string parameter array and a
 * Context, and report through a GetDataBackcall.
 */
package cn.lorvaria.daydaybeatboli.webinterface;

import android.content.Context;

public interface DataGeterAsy {
    void getData(String[][] param, GetDataBackcall back, Context context);

    void getCommentData(String[][] param, GetDataBackcall back, Context context);

    void getListData(String[][] param, GetDataBackcall back, Context context);
}
