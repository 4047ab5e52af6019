/*
 * Holds one FAQ entry's title and detail text plus an isClick flag.
 */
package com.daltebex.dashboard.model;

public class FAQDataBean {

    private String titleText;
    private String detailedMessageText;
    /**
     * Defaults to false; setClick only stores the value it is given and does not toggle the
     * current one.
     */
    private boolean isClick;

    public String getDetailedMessageText() {
        return detailedMessageText;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setDetailedMessageText(String detailedMessageText) {
        this.detailedMessageText = detailedMessageText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
