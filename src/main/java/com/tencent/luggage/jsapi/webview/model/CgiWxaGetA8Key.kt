/*
 * Binds a TdiCgi request/response pair for the A8Key call to one command id and one endpoint, both
 * taken from IlinkGetA8KeyUrlType.MAIN. The companion holds scene, reason and error codes as
 * constants, and of these this class uses only CGI_BASE_URL. The class is open, so a subclass may
 * override either value.
 */
package com.tencent.luggage.jsapi.webview.model

import com.tencent.luggage.login.TdiCgi
import xngBl.P2Ps6.u0.WxaDefGetA8KeyResp

open class CgiWxaGetA8Key :
    TdiCgi<WxaDefGetA8KeyReq, WxaDefGetA8KeyResp>() {
    companion object {
        const val CGI_BASE_URL = "/ilink/ilinkapp/mm/"
        const val MMGETA8KEY_OPENAPI = 1
        const val MMGETA8KEY_REDIRECT = 2
        const val MMGETA8KEY_QZONE = 3
        const val MM_ERR_FORCE_REDIRECT = -2005
        const val MMGETA8KEY_SCENE_WXAPP = 49
        const val MMGETA8KEY_SCENE_WXAPP_DEBUG = 55
        const val MMGETA8KEY_SCENE_QRCODE = 4
        const val MMSCAN_QRCODE_APP_PROFILE = 26
        const val MM_GETA8KEY_REASON_UNKNOWN = -1
        const val MM_GETA8KEY_REASON_FIRST =
            0
        const val MM_GETA8KEY_REASON_GET_PERMISSION =
            1
        const val MM_GETA8KEY_REASON_WECHAT_REDIRECT =
            2
        const val MM_GETA8KEY_REASON_IFRAME_INTERCEPT =
            5
        const val MM_GETA8KEY_REASON_PUSH_STATE =
            6
        const val MM_GETA8KEY_REASON_JSAPI =
            7
        const val MM_GETA8KEY_REASON_FORCE_SYNC_CALL =
            8
        const val MM_GETA8KEY_REASON_AFTER_OAUTH =
            9
        const val MM_GETA8KEY_REASON_FIRST_ASYNC =
            10
    }


    /**
     * Reads the same MAIN entry as getUrl, so the command id and the path stay paired.
     */
    override fun getCmdId(): Int {
        return IlinkGetA8KeyUrlType.MAIN.cmdId
    }

    /**
     * CGI_BASE_URL already ends in a slash, so the type name is appended directly.
     */
    override fun getUrl(): String {
        return CGI_BASE_URL + IlinkGetA8KeyUrlType.MAIN.typeName
    }
}
