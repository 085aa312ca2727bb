/*
 * Holds the address of the download QR code image.
 */
package com.velderen.soft.vlearn.api.login;

/**
 * 下载二维码.
 */
public class QRCodeResult {

    /**
     * 二维码图片地址
     */
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
