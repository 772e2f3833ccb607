// Stand-in for MobSDK (com.mob), the base of ShareSDK, which no reachable repository serves.
// It keeps nothing: there is no share or social-login service here.
package com.mob;

/** Which device data the SDK may collect; the app overrides each switch. */
public abstract class MobCustomController {

    public boolean isAppListDataEnable() {
        return true;
    }

    public boolean isLocationDataEnable() {
        return true;
    }

    public boolean isAndroidIdEnable() {
        return true;
    }

    public boolean isAdvertisingIdEnable() {
        return true;
    }

    public boolean isOaidEnable() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public String getAdvertisingId() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
