/*
 * Every observer shares this one object; errorCode may be null, but errorMessage never is.
 */
package livedata

import androidx.lifecycle.MutableLiveData

/** The result of binding the WX account, posted by the WX sign-in callback. */
object WxBindStateLiveData : MutableLiveData<WxBindStateLiveData.WxBindState>() {
    class WxBindState(val errorCode: String?, val errorMessage: String)
}
