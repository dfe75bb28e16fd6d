// 替身（stand-in）：Cocos 引擎的 CocosActivity。引擎无法在此获得，这里只是一个空的 Activity。
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
