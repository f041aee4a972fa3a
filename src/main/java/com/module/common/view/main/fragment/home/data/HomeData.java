/*
 * Wraps one home entry, a banner or other data, with a type code to switch on.
 */
package com.module.common.view.main.fragment.home.data;

public class HomeData {
    final public static int BENNER_TYPE = 1;
    final public static int THEMA_TYPE = 2;

    int dataType;

    Object homeData;
    public int getDataType() {return dataType;}
    public Object getHomeData() {return homeData;}

    public void setDataType(int dataType) {this.dataType = dataType;}
    public void setHomeData(Object data) {
        this.homeData = data;
        // Anything that is not a HomeBanner, null included, becomes THEMA_TYPE; this overwrites
        // any earlier setDataType call.
        if( homeData instanceof HomeBanner) { this.dataType = BENNER_TYPE; }
        else { this.dataType = THEMA_TYPE; }
    }
}
