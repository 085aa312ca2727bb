/*
 * Holds the network path of a training QR code, which the presenter reads and passes to the view.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

public class QrcodeItem {
    private String netWorkPath;

    public String getNetWorkPath() {
        return netWorkPath;
    }

    public void setNetWorkPath(String netWorkPath) {
        this.netWorkPath = netWorkPath;
    }
}
