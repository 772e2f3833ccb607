// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which no reachable
// repository serves. There is no operator sign-in here: every step reports failure, so the user
// logs in by SMS code.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
